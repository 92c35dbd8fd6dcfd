/*
 * Exercises AddShortVideoActivity, the screen listing the logged-in user's own short videos, and
 * the title bar link to it from ShortVideoListActivity, against the local test server. open builds
 * the activity and waits for the "more" footer, so the first page is in before any check. The
 * activity and grid fields it sets are shared by helpers: holder scrolls a position into view
 * before returning its holder, and sheet long-presses a row and taps an item in the latest dialog.
 * Tests change the server's "videos" list or the credentials to force a failure, then check that
 * the list and the toasts follow the server's answer.
 */
package com.mm.michat.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatTitleBar;
import com.mm.michat.home.entity.ShortVideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.AppTestSupport;

/** One's own short videos, their review states, delete and pin, and the upload of a picked video. */
@RunWith(RobolectricTestRunner.class)
public class AddShortVideoTest extends AppTestSupport {

    /**
     * Set by open; every test that uses these fields calls open first.
     */
    private AddShortVideoActivity activity;
    private RecyclerView grid;

    @Test
    public void listPagesWithFootersShowsEachStatusAndPlaysTheExample() {
        open();
        assertEquals("7", activity.tvCount.getText().toString());
        assertEquals("476", activity.tvHeat.getText().toString());
        // The cover requirement text comes from the first "shortvideoguide" entry on the server.
        assertEquals(StubServer.str(server.list("shortvideoguide").get(0), "request"), activity.tvCoverrequire.getText().toString());
        // page 0 holds six under the more footer; scrolling to the end asks for page 1 (one), which
        // fails and shows the error footer, then again, and the empty page 2 shows no more
        assertEquals("[4, 13, 12, 11, 10, 9]", ids());
        password("wrong");
        grid.scrollBy(0, 10000);
        // The refused page request shows the error footer as the grid's last item.
        await(footer(R.layout.view_adaptererror));
        login(server, "10001");
        // Scrolling back to the top and down again makes the grid reach its end once more, so the
        // page is asked for again.
        grid.scrollToPosition(0);
        idle(0);
        grid.scrollBy(0, 10000);
        await(new Condition() {
            public boolean met() {
                return activity.shortVideoModelList.size() == 7;
            }
        });
        grid.scrollBy(0, 10000);
        // The empty page 2 changes the last item to the no more footer and adds no rows.
        await(footer(R.layout.view_nomore));
        assertEquals("[4, 13, 12, 11, 10, 9, 8]", ids());
        // approved and pinned, in review, rejected, approved
        row(0, View.GONE, "356", View.VISIBLE);
        row(1, View.VISIBLE, null, View.GONE);
        assertEquals("审核中", holder(1).statusText.getText().toString());
        row(3, View.GONE, null, View.GONE);
        row(6, View.GONE, "120", View.GONE);

        // The example play button starts the player with the guide's video as the first model's
        // URL.
        activity.ivExampleplay.performClick();
        idle(0);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<ShortVideoModel> videos = player.getParcelableArrayListExtra("ShortVideoModelList");
        assertEquals(StubServer.str(server.list("shortvideoguide").get(0), "video"), videos.get(0).videourl);
    }

    @Test
    public void longPressDeletesAndPinsOnTheServersAnswer() {
        open();
        // the server no longer has video 13: the row stays
        JsonObject video13 = video("13");
        server.list("videos").remove(video13);
        sheet(1, "删除");
        await(toast("视频删除失败，请稍后重试"));
        server.list("videos").add(video13);
        sheet(1, "删除");
        await(new Condition() {
            public boolean met() {
                return !ids().contains("13");
            }
        });
        // The row goes only after the server has dropped the video.
        assertFalse(server.list("videos").contains(video13));
        assertEquals("[4, 12, 11, 10, 9]", ids());

        // With a wrong password the unpin is refused and the pin button stays visible.
        password("wrong");
        sheet(0, "取消置顶");
        await(toast("操作失败，请稍后重试"));
        assertEquals(View.VISIBLE, holder(0).topButton.getVisibility());
        login(server, "10001");
        // After login the unpin succeeds: the button hides and the server's "top" field for video
        // 4 becomes "0".
        sheet(0, "取消置顶");
        await(new Condition() {
            public boolean met() {
                return holder(0).topButton.getVisibility() == View.GONE;
            }
        });
        assertEquals("0", StubServer.str(video("4"), "top"));
        // After the delete, position 4 of [4, 12, 11, 10, 9] is video 9, so the pin must set "top"
        // to "1" both locally and on the server.
        sheet(4, "置顶");
        await(new Condition() {
            public boolean met() {
                return "1".equals(activity.shortVideoModelList.get(4).top);
            }
        });
        assertEquals("1", StubServer.str(video("9"), "top"));
    }

    @Test
    public void pickedVideoUploadsWithProgressThenShowsInReview() throws Exception {
        open();
        ShadowActivity.IntentForResult picker = pick();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        assertEquals(AddShortVideoActivity.REQUEST_PICK_VIDEO, picker.requestCode);
        File clip = File.createTempFile("clip", ".mp4");
        // A 300000-byte clip, with a frame at time 0 in ShadowMediaMetadataRetriever so that a
        // cover can be taken from it.
        Files.write(clip.toPath(), new byte[300000]);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(9, 12, Bitmap.Config.ARGB_8888));
        // The server's size before the upload, used to see when the new video has been stored.
        int stored = server.list("videos").size();

