/*
 * Routes incoming audio and video call invitations into the app through one shared instance. init
 * builds a listener for each call type and registers it on a manager from the matching factory,
 * and unInit removes the listeners and destroys both shared managers, so init must run first. Both
 * listeners act only in onInvited: when no call is active, they store the invitation model, post
 * events on the default EventBus, queue a main-thread message for 500 ms later, and open the
 * incoming call screen on the top activity. That delayed message ends the call held in the stored
 * model, so the two invitation paths and the handler share the callModel field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.trtc.model.CallModel;
import com.tencent.trtc.TRTCCloudDef;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TRTCVideoCallImpl {
    String TAG = TRTCVideoCallImpl.class.getSimpleName();
    /**
     * Written by either onInvited handler and read later by mHandler, so the delayed step uses
     * whichever model was stored last.
     */
    private CallModel callModel;
    private VideoCallManager videoManager;
    private AudioCallManager audioManager;

    private TRTCAudioCallListener audioCallListener;
    private TRTCVideoCallListener videoCallListener;

    public static TRTCVideoCallImpl instance;

    /**
     * Double-checked lock: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static TRTCVideoCallImpl getInstance() {
        if (null == instance) {
            synchronized (TRTCVideoCallImpl.class) {
                if (null == instance) {
                    instance = new TRTCVideoCallImpl();
                }
            }
        }
        return instance;
    }

    // Handles the delayed step posted after an incoming invitation
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // Only what 0 is acted on; both invitation paths post it 500 ms after a call is
            // accepted, and any other value is ignored.
            if (msg.what == 0) {
                // Passes the application context, not an activity, together with the model stored
                // by the latest accepted invitation.
                CallConfig.endCall(MiChatApplication.getInstance(), callModel);

            }

        }
    };



    /**
     * Only onInvited does work; every other callback is left empty, so socket, user, volume and
     * error events are received but ignored.
     */
    void setupAudioCall() {
        audioCallListener = new TRTCAudioCallListener() {

            @Override
            public void onWebSocketClosed() {

            }

            @Override
            public void onWebSocketError() {

            }

            @Override
            public void onWebSocketConnected() {

            }

            @Override
            public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup,
                                  int callType, final CallModel model) {
                Log.i(TAG, "TRTCVideoCallListener onInvited");

                // An invitation arriving while callStatus is anything but 0 is dropped here
                // without a log, unlike the video path.
                if (MiChatApplication.callStatus == 0) {

                    callModel = model;


                    // Runs before the event, the delayed message and the launch.
                    CallActivityChecker.resetState();

                    // Event code 1 marks the audio path and 2 the video path, both tagged "TRTC";
                    // it is posted only while calls are enabled.
                    if (CallLauncher.getInstance().isCallEnabled()) {
                        EventBus.getDefault().post(new CallEvent(1, "TRTC"));
                    }

                    // The message fires on the main looper about half a second later and reaches
                    // handleMessage.
                    mHandler.sendEmptyMessageDelayed(0, 500);


                    // Opens the incoming screen on whatever activity ActivityStack reports as
                    // topmost.
                    IncomingCallLauncher.launchAudioCall(ActivityStack.getInstance().getTopActivity(), model);
                }
            }

            @Override
            public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            }

            @Override
            public void onUserListChanged(List<String> userList) {

            }

            @Override
            public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
            }

            @Override
            public void onUserSubStreamEnter(String subStreamUserId) {

            }

            @Override
            public void onUserSubStreamLeave(String subStreamUserId) {

            }

            @Override
            public void onUserEnter(String userId) {

            }

            @Override
            public void onUserLeave(String userId) {

            }

            @Override
            public void onReject(final String userId) {

            }

            @Override
            public void onError(final int errorCode, final String errorMsg) {

            }


        };
        // The listener object exists before it is registered, and the manager is initialised
        // before the listener is added.
        audioManager = AudioCallManagerFactory.getInstance(MiChatApplication.getInstance());
        audioManager.init();
        audioManager.addListener(audioCallListener);
    }

    void setupVideoCall() {
        videoCallListener = new TRTCVideoCallListener() {
            @Override
            public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup,
                                  int callType, final CallModel model) {
                Log.i(TAG, "TRTCVideoCallListener onInvited");

                if (MiChatApplication.callStatus == 0) {

                    callModel = model;


                    CallActivityChecker.resetState();


                    // Unlike the audio path, a video invitation first posts a live-room state
                    // asking the host live view to finish.
                    EventBus.getDefault().post(new LiveRoomState("finish_host_live"));

                    if (CallLauncher.getInstance().isCallEnabled()) {
                        EventBus.getDefault().post(new CallEvent(2, "TRTC"));
                    }
                    mHandler.sendEmptyMessageDelayed(0, 500);


                    LogUtil.d("TRTCVideoCallActivity", "onInvited");


                    IncomingCallLauncher.launchVideoCall(ActivityStack.getInstance().getTopActivity(), model);

                } else {

                    // A video invitation refused because another call is active is logged with the
                    // current status.
                    Log.i(TAG, "MiChatApplication.call_status" + MiChatApplication.callStatus);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onWebSocketConnected() {

            }

            @Override
            public void onWebSocketClosed() {

            }

            @Override
            public void onWebSocketError() {

            }

            @Override
            public void onReject(String userId) {

            }

            @Override
            public void onUserEnter(String userId) {

            }

            @Override
            public void onUserLeave(String userId) {

            }

            @Override
            public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

            }

            @Override
            public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

            }

            @Override
            public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

            }





            @Override
            public void onUserListChanged(List<String> userList) {

            }

            @Override
            public void onUserSubStreamEnter(String subStreamUserId) {

            }

            @Override
            public void onUserSubStreamLeave(String subStreamUserId) {

            }



            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

            }


        };
        videoManager = VideoCallManagerFactory.getInstance(MiChatApplication.getInstance());
        videoManager.init();
        videoManager.addListener(videoCallListener);
    }

    /**
     * Audio is set up before video; each call overwrites the manager and listener fields.
     */
    public void init() {
        LogUtil.d("TRTCVideoCallImpl", "init");
        setupAudioCall();
        setupVideoCall();
    }


    /**
     * Re-runs both setups without calling unInit, so the manager and listener fields are replaced
     * with new ones.
     */
    public void reset() {
        init();

    }




    /**
     * Needs init to have run, since both manager fields are dereferenced; each listener is removed
     * while its manager is still live, before the factory destroys the shared instance.
     */
    public void unInit() {
        videoManager.removeListener(videoCallListener);
        VideoCallManagerFactory.destroySharedInstance();

        audioManager.removeListener(audioCallListener);
        AudioCallManagerFactory.destroySharedInstance();
    }


}
