/*
 * Drives MatchVideoCallReadyActivity under Robolectric against a StubServer, while the test plays
 * the other user through MatchPlay: its queue joins and leaves go to the server as its own
 * requests, and its calls go through its own call SDK instance. Each test logs in and launches the
 * screen, then clicks views and awaits conditions that poll views, toasts, started intents or the
 * IM messages sent from index mark on. Moving mark forward is how a test tells a fresh
 * match_success from an earlier one for the same user. tearDown stops the timer, destroys the
 * screen, exits any room and clears the matching flag, so these singletons start each test clean.
 */
package com.mm.michat.call.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.StubServer;
import testsupport.AppTestSupport;
import unnamed.CallLauncher;
import unnamed.CallManager;
import unnamed.MatchManager;

/**
 * The video match screen against the server stand-in, with the test playing the other user
 * through the server (its own requests) and the call SDK stand-in (its own SDK).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchVideoCallReadyActivityTest extends AppTestSupport {

    /**
     * Owns the screen's lifecycle; tearDown and the page-left test drive pause, stop and destroy
     * through it.
     */
    private ActivityController<MatchVideoCallReadyActivity> controller;
    /**
     * Set to null by a test that has already destroyed the screen, so tearDown does not destroy it
     * twice.
     */
    private MatchVideoCallReadyActivity activity;
    /**
     * Taken when the test instance is built, so messages sent by earlier tests are never searched.
     */
    private int mark = TIMManager.getInstance().sentMessages().size();

    /**
     * Permissions are granted only when asked, so the microphone test can run with none. Returns
     * once the begin button is visible, so later clicks reach a screen that is ready.
     */
    private void launch(String userid, boolean grant) {
        login(server, userid);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
        controller = Robolectric.buildActivity(MatchVideoCallReadyActivity.class).setup();
        activity = controller.get();
        await(visible(R.id.tv_begin));
    }

    @After
    public void tearDown() {
        if (activity != null) {
            // The match timer is stopped before the lifecycle ends, so no timeout tick from this
            // screen runs after the test.
            activity.stopMatchTimer();
            controller.pause().stop().destroy();
        }
        // Leaves whatever room the call SDK singleton still holds, which is the call a test left
        // open.
        CallManager.getInstance().exitRoom(ILiveRoomManager.getInstance().getRoomId());
        // The page-left test ends with matching still on, so the flag is cleared here for the next
        // test.
        MatchManager.getInstance().setMatching(false);
    }

    /**
     * A polled condition. It reads the live activity field, so it must not be used after that
     * field is nulled.
     */
    private Condition visible(final int id) {
        return new Condition() {
            @Override
            public boolean met() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Bound to the current mark; reassigning mark narrows later searches to newer messages.
     */
    private Condition message(String userid, String cmd) {
        return MatchPlay.message(mark, userid, cmd);
    }

    private JsonObject lastMessage(String userid, String cmd) {
        return MatchPlay.lastMessage(mark, userid, cmd);
    }

    private void play(String userid, String action) throws IOException {
        MatchPlay.queue(server, userid, action);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Each call takes one intent off the application's queue, so a condition that calls it keeps
     * draining intents until the one it wants comes up.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The rules page of the first match config record; a refused pairing opens it, and the test
     * matches the opened intent's data against it.
     */
    private String ruleUrl() {
        return StubServer.str(server.list("matchconfig").get(0), "ruleExplainUrl");
    }

    @Test
    public void configShowsThenJoinCancelAndTimeout() throws IOException {
        // A timeout of 1 lets the last wait in this test end in the timeout toast within the
        // await.
        server.list("matchconfig").get(0).addProperty("matchTimeout", 1);
        launch("10001", true);
        // The prompt and hint rows show the config's text, read from the first child of each view.
        assertEquals(View.VISIBLE, activity.laoutPrompt.getVisibility());
        assertEquals("当前有 0 人正在速配", ((TextView) activity.smvPrompt.getChildAt(0)).getText().toString());
        assertEquals("速配通话按对方价格计费", ((TextView) activity.tvEarningshintbottom.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.ivToprules.getVisibility());
        click(R.id.iv_toprules);
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(rule.getText().toString().startsWith("视频速配：点击开始后进入速配队列"));
        ShadowDialog.getLatestDialog().dismiss();

        // Begin puts the user in the queue: matching turns on and cancel replaces begin.
        click(R.id.tv_begin);
        await(visible(R.id.tv_cancel));
        assertTrue(MatchManager.getInstance().isMatching());
        assertEquals(View.GONE, activity.tvBegin.getVisibility());

        // Cancel ends matching and brings begin back, but the screen stays open.
        click(R.id.tv_cancel);
        assertFalse(MatchManager.getInstance().isMatching());
        assertEquals(View.VISIBLE, activity.tvBegin.getVisibility());
        assertFalse(activity.isFinishing());
        // Waiting for an empty queue makes the next count depend only on user 10002's join.
        await(MatchPlay.queueEmpty(server));
        play("10002", "join");
        await(message("10002", "match_log"));
        // The joining user's match_log carries the queue count, 1 here because only 10002 is in
        // it.
        assertEquals("当前有 1 人正在速配", lastMessage("10002", "match_log").getAsJsonArray("matchSuccess_Cdr").get(0).getAsString());

        // With 10002 gone nobody can pair, so begin runs into the timeout: toast, finishing screen
        // and matching off.
        play("10002", "leave");
        click(R.id.tv_begin);
        await(toast("超时等待,还没排到人,玩玩其他的吧"));
        assertTrue(activity.isFinishing());
        assertFalse(MatchManager.getInstance().isMatching());
    }

    /**
     * Leaving while matching: after destroy, settle(2000) outlasts the timeout of 1, yet no toast
     * comes and matching stays on.
     */
    @Test
    public void aTimeoutDoesNotOutliveThePageLeftWhileMatching() {
        server.list("matchconfig").get(0).addProperty("matchTimeout", 1);
        launch("10002", true);
        click(R.id.tv_begin);
        await(visible(R.id.tv_cancel));
        click(R.id.iv_topback);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Nulled so tearDown skips the destroy already done here.
        activity = null;
        settle(2000);
        assertTrue(MatchManager.getInstance().isMatching());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinErrorsAreSilentRoutedOrShown() throws IOException {
        launch("10001", true);
        // Queues 10001 from the server side first, so its own join from the screen gets the error
        // reply.
        play("10001", "join");
        // joining is cleared when the reply (here -805, already queued) arrives
        activity.joining = true;
        click(R.id.tv_begin);
        await(new Condition() {
            @Override
            public boolean met() {
                return !activity.joining;
            }
        });
        assertNull(ShadowToast.getTextOfLatestToast());
        // The error leaves matching off.
        assertFalse(MatchManager.getInstance().isMatching());
        play("10001", "leave");

        // An empty match mode makes begin open the rules page in a viewer.
        server.users.get("10001").addProperty("matchmode", "");
        click(R.id.tv_begin);
        await(new Condition() {
            @Override
            public boolean met() {
                Intent opened = nextStarted();
                return opened != null && Intent.ACTION_VIEW.equals(opened.getAction()) && ruleUrl().equals(opened.getDataString());
            }
        });

        // Mode 2 without face auth is refused with a toast.
        server.users.get("10001").addProperty("matchmode", "2");
        server.users.get("10001").addProperty("faceauth", "0");
        click(R.id.tv_begin);
        await(toast("通过真人认证后才能参与视频速配"));

        // Stopping the server makes the next join fail to connect, which shows the network toast.
        server.stop();
        server = null;
        click(R.id.tv_begin);
        await(toast("网络连接失败，请重试"));
        assertFalse(MatchManager.getInstance().isMatching());
    }

    @Test
    public void pairingChecksThenCallsInModeOne() throws IOException, InterruptedException {
        launch("10001", true);
        MatchPlay lady = new MatchPlay("10002");
        // Each row is a user, a property and the value that makes the pairing refuse; the kept
        // value is restored after each round.
        String[][] refusals = {{"10001", "money", "0"}, {"10001", "faceauth", "0"}, {"10001", "mobile", ""},
                {"10002", "faceauth", "0"}, {"10002", "price", "0"}};
        for (String[] refusal : refusals) {
            // 10002 waits in the queue first, so 10001's begin pairs them and the server sends
            // match_success to 10001.
            play("10002", "join");
            JsonObject user = server.users.get(refusal[0]);
            String kept = StubServer.str(user, refusal[1]);
            user.addProperty(refusal[1], refusal[2]);
            click(R.id.tv_begin);
            await(message("10001", "match_success"));
            // Low money shows the fast-pay fragment, which is dismissed to go on.
            if (refusal[1].equals("money")) {
                await(new Condition() {
                    @Override
                    public boolean met() {
                        return activity.getSupportFragmentManager().findFragmentByTag("FastFragment") != null;
                    }
                });
                ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FastFragment")).dismiss();
            } else if (refusal[0].equals("10001") && refusal[1].equals("faceauth")) {
                await(toast("请先完成真人认证再视频交友"));
                assertEquals("com.mm.michat.common.activity.FaceAuthActivity", nextStarted().getComponent().getClassName());
            } else if (refusal[1].equals("mobile")) {
                await(new Condition() {
                    @Override
                    public boolean met() {
                        return ShadowLog.getLogsForTag("UrlRouter").size() > 0
                                && ShadowLog.getLogsForTag("UrlRouter").get(0).msg.contains("in://bindmobile?type=makevideo");
                    }
                });
            } else if (refusal[1].equals("faceauth")) {
                await(toast("对方未通过真人认证，暂时无法视频"));
            } else {
                await(new Condition() {
                    @Override
                    public boolean met() {
                        Intent opened = nextStarted();
                        return opened != null && ruleUrl().equals(opened.getDataString());
                    }
                });
            }
            // No refused pairing rings the other user.
            assertEquals(0, lady.ringing);
            user.addProperty(refusal[1], kept);
            click(R.id.tv_cancel);
            assertEquals(View.VISIBLE, activity.tvBegin.getVisibility());
            // The other user is told to quit, which clears the queue before the next round.
            await(message("10002", "match_quit"));
            // Moving mark keeps the next round from finding this round's match_success.
            mark = TIMManager.getInstance().sentMessages().size();
        }

        // the server's pairing, 300 ms after the join, is sent before the app handles the join reply
        play("10002", "join");
        click(R.id.tv_begin);
        // A real-time wait, since the server's pairing runs on its own clock.
        Thread.sleep(1000);
        await(lady.rings());
        int room = lady.ringing;
        // The call rings in the room the server named in the callid of 10001's match_success.
        assertEquals(lastMessage("10001", "match_success").get("callid").getAsInt(), room);
        assertEquals(1, MiChatApplication.inCallFlag);

        lady.acceptCall(room);
        // Once the call is accepted begin reads continue and matching is off.
        assertEquals("继续速配", activity.tvBegin.getText().toString());
        assertFalse(MatchManager.getInstance().isMatching());
        // After idle(2000) the call screen is started with the other user, the room, the price and
        // the user info.
        idle(2000);
        Intent call = nextStarted();
        assertEquals(IliveMatchVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("10002", call.getStringExtra(CallLauncher.EXTRA_USERID));
        assertEquals(room, call.getIntExtra(CallLauncher.EXTRA_ROOMID, 0));
        assertEquals("30", call.getStringExtra(CallLauncher.EXTRA_PRICE));
        assertTrue(call.getStringExtra(CallLauncher.EXTRA_USERINFO).contains("小美"));

        // The other user's hang-up sets the call state back to idle and leaves the screen open
        // with begin shown.
        lady.endCall(room);
        assertEquals(0, MiChatApplication.inCallFlag);
        assertEquals(CallManager.STATE_IDLE, CallManager.getInstance().getState());
        assertEquals(View.VISIBLE, activity.tvBegin.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Here 10002 waits in the queue and 10001 is paired with her, then calls through its own SDK
     * after the server's pre-call check.
     */
    @Test
    public void freeModeCallsResetByHowTheyEnd() throws IOException {
        launch("10002", true);
        click(R.id.tv_begin);
        await(visible(R.id.tv_cancel));
        MatchPlay man = new MatchPlay("10001");
        play("10001", "join");
        await(message("10001", "match_success"));
        int room = lastMessage("10001", "match_success").get("callid").getAsInt();
        String data = "{\"callscene\":\"matchvideo\",\"nickname\":\"小明\"}";

        MatchPlay.post(server, "10001", "/call/check_before_call.php", "touserid=10002&callid=" + room);
        // makeCall returns the room it was given.
        assertEquals(room, man.makeCall("10002", room, data));
        CallManager.getInstance().acceptCall();
        assertEquals(View.VISIBLE, activity.tvBegin.getVisibility());
        // Unlike the paired call in mode one, accepting leaves begin shown and matching on.
        assertTrue(MatchManager.getInstance().isMatching());
        idle(2000);
        assertEquals(IliveMatchVideoCallActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Ended by the other side, she stays queued, so cancel stays shown.
        man.endCall(room);
        assertEquals(View.VISIBLE, activity.tvCancel.getVisibility());
        assertFalse(activity.isFinishing());

        // still queued, she is paired again
        mark = TIMManager.getInstance().sentMessages().size();
        play("10001", "join");
        await(message("10001", "match_success"));
        room = lastMessage("10001", "match_success").get("callid").getAsInt();
        man.makeCall("10002", room, data);
        CallManager.getInstance().acceptCall();
        // Leaving the room from her side instead ends matching, shows the quit toast, finishes the
        // screen and opens the home screen.
        CallManager.getInstance().exitRoom(room);
        assertEquals("退出视频速配", ShadowToast.getTextOfLatestToast());
        assertFalse(MatchManager.getInstance().isMatching());
        assertTrue(activity.isFinishing());
        Intent home = nextStarted();
        // Skips call screens still queued from both calls before reaching the home intent.
        while (home.getComponent().getClassName().endsWith("IliveMatchVideoCallActivity")) {
            home = nextStarted();
        }
        assertEquals("com.mm.michat.home.ui.activity.HomeActivity", home.getComponent().getClassName());
    }

    /**
     * 10001 is paired with her and then leaves the queue, and the screen closes with a tips dialog
     * and the quit toast.
     */
    @Test
    public void quitEventShowsItsTipsAndEndsMatching() throws IOException {
        launch("10002", true);
        click(R.id.tv_begin);
        await(visible(R.id.tv_cancel));
        play("10001", "join");
        await(message("10001", "match_success"));
        play("10001", "leave");
        await(new Condition() {
            @Override
            public boolean met() {
                return activity.isFinishing();
            }
        });
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("对方已离开，本次速配结束", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("退出视频速配", ShadowToast.getTextOfLatestToast());
        assertFalse(MatchManager.getInstance().isMatching());
    }

    /**
     * Launched without permissions; the denial is handed to the screen by hand under request code
     * 1006.
     */
    @Test
    public void refusedMicrophoneOffersTheSettings() {
        launch("10001", false);
        click(R.id.tv_begin);
        activity.onRequestPermissionsResult(1006, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("麦克风权限获取失败", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The dialog's positive button opens this app's details in the system settings, and
        // matching never starts.
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(MatchManager.getInstance().isMatching());
    }
}