        // Delivering the pick puts an uploading model at index 0 at once, with the clip's path and
        // a cover written to a file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        ShortVideoModel uploading = activity.shortVideoModelList.get(0);
        assertTrue(uploading.isUpload);
        assertEquals(clip.getPath(), uploading.videourl);
        assertTrue(new File(uploading.videoimgurl).isFile());
        // the add button refuses while the upload runs
        activity.facAddshortvideo.performClick();
        assertEquals("视频上传中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // every byte is sent before the server answers; the progress reported on the way is then shown in turn
        long end = System.currentTimeMillis() + 10000;
        while (server.list("videos").size() == stored && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        List<Integer> shown = new ArrayList<>();
        // Runs the queued main looper tasks one at a time. Each time the progress changes while
        // uploading, the grid is measured and laid out by hand so row 0 binds the new value, and
        // the bar's reading is recorded.
        while (uploading.isUpload && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (uploading.isUpload && (shown.isEmpty() || shown.get(shown.size() - 1) != uploading.progress)) {
                grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
                grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
                assertTrue(holder(0).uploadProgress.isShown());
                shown.add(holder(0).uploadProgress.getProgress());
            }
        }
        assertFalse(uploading.isUpload);
        // At least two readings, the last above the first, show the progress was displayed step by
        // step.
        assertTrue(shown.toString(), shown.size() > 1 && shown.get(0) < shown.get(shown.size() - 1));

        // The count of 8 shows the list was loaded again after the upload.
        await(new Condition() {
            public boolean met() {
                return "8".equals(activity.tvCount.getText().toString());
            }
        });
        // The new server entry sits at the old size's index; it belongs to 10001, has status "0"
        // and shows at position 1, after the pinned video, as in review.
        JsonObject added = server.list("videos").get(stored);
        assertEquals("10001", StubServer.str(added, "userid"));
        assertEquals("0", StubServer.str(added, "status"));
        assertEquals(StubServer.str(added, "videoid"), activity.shortVideoModelList.get(1).videoid);
        assertEquals(StubServer.str(added, "cover"), activity.shortVideoModelList.get(1).videoimgurl);
        assertEquals("审核中", holder(1).statusText.getText().toString());
        // the next pick opens the picker again
        assertTrue(pick() != null);
    }

    @Test
    public void pickWithoutAFrameIsRefused() throws Exception {
        open();
        ShadowActivity.IntentForResult picker = pick();
        // An empty file with no registered frame: the pick is refused, the list is unchanged and
        // the picker can open again.
        File broken = File.createTempFile("broken", ".mp4");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        assertEquals("文件异常,请重新选择上传", ShadowToast.getTextOfLatestToast());
        assertEquals("[4, 13, 12, 11, 10, 9]", ids());
        assertTrue(pick() != null);
    }

    @Test
    public void listsTitleBarButtonOpensOnesOwnVideos() {
        ShortVideoListActivity list = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        // The title bar is the first child of the content view's root, and its last child is the
        // button that opens one's own videos.
        ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        MichatTitleBar titleBar = (MichatTitleBar) root.getChildAt(0);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddShortVideoActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * The "more" footer as last item means the first page has arrived and more can be asked for.
     */
    private void open() {
        activity = Robolectric.buildActivity(AddShortVideoActivity.class).setup().get();
        grid = activity.rvShortvideo.getRecyclerView();
        await(footer(R.layout.view_more));
    }

    /**
     * Idles before and after the click so pending work and the click's handler run; returns null
     * when no activity was started for a result.
     */
    private ShadowActivity.IntentForResult pick() {
        idle(0);
        activity.facAddshortvideo.performClick();
        idle(0);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Long-presses the row and taps the sheet's item. */
    private void sheet(int position, String item) {
        idle(0);
        holder(position).itemView.performLongClick();
        // The sheet item is found by its exact text in the latest dialog's decor view.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        found.performClick();
    }

    /**
     * Same depth-first search as a view tree text match, but returns the first matching TextView,
     * or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void row(int position, int status, String heat, int top) {
        AddShortVideoActivity.ShortVideoViewHolder row = holder(position);
        assertEquals(status, row.statusText.getVisibility());
        assertEquals(heat == null ? View.GONE : View.VISIBLE, row.heatText.getVisibility());
        if (heat != null) {
            assertEquals(heat, row.heatText.getText().toString());
        }
        assertEquals(top, row.topButton.getVisibility());
        assertEquals(View.GONE, row.uploadProgress.getVisibility());
    }

    private AddShortVideoActivity.ShortVideoViewHolder holder(int position) {
        // A position outside the laid-out rows has no holder until the grid scrolls to it and
        // idles.
        if (grid.findViewHolderForAdapterPosition(position) == null) {
            grid.scrollToPosition(position);
            idle(0);
        }
        return (AddShortVideoActivity.ShortVideoViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * The video ids in list order, such as "[4, 13, 12, 11, 10, 9]".
     */
    private String ids() {
        List<String> ids = new ArrayList<>();
        for (ShortVideoModel video : activity.shortVideoModelList) {
            ids.add(video.videoid);
        }
        return ids.toString();
    }

    private JsonObject video(String id) {
        for (JsonObject video : server.list("videos")) {
            if (StubServer.str(video, "videoid").equals(id)) {
                return video;
            }
        }
        return null;
    }

    /**
     * The adapter uses the footer's layout id as its view type, so the last item's type tells
     * which footer is showing.
     */
    private Condition footer(final int layout) {
        return new Condition() {
            public boolean met() {
                RecyclerView.Adapter adapter = grid.getAdapter();
                return adapter.getItemCount() > 0 && adapter.getItemViewType(adapter.getItemCount() - 1) == layout;
            }
        };
    }
}
