/*
 * Runs the match video call screen end to end under Robolectric. Each call-flow test logs in
 * against a local server from AppTestSupport, opens the match screen and joins the queue; then a
 * MatchPlay peer gets matched, rings or calls. The activities and services the app starts are read
 * back from the shadow application in order, so each test checks them as they come. tearDown
 * leaves the room, clears matching and closes the match screen and server. The third test builds
 * the views on their own and needs none of this.
 */
package com.mm.michat.call.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.await;
import static testsupport.AppTestSupport.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.call.entity.OperationType;
import com.mm.michat.call.ui.widget.CallAudioBottomView;
import com.mm.michat.chat.service.CallHeartService;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.AppTestSupport;
import unnamed.CallControl;
import unnamed.CallManager;
import unnamed.MatchManager;
import unnamed.OperationCallback;

/** The match's call screen, opened by a match played through with the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IliveMatchVideoCallActivityTest {

    /**
     * The size of sentMessages when this test instance is made; the second test passes it to
     * MatchPlay's message lookups as its starting mark.
     */
    private final int mark = TIMManager.getInstance().sentMessages().size();
    /**
     * Shadow of the application: it records granted permissions and the activities and services
     * the app starts or stops, which are read back one at a time.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private StubServer server;
    private MatchVideoCallReadyActivity match;
    private ActivityController<IliveMatchVideoCallActivity> call;

    @After
    public void tearDown() {
        // Runs even when a test fails, so the room, matching flag and match timer don't carry into
        // the next test. The audio test sets no match screen, so it skips the rest.
        CallManager.getInstance().exitRoom(ILiveRoomManager.getInstance().getRoomId());
        MatchManager.getInstance().setMatching(false);
        if (match != null) {
            match.stopMatchTimer();
            match.finish();
            server.stop();
        }
    }

    /** Logs in, opens the match screen and joins the queue. */
    private void joinAs(String userid) throws IOException {
        server = AppTestSupport.startServer(userid);
        // Granted before the match screen is built, since a video call uses the microphone and
        // camera.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        match = Robolectric.buildActivity(MatchVideoCallReadyActivity.class).setup().get();
        // Joining takes two waits: the begin button must be visible before it is clicked, and the
        // cancel button becoming visible confirms the screen is in the queue.
        await(visible(R.id.tv_begin));
        match.tvBegin.performClick();
        await(visible(R.id.tv_cancel));
    }

    private AppTestSupport.Condition visible(final int id) {
        return new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return match.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /** Opens the call screen that the app started. */
    private IliveMatchVideoCallActivity openCallScreen() {
        // Takes the oldest started activity not yet read, which must be the call screen. Building
        // the screen from that same intent gives it the call's extras.
        Intent intent = app.getNextStartedActivity();
        assertEquals(IliveMatchVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        call = Robolectric.buildActivity(IliveMatchVideoCallActivity.class, intent).setup();
        return call.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(View view) {
        // Tells icon states apart by the drawable resource each image was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private void assertHeartFor(String userid) {
        Intent heart = app.getNextStartedService();
        assertEquals(CallHeartService.class.getName(), heart.getComponent().getClassName());
        // Checks that the next started service is the heartbeat service and that its CallHeart
        // extra names the peer as friendid.
        assertEquals(userid, ((CallHeart) heart.getParcelableExtra(CallHeartService.callHeartExtra)).friendid);
    }

    @Test
    public void matchedCallShowsTheUserAndItsControlsFollowTheCall() throws IOException {
        joinAs("10001");
        MatchPlay lady = new MatchPlay("10002");
        // The peer joins the server's queue as well; awaiting rings() waits until the call from
        // this user reaches the peer.
        MatchPlay.queue(server, "10002", "join");
        await(lady.rings());
        lady.acceptCall(lady.ringing);
        // Lets 2000 of idle time pass so the peer's accept reaches this side before the call
        // screen is read.
        idle(2000);
        IliveMatchVideoCallActivity screen = openCallScreen();
        assertEquals("小美", text(screen, R.id.tv_name));
        assertEquals("通话中", text(screen, R.id.tv_call_state));
        // A connected call shows the controls and the beauty row but hides the gift row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_control_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_beauty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_sendgifts).getVisibility());
        assertHeartFor("10002");

        CallManager manager = CallManager.getInstance();
        View speaker = screen.findViewById(R.id.iv_loudspeaker);
        speaker.performClick();
        // Each control is checked twice, through the call manager's state and through the icon,
        // where the _s drawable marks on and _n marks off.
        assertTrue(manager.isLoudspeakerOn());
        assertEquals(R.drawable.ya_loudspeaker_icon_s, icon(speaker));
        speaker.performClick();
        assertFalse(manager.isLoudspeakerOn());
        assertEquals(R.drawable.ya_loudspeaker_icon_n, icon(speaker));
        View mute = screen.findViewById(R.id.iv_muted);
        mute.performClick();
        assertTrue(manager.isMuted());
        assertEquals(R.drawable.ya_muted_icon_s, icon(mute));
        // There are two change-camera buttons, in the bottom and top views. Both flip the same
        // manager flag: the bottom one here to the back camera, the top one back to the front.
        View camera = screen.findViewById(R.id.call_bottom_view).findViewById(R.id.iv_changecamera);
        camera.performClick();
        assertFalse(manager.isCameraFront());
        assertEquals(R.drawable.ya_video_changecamera_n, icon(camera));
        screen.findViewById(R.id.call_top_view).findViewById(R.id.iv_changecamera).performClick();
        assertTrue(manager.isCameraFront());
        screen.findViewById(R.id.ll_beauty).findViewById(R.id.iv_beauty).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_beauty_setting).getVisibility());
        screen.findViewById(R.id.rb_follow).performClick();
        // Following finishes some time after the click, so the test waits for the follow button to
        // go rather than checking at once.
        await(new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return screen.findViewById(R.id.rb_follow).getVisibility() == View.GONE;
            }
        });

        screen.findViewById(R.id.iv_hangup).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(CallHeartService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // After hangup the peer's ringing is back at 0 and the app's in-call flag is cleared.
        assertEquals(0, lady.ringing);
        assertEquals(0, MiChatApplication.inCallFlag);
        // Takes the call screen through the rest of its lifecycle before tearDown runs.
        call.pause().stop().destroy();
    }

    @Test
    public void ringingCallIsTakenOrRefusedOnTheCallScreenOpenedOnce() throws IOException {
        joinAs("10002");
        MatchPlay man = new MatchPlay("10001");
        MatchPlay.queue(server, "10001", "join");
        await(MatchPlay.message(mark, "10001", "match_success"));
        // The room id comes from the callid field of the last match_success message sent to 10001,
        // so the peer's call uses the room the match made.
        int room = MatchPlay.lastMessage(mark, "10001", "match_success").get("callid").getAsInt();
        // nickname and calledtips are the values the screen shows in the name and state lines
        // checked below.
        String data = "{\"callscene\":\"matchvideo\",\"calltype\":2,\"nickname\":\"小明\",\"calledtips\":\"小明 呼叫你\"}";
        man.makeCall("10002", room, data);
        IliveMatchVideoCallActivity screen = openCallScreen();
        assertEquals("小明", text(screen, R.id.tv_name));
        assertEquals("小明 呼叫你", text(screen, R.id.tv_call_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.callAcceptView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_control_layout).getVisibility());

        screen.findViewById(R.id.iv_accept).performClick();
        assertEquals("通话中", text(screen, R.id.tv_call_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_control_layout).getVisibility());
        assertHeartFor("10001");
        idle(2000);
        // Accepting must not start another activity: the call screen opens once per call.
        assertNull(app.getNextStartedActivity());

        man.endCall(room);
        assertTrue(screen.isFinishing());
        assertEquals(CallHeartService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        call.pause().stop().destroy();

        // room + 1 makes a second, separate call, which is refused this time from the ringing
        // screen.
        man.makeCall("10002", room + 1, data);
        screen = openCallScreen();
        screen.findViewById(R.id.iv_reject).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, man.ringing);
        // A refused call never starts the heartbeat service, so no started service is waiting.
        assertNull(app.getNextStartedService());
        call.pause().stop().destroy();
    }

    @Test
    public void audioViewsToggleThroughTheCallControl() {
        // A plain activity with the app theme is enough to inflate the bottom view; no server or
        // login is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CallAudioBottomView bottom = new CallAudioBottomView(activity);
        final CallControl control = new CallControl(CallManager.getInstance());
        final List<OperationType> asked = new ArrayList<>();
        bottom.setCallControl(control);
        // Plays the call screen's part: it records each requested operation and toggles speaker
        // and mute on the control, as the screen would.
        bottom.setOnControlListener(new OperationCallback() {
            @Override
            public void onOperation(OperationType type) {
                asked.add(type);
                if (type == OperationType.LoudSpeaker) {
                    control.toggleLoudspeaker();
                } else if (type == OperationType.Muted) {
                    control.toggleMute();
                }
            }
        });
        boolean speakerWas = control.isLoudspeakerOn();
        bottom.loudspeakerView.performClick();
        assertEquals(!speakerWas, control.isLoudspeakerOn());
        // The expected icon depends on the state before the click, because CallManager is shared
        // and its state may carry over from earlier tests.
        assertEquals(speakerWas ? R.drawable.ya_loudspeaker_icon_n : R.drawable.ya_loudspeaker_icon_s, icon(bottom.loudspeakerView));
        boolean mutedWas = control.isMuted();
        bottom.mutedView.performClick();
        assertEquals(!mutedWas, control.isMuted());
        assertEquals(mutedWas ? R.drawable.ya_muted_icon_n : R.drawable.ya_muted_icon_s, icon(bottom.mutedView));
        bottom.findViewById(R.id.iv_hangup).performClick();
        bottom.showAcceptView();
        assertEquals(View.GONE, bottom.findViewById(R.id.ll_control_layout).getVisibility());
        bottom.acceptView.findViewById(R.id.iv_accept).performClick();
        bottom.acceptView.findViewById(R.id.iv_reject).performClick();
        // Entries 0 and 1 are the speaker and mute requests; hangup, accept and reject follow in
        // click order, so the views report these even when the listener does nothing with them.
        assertEquals(OperationType.Hangup, asked.get(2));
        assertEquals(OperationType.Accept, asked.get(3));
        assertEquals(OperationType.Reject, asked.get(4));
    }
}
