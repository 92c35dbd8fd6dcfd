/*
 * Drives the home screen's vertical short video feed under Robolectric against a local test
 * server, checking playback and pausing, paging, refresh and the empty view, praise and follow
 * rollback, the share sheet, the chat and add buttons, and the fee notice dialog. Each test builds
 * a HomeActivity, or a bare FragmentActivity host, and finds the VerticalFragment and its
 * RecyclerView. It waits on conditions until the server's pages arrive, then acts on view holders
 * looked up by adapter position. Between steps the tests edit the server's "videos" list and users
 * map, or call login and password, to make the next request fail and then succeed. The follows
 * field collects FollowChanged events only while the test is registered on EventBus.
 */
package com.mm.michat.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.widget.ShortVideoBottomDialog;
import com.mm.michat.personal.ui.activity.AddShortVideoActivity;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;
import unnamed.ApiCredentials;
import unnamed.FeeNoticeDialog;
import unnamed.FollowEvents;
import unnamed.LiveToMainTabEvent;

/** The home screen's short video feed, its chat and add buttons, and the fee notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestSupport {

    /**
     * One entry per FollowChanged event, as "userid followed"; onFollowChanged fills it only
     * between the register and unregister calls in the praise test.
     */
    private final List<String> follows = new ArrayList<>();

    @Test
    public void feedPlaysTheSnappedVideoPausesForOtherTabsPagesRefreshesAndShowsEmpty() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final VerticalFragment feed = feed(controller.get());
        final RecyclerView list = feed.videolist.getRecyclerView();
        // Six adapter items means the first page has been bound; holders looked up before this
        // could be null.
        await(count(list, 6));
        // Gives the first page time to start playing; the thumbnail hides once playback begins.
        idle(500);
        VerticalFragment.ShortVideoHolder first = holder(feed, 0);
        awaitGone(first.thumbView);
        assertEquals("1", feed.getCurrentVideo().videoid);
        idle(1000);
        assertEquals(View.VISIBLE, first.progressBar.getVisibility());
        // One second of idle time gives progress 1 out of a max of 8, and another second gives 2
        // (below), so the bar moves one step per played second.
        assertEquals(1, first.progressBar.getProgress());
        assertEquals(8, first.progressBar.getMax());

        // another tab pauses, the feed's tab plays on; the user's own pause holds over both
        EventBus.getDefault().post(new LiveToMainTabEvent("live"));
        // A tab other than "shortvideo" pauses playback: the play button shows, and two more idle
        // seconds leave the progress at 1.
        assertEquals(View.VISIBLE, first.playButton.getVisibility());
        idle(2000);
        assertEquals(1, first.progressBar.getProgress());
        EventBus.getDefault().post(new LiveToMainTabEvent("shortvideo"));
        idle(1000);
        assertEquals(2, first.progressBar.getProgress());
        // A tap is the user's own pause; neither a new "shortvideo" event nor pause and resume of
        // the activity undo it, so the progress stays at 2.
        first.videoView.performClick();
        EventBus.getDefault().post(new LiveToMainTabEvent("shortvideo"));
        controller.pause().resume();
        idle(2000);
        assertEquals(2, first.progressBar.getProgress());
        // The second tap resumes playback, so the scrolling steps below start from a playing feed.
        first.videoView.performClick();

        // the page that comes to rest plays; near the end the next page is asked for
        list.smoothScrollToPosition(1);
        // Idling lets the smooth scroll settle; the page at rest, position 1, becomes the current
        // video "2".
        idle(1000);
        assertEquals("2", feed.getCurrentVideo().videoid);
        awaitGone(holder(feed, 1).thumbView);
        // A large scroll reaches the end of the six items, which asks for the next page; here that
        // page brings items up to id "8".
        list.scrollBy(0, 10000);
        await(count(list, 8));
        assertEquals("8", feed.videoList.get(7).videoid);
        // With a wrong password the following page request is refused: a ninth adapter item
        // appears and the toast asks the user to log in.
        password("wrong");
        list.scrollBy(0, 10000);
        await(count(list, 9));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // a refresh starts again from page 0; with no videos the empty view offers a reload
        login(server, "10001");
        // Copy of every server video, used to put them back after the list is cleared.
        List<JsonObject> all = new ArrayList<>(server.list("videos"));
        // Removing video 1 means a refresh that starts again from page 0 must put "2" first; an
        // appended page would keep "1" there.
        server.list("videos").remove(0);
        feed.onRefresh();
        await(count(list, 6));
        assertEquals("2", feed.videoList.get(0).videoid);
        // With no videos on the server the refresh ends in the empty view and its text.
        server.list("videos").clear();
        feed.onRefresh();
        await(new Condition() {
            public boolean met() {
                return feed.videolist.getEmptyView().isShown();
            }
        });
        assertEquals("暂无视频，请稍后重试", feed.tvEmpty.getText().toString());
        server.list("videos").addAll(all);
        // The reload text asks again; once the videos are back the list shows with "1" first.
        feed.reloadText.performClick();
        await(new Condition() {
            public boolean met() {
                return !feed.videoList.isEmpty() && "1".equals(feed.videoList.get(0).videoid) && list.isShown();
            }
        });
    }

    @Test
    public void aFeedNotYetToldItsTabHoldsTheVideoItComesToRestOnAndPlaysANewFirstVideoAfterARefresh() {
        // A bare FragmentActivity host posts no LiveToMainTabEvent, so the feed has not been told
        // which tab is showing.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final VerticalFragment feed = VerticalFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.videolist.getRecyclerView();
        await(count(list, 6));
        // no tab event yet: the video that the list comes to rest on shows its first frame and waits
        list.smoothScrollToPosition(1);
        idle(1000);
        awaitGone(holder(feed, 1).thumbView);
        // The play button still showing means the page at rest shows its first frame but does not
        // play.
        assertEquals(View.VISIBLE, holder(feed, 1).playButton.getVisibility());

        list.smoothScrollToPosition(0);
        idle(1000);
        // Scrolling back makes position 0 the current video again.
        assertEquals("1", feed.getCurrentVideo().videoid);
        // a refresh brings a new first video; the list coming to rest on it again plays it
        server.list("videos").remove(0);
        feed.onRefresh();
        await(new Condition() {
            public boolean met() {
                return "2".equals(feed.videoList.get(0).videoid);
            }
        });
        // A 50 pixel scroll lets the list come to rest again on position 0, which now holds video
        // "2"; it must become current.
        list.smoothScrollBy(0, 50);
        idle(1000);
        assertEquals("2", feed.getCurrentVideo().videoid);
    }

    @Test
    public void praiseAndFollowRollBackWhenRefusedAndTheButtonsOpenChatShareAndRoutes() {
        // Registers this test so onFollowChanged receives the feed's follow events.
        EventBus.getDefault().register(this);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final VerticalFragment feed = feed(activity);
        await(count(feed.videolist.getRecyclerView(), 6));
        idle(500);
        final VerticalFragment.ShortVideoHolder page = holder(feed, 0);
        // Taking video 1 off the server makes the praise request fail; the object is kept to put
        // back at index 0.
        final JsonObject video = server.list("videos").remove(0);
        page.sbEvaluationok.performClick();
        assertTrue(page.sbEvaluationok.isChecked());
        // The count moves from 12 to 13 and the box is checked before the server answers; the
        // refusal then unchecks it.
        assertEquals("13", page.praiseCount.getText().toString());
        await(new Condition() {
            public boolean met() {
                return !page.sbEvaluationok.isChecked();
            }
        });
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        server.list("videos").add(0, video);
        // With the video back on the server the praise reaches it, raising its "praise" field to
        // 13.
        page.sbEvaluationok.performClick();
        await(new Condition() {
            public boolean met() {
                return video.get("praise").getAsInt() == 13;
            }
        });

        // Without user 10002 on the server the follow is refused: the button hides at once and
        // shows again on failure.
        JsonObject owner = server.users.remove("10002");
        page.followButton.performClick();
        assertEquals(View.GONE, page.followButton.getVisibility());
        await(visible(page.followButton));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        server.users.put("10002", owner);
        // With the owner back the follow succeeds, posts exactly one FollowChanged event and marks
        // the feed's model with "Y".
        page.followButton.performClick();
        await(new Condition() {
            public boolean met() {
                return follows.size() == 1;
            }
        });
        assertEquals("[10002 true]", follows.toString());
        assertEquals("Y", feed.videoList.get(0).isfollow);
        // Unregistering here keeps follows from changing during the steps below.
        EventBus.getDefault().unregister(this);

        page.ivShare.performClick();
        // idle(0) runs the pending fragment transaction so the sheet is found under its tag in the
        // feed's child fragment manager.
        idle(0);
        assertTrue(feed.getChildFragmentManager().findFragmentByTag("ShortVideoBottomDialog") instanceof ShortVideoBottomDialog);

        // the chat button opens the chat with the video's owner; a send goes to them over IM
        page.callLayout.performClick();
        // The chat button starts MiChatActivity with the video owner's id, 10002, as "userid".
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("userid"));
        MiChatActivity screen = Robolectric.buildActivity(MiChatActivity.class, chat).setup().get();
        // shows searches the chat screen's whole view tree for a TextView reading the peer's id.
        assertTrue(shows(screen.getWindow().getDecorView(), "10002"));
        ((TextView) screen.findViewById(R.id.et_message)).setText("你好");
        screen.findViewById(R.id.tv_send).performClick();
        // The IM manager keeps what was sent; the last message must go to 10002 with the typed
        // text.
        List<TIMManager.Message> sent = TIMManager.getInstance().sentMessages();
        TIMManager.Message message = sent.get(sent.size() - 1);
        assertEquals("10002 你好", message.peer + " " + message.data);
        assertTrue(((TextView) screen.findViewById(R.id.tv_messages)).getText().toString().contains("我: 你好"));

        // an anchor's add button: the add screen once the anchor is approved, else the anchor auth
        login(server, "10002");
        HomeActivity anchor = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VerticalFragment anchorFeed = feed(anchor);
        await(count(anchorFeed.videolist.getRecyclerView(), 6));
        VerticalFragment.ShortVideoHolder anchorPage = holder(anchorFeed, 0);
        assertEquals(View.GONE, anchorPage.callLayout.getVisibility());
        // With no auth status changed yet, the add button starts AddShortVideoActivity.
        anchorPage.addVideoButton.performClick();
        assertEquals(AddShortVideoActivity.class.getName(), shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
        // commit writes the auth status "0" before the next click reads it; the add button then
        // routes to the anchor auth page.
        MiChatApplication.getContext().getSharedPreferences(ApiCredentials.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(ApiCredentials.KEY_AUTH_STATUS, "0").commit();
        anchorPage.addVideoButton.performClick();
        List<ShadowLog.LogItem> routes = ShadowLog.getLogsForTag("UrlRouter");
        // The route is checked through the last message logged under the "UrlRouter" tag.
        assertTrue(routes.get(routes.size() - 1).msg.endsWith("in://anchorauthinfo"));
    }

    @Test
    public void feeNoticeShowsWhomItCostsAndHandsOnTheTaps() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final List<String> taps = new ArrayList<>();
        // This constructor takes the nickname, age, price and head image URL directly; the
        // listener records each tap and dismisses only on submit.
        FeeNoticeDialog dialog = new FeeNoticeDialog(activity, R.style.CenterDialog, "小美", "23", "30金币/分钟",
                server.url() + "/files/head_10002.png", new FeeNoticeDialog.FeeNoticeListener() {
            public void onSubmit(Dialog d) {
                taps.add("submit");
                d.dismiss();
            }

            public void onCancel(Dialog d) {
                taps.add("cancel");
            }
        });
        dialog.show();
        assertEquals("小美", text(dialog, R.id.txt_nickname));
        assertEquals("年龄: 23", text(dialog, R.id.txt_age));
        assertEquals("30金币/分钟", text(dialog, R.id.txt_price));
        dialog.findViewById(R.id.txt_cancel).performClick();
        // The dialog does not close itself on cancel; only the listener's dismiss on submit closes
        // it, as the final check shows.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_submit).performClick();
        // Taps reach the listener in the order they were made.
        assertEquals("[cancel, submit]", taps.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedItemAndItsFeeNoticeShowTheOwnersPriceAndAge() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VerticalFragment feed = feed(activity);
        await(count(feed.videolist.getRecyclerView(), 6));
        assertEquals("30金币/分钟", holder(feed, 0).pricesPromptView.getText().toString());
        // Built from a feed model with no listener, the dialog words the price as a sentence with
        // the owner's nickname, unlike the plain price above.
        FeeNoticeDialog dialog = new FeeNoticeDialog(activity, R.style.CenterDialog, feed.videoList.get(0), null);
        dialog.show();
        assertEquals("年龄: 23", text(dialog, R.id.txt_age));
        assertEquals("与小美视频需要30金币/分钟", text(dialog, R.id.txt_price));
    }

    /**
     * Called by EventBus on each follow change while the test is registered; fills follows.
     */
    @Subscribe
    public void onFollowChanged(FollowEvents.FollowChanged event) {
        follows.add(event.userid + " " + event.followed);
    }

    /**
     * HomeActivity keeps the feed fragment in R.id.home_content.
     */
    private static VerticalFragment feed(HomeActivity activity) {
        return (VerticalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }

    /**
     * Returns null for a position not laid out; callers wait for the item count or scroll first.
     */
    private static VerticalFragment.ShortVideoHolder holder(VerticalFragment feed, int position) {
        return (VerticalFragment.ShortVideoHolder) feed.videolist.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; for a view that is not a
     * ViewGroup the loop runs zero times.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks through await until the view is GONE, for example a thumbnail that hides once
     * playback starts.
     */
    private static void awaitGone(final View view) {
        await(new Condition() {
            public boolean met() {
                return view.getVisibility() == View.GONE;
            }
        });
    }

    /**
     * Returns the condition instead of waiting, so callers pass it to await.
     */
    private static Condition visible(final View view) {
        return new Condition() {
            public boolean met() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }
}
