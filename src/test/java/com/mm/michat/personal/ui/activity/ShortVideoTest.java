/*
 * Tests the short video list with its paging, error, empty and reload views, the player with its
 * playback, praise, follow and share sheet, and the list's count formatting, all against the local
 * test server. Player tests fetch their models with page, which calls ShortVideoRepository
 * directly, and start the player with them as the "ShortVideoModelList" extra, with an optional
 * "position". Between steps the tests change the server's "videos" list, its users map and the
 * credentials to force a failure and then a success, and await polls conditions until the answers
 * arrive. The share checks read what WeChatApi and Tencent record.
 */
package com.mm.michat.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.home.ui.widget.ShortVideoBottomDialog;
import com.tencent.mm.opensdk.WeChatApi;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;
import unnamed.HttpCallback;
import unnamed.LiveShareCallback;
import unnamed.ShortVideoRepository;

/** The short video list, the player and its share sheet, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest extends AppTestSupport {

    @Test
    public void listShowsPagesAndOpensThePlayerOnATappedVideo() {
        ShortVideoListActivity activity = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        final RecyclerView grid = activity.videolist.getRecyclerView();
        await(count(grid, 6));
        // Tapping position 1 passes that position and the whole loaded page of six models to the
        // player.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
        ArrayList<ShortVideoModel> videos = player.getParcelableArrayListExtra("ShortVideoModelList");
        assertEquals(6, videos.size());
        assertEquals("2", videos.get(1).videoid);

        // a page that fails shows the error footer under the items; the next scroll asks for it again
        password("wrong");
        grid.scrollBy(0, 10000);
        await(count(grid, 7));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After login, scrolling to the top and to the end again makes the list ask for the failed
        // page once more.
        login(server, "10001");
        grid.scrollToPosition(0);
        idle(0);
        grid.scrollBy(0, 10000);
        await(count(grid, 8));
    }

    @Test
    public void listShowsErrorAndEmptyViewsAndRetryReloads() {
        // The wrong password is set before the activity is built, so the very first load fails and
        // the error view shows.
        password("wrong");
        List<JsonObject> all = new ArrayList<>(server.list("videos"));
        final ShortVideoListActivity activity = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        await(new Condition() {
            public boolean met() {
                return activity.videolist.getErrorView().isShown();
            }
        });
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login(server, "10001");
        server.list("videos").clear();
        // The error view's reload button asks again; with the videos cleared the answer is empty,
        // so the empty view replaces the error view.
        activity.videolist.getErrorView().findViewById(R.id.rb_reloading).performClick();
        await(new Condition() {
            public boolean met() {
                return !activity.videolist.getErrorView().isShown();
            }
        });
        assertTrue(activity.videolist.getEmptyView().isShown());
        assertEquals("还没有视频哦，分享一下你的视频吧~",
                ((TextView) activity.videolist.getEmptyView().findViewById(R.id.tv_empty)).getText().toString());

        server.list("videos").addAll(all);
        // With the videos back, a refresh brings the first page and the grid shows again.
        activity.onRefresh();
        await(count(activity.videolist.getRecyclerView(), 6));
        assertTrue(activity.videolist.getRecyclerView().isShown());
    }

    @Test
    public void emptyGridReloadsByItsWordAndByAPull() {
        List<JsonObject> all = new ArrayList<>(server.list("videos"));
        ShortVideoListActivity activity = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        EasyRecyclerView list = activity.videolist;
        await(count(list.getRecyclerView(), 6));
        server.list("videos").clear();
        activity.onRefresh();
        await(shown(list.getEmptyView()));
        server.list("videos").addAll(all);
        // The empty view's reload text is the first way back to the list; the pull below is the
        // second.
        list.getEmptyView().findViewById(R.id.tv_reloading).performClick();
        await(shown(list.getRecyclerView()));

        server.list("videos").clear();
        activity.onRefresh();
        await(shown(list.getEmptyView()));
        server.list("videos").addAll(all);
        pull(list);
        await(shown(list.getRecyclerView()));
    }

    @Test
    public void playerPlaysPausesPraisesFollowsAndShares() {
        // The first page from the repository, the same models the list screen would pass.
        ArrayList<ShortVideoModel> videos = page(0);
        ActivityController<ShortVideoPlayerActivity> controller = Robolectric.buildActivity(ShortVideoPlayerActivity.class,
                new Intent(MiChatApplication.getContext(), ShortVideoPlayerActivity.class).putExtra("position", 0)
                        .putParcelableArrayListExtra("ShortVideoModelList", videos)).setup();
        final ShortVideoPlayerActivity activity = controller.get();
        // Gives the first page time to start; the thumbnail then hides while loading and progress
        // views stay hidden.
        idle(500);
        final ShortVideoPlayerActivity.ShortVideoViewHolder page = (ShortVideoPlayerActivity.ShortVideoViewHolder)
                activity.videolist.getRecyclerView().findViewHolderForAdapterPosition(0);
        await(new Condition() {
            public boolean met() {
                return page.thumbView.getVisibility() == View.GONE;
            }
        });
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals("12", page.praiseCountView.getText().toString());
        assertEquals("3", page.shareCountView.getText().toString());
        idle(1000);
        // The bar appears only after the first played second, at 1 of 8.
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(1, page.progressBar.getProgress());
        assertEquals(8, page.progressBar.getMax());

        // a tap pauses, and onResume keeps the user's pause; another tap plays on
        page.videoView.performClick();
        assertEquals(View.VISIBLE, page.playIcon.getVisibility());
        // The user's pause holds through pause and resume of the activity: after two idle seconds
        // the bar is still at 1.
        controller.pause().resume();
        idle(2000);
        assertEquals(1, page.progressBar.getProgress());
        page.videoView.performClick();
        idle(1000);
        assertEquals(2, page.progressBar.getProgress());
        // at the end it plays again from the start
        idle(7000);
        assertEquals(1, page.progressBar.getProgress());

        // praise and follow act at once and roll back when the server refuses
        final JsonObject video = server.list("videos").remove(0);
        page.sbEvaluationok.performClick();
        assertTrue(page.sbEvaluationok.isChecked());
        await(new Condition() {
            public boolean met() {
                return !page.sbEvaluationok.isChecked();
            }
        });
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        server.list("videos").add(0, video);
        page.sbEvaluationok.performClick();
        await(new Condition() {
            public boolean met() {
                return video.get("praise").getAsInt() == 13;
            }
        });
        // Once the server has accepted the praise the box stays checked.
        assertTrue(page.sbEvaluationok.isChecked());

        final JsonObject owner = server.users.remove("10002");
        page.followButton.performClick();
        assertEquals(View.GONE, page.followButton.getVisibility());
        await(new Condition() {
            public boolean met() {
                return page.followButton.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        server.users.put("10002", owner);
        page.followButton.performClick();
        await(new Condition() {
            public boolean met() {
                return "Y".equals(activity.videoList.get(0).isfollow);
            }
        });
        // The successful follow raises the owner's fan count on the server to 1 and hides the
        // button.
        assertEquals(1, owner.get("fans").getAsInt());
        assertEquals(View.GONE, page.followButton.getVisibility());

        // share opens the sheet; each target shares through its SDK, reports and closes the sheet
        page.ivShare.performClick();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ShortVideoBottomDialog") instanceof ShortVideoBottomDialog);
        // An array so the anonymous callback can change the count.
        final int[] picked = {0};
        int[] targets = {R.id.mRlWechat, R.id.mRlWeixinCircle, R.id.mRlQQ, R.id.mRlQzone};
        String[] names = {"WeChat", "Moments", "QQ", "QZone"};
        for (int i = 0; i < targets.length; i++) {
            // A new sheet per target, built with the video's share data; each tap must call
            // onSuccess once, close the sheet, show the toast and record the share in the matching
            // SDK.
            ShortVideoBottomDialog sheet = new ShortVideoBottomDialog(activity, videos.get(0).share, new LiveShareCallback() {
                public void onSuccess() {
                    picked[0]++;
                }
            });
            sheet.show(activity.getSupportFragmentManager());
            idle(0);
            sheet.getView().findViewById(targets[i]).performClick();
            idle(0);
            assertEquals(i + 1, picked[0]);
            assertFalse(sheet.isAdded());
            assertEquals("onComplete -->shared to " + names[i], ShadowToast.getTextOfLatestToast());
            // The first two targets share through WeChatApi, the last two through Tencent.
            List<String> shared = i < 2 ? WeChatApi.shared() : Tencent.shared();
            assertEquals(names[i] + " 小美的小视频 " + videos.get(0).videourl, shared.get(shared.size() - 1));
        }
        // the sheet that the screen makes again (the device turned) shares as before
        controller.recreate();
        idle(0);
        ((ShortVideoBottomDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ShortVideoBottomDialog"))
                .getView().findViewById(R.id.mRlQQ).performClick();
        idle(0);
        assertEquals("onComplete -->shared to QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageReusedForOnesOwnVideoShowsAndPraisesThatVideo() {
        ArrayList<ShortVideoModel> videos = page(0);
        // one's own video 4 goes to position 4, whose page is the one that showed video 1
        videos.add(4, videos.remove(3));
        RecyclerView pages = Robolectric.buildActivity(ShortVideoPlayerActivity.class, new Intent(MiChatApplication.getContext(),
                ShortVideoPlayerActivity.class).putParcelableArrayListExtra("ShortVideoModelList", videos)).setup().get()
                .videolist.getRecyclerView();
        // Scrolling one page at a time makes the list reuse earlier pages, so the page at position
        // 4 has shown video 1 before being bound to video 4.
        for (int i = 1; i <= 4; i++) {
            pages.scrollToPosition(i);
            idle(0);
        }
        ShortVideoPlayerActivity.ShortVideoViewHolder own = (ShortVideoPlayerActivity.ShortVideoViewHolder)
                pages.findViewHolderForAdapterPosition(4);
        assertEquals("10001", videos.get(4).userid);
        // The praise count shown is video 4's, 3, not that of the video the page showed before.
        assertEquals("3", own.praiseCountView.getText().toString());
        own.sbEvaluationok.performClick();
        // Server index 3 holds video 4; the praise must raise it from 3 to 4.
        final JsonObject video = server.list("videos").get(3);
        await(new Condition() {
            public boolean met() {
                return video.get("praise").getAsInt() == 4;
            }
        });
    }

    @Test
    public void playerReportsAVideoThatCannotBeRead() {
        ShortVideoModel video = page(0).get(0);
        // A file that the server does not have, so the player cannot read it and shows the failure
        // toast.
        video.videourl = server.url() + "/files/missing.vod";
        ArrayList<ShortVideoModel> videos = new ArrayList<>();
        videos.add(video);
        Robolectric.buildActivity(ShortVideoPlayerActivity.class, new Intent(MiChatApplication.getContext(),
                ShortVideoPlayerActivity.class).putParcelableArrayListExtra("ShortVideoModelList", videos)).setup();
        idle(500);
        await(toast("视频播放失败"));
    }

    @Test
    public void countsAreShownInTenThousands() {
        ShortVideoListActivity activity = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        // A share count of 0 shows the label instead of a number, a praise count of 0 shows "0",
        // and 15500 becomes 1.55 ten-thousands, shown as "1.6W".
        String[] shown = {"分享", "0", "9999", "1.6W"};
        int[] counts = {0, 0, 9999, 15500};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(shown[i], activity.formatCount(i == 0 ? "shares" : "praise", counts[i]));
        }
    }

    /**
     * Blocks until the repository's single answer arrives; onFail throws, so a refused page is
     * never returned as data.
     */
    private ArrayList<ShortVideoModel> page(int pagenum) {
        final List<ArrayList<ShortVideoModel>> result = new ArrayList<>();
        new ShortVideoRepository().getShortVideoList(pagenum, new HttpCallback<ArrayList<ShortVideoModel>>() {
            public void onSuccess(ArrayList<ShortVideoModel> data) {
                result.add(data);
            }

            public void onFail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        await(size(result, 1));
        return result.get(0);
    }

    /**
     * True once the list holds exactly size elements.
     */
    private static Condition size(final List<?> list, final int size) {
        return new Condition() {
            public boolean met() {
                return list.size() == size;
            }
        };
    }

    /**
     * True once the view and all its ancestors are visible.
     */
    private static Condition shown(final View view) {
        return new Condition() {
            public boolean met() {
                return view.isShown();
            }
        };
    }

    /**
     * A finger drawn down the list from its top, past the distance that refreshes. Robolectric
     * draws no frames, so the spinner's move to its place, after which the refresh listener is
     * called, is ended by drawing the list twice (its last frame, then the end) a second after it began.
     */
    private static void pull(EasyRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Ten moves 20 ms apart, each 100 pixels lower, take the finger from y 10 to y 1010.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10, 10 + i * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 10, 1010, 0));
        // The EasyRecyclerView's first child is treated as the refresh layout; only its children
        // with an animation get their start moved back.
        ViewGroup refresh = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i).getAnimation() != null) {
                refresh.getChildAt(i).getAnimation().setStartTime(list.getDrawingTime() - 1000);
            }
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        list.draw(canvas);
        list.draw(canvas);
    }
}
