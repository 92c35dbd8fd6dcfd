/*
 * The screen for a matched video call. Its views and callbacks follow CallManager's state at
 * creation: ringing shows accept and reject, dialing shows the controls with a waiting status,
 * connected starts the heartbeat, and any other state closes the screen. The top and bottom views
 * send every control tap back through onOperation, which forwards it to CallControl or
 * CallManager. Later CallStatusEvents on the main thread move the screen to connected or finish
 * it. heartStarted ensures at most one start and one stop of CallHeartService per screen.
 */
package com.mm.michat.call.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.call.entity.OperationType;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.call.model.InviteCalledUserInfo;
import com.mm.michat.call.ui.widget.CallVideoBottomView;
import com.mm.michat.call.ui.widget.CallVideoTopView;
import com.mm.michat.chat.service.CallHeartService;
import com.mm.michat.common.base.MichatBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CallControl;
import unnamed.CallLauncher;
import unnamed.CallManager;
import unnamed.CallStatusEvent;
import unnamed.FollowRepository;
import unnamed.HttpCallback;
import unnamed.LogUtil;
import unnamed.OperationCallback;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * The match's video call with the other user, as CallLauncher opens it: who it is and the call's
 * state on top, the call's controls below (or taking and refusing a call that rings). While the
 * call is connected the call's heartbeat runs.
 */
public class IliveMatchVideoCallActivity extends MichatBaseActivity implements OperationCallback {

    private CallVideoTopView topView;
    private CallVideoBottomView bottomView;
    private CallControl callControl;
    private String userid;
    private int roomId;
    /**
     * Guards the heartbeat service, so repeated connected events do not restart it and stopHeart
     * only stops a service this screen started.
     */
    private boolean heartStarted;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ilive_match_video_call;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, which has already run initView, so events come in only
        // once the views exist; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra(CallLauncher.EXTRA_USERID);
        // Falls back to 0 when the launcher gives no room id; exitRoom is then called with 0.
        roomId = getIntent().getIntExtra(CallLauncher.EXTRA_ROOMID, 0);
    }

    @Override
    protected void initView() {
        topView = (CallVideoTopView) findViewById(R.id.call_top_view);
        bottomView = (CallVideoBottomView) findViewById(R.id.call_bottom_view);
        callControl = new CallControl(CallManager.getInstance());
        topView.setCallControl(callControl);
        topView.setOnControlListener(this);
        bottomView.setCallControl(callControl);
        bottomView.setOnControlListener(this);

        // The same extra is parsed as a different class depending on who called: the caller's
        // profile when ringing, otherwise the invited user.
        String userInfo = getIntent().getStringExtra(CallLauncher.EXTRA_USERINFO);
        int state = CallManager.getInstance().getState();
        if (state == CallManager.STATE_RINGING) {
            // The caller's profile came with the call.
            topView.bindCustomParam(new Gson().fromJson(userInfo, SendCallCustomParam.class));
            topView.setCallStatus(getIntent().getStringExtra(CallLauncher.EXTRA_TIPS));
            bottomView.showAcceptView();
        } else {
            topView.bindInviteUser(new Gson().fromJson(userInfo, InviteCalledUserInfo.class));
            bottomView.showControlBar();
            if (state == CallManager.STATE_CONNECTED) {
                onConnected();
            } else if (state == CallManager.STATE_DIALING) {
                topView.setCallStatus("正在等待对方接听…");
            } else {
                // No ringing, dialing or connected state means there is no call to show, so the
                // screen closes at once.
                finish();
            }
        }
    }

    /**
     * Can run from initView and again from each connected event. The status and control bar are
     * reset every time, but the service starts only once and only with a non-empty userid.
     */
    private void onConnected() {
        topView.setCallStatus("通话中");
        bottomView.showControlBar();
        if (!heartStarted && !StringUtils.isEmpty(userid)) {
            CallHeart heart = new CallHeart();
            heart.friendid = userid;
            startService(new Intent(this, CallHeartService.class).putExtra(CallHeartService.callHeartExtra, heart));
            heartStarted = true;
        }
    }

    /**
     * Safe to call more than once: the flag makes the second call a no-op.
     */
    private void stopHeart() {
        if (heartStarted) {
            stopService(new Intent(this, CallHeartService.class));
            heartStarted = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallStatusEvent event) {
        // Status 3 runs the connected path and status 4 stops the heartbeat and closes the screen;
        // other values are ignored.
        if (event.status == 3) {
            onConnected();
        } else if (event.status == 4) {
            stopHeart();
            finish();
        }
    }

    @Override
    public void onOperation(OperationType type) {
        switch (type) {
            case LoudSpeaker:
                callControl.toggleLoudspeaker();
                break;
            case Muted:
                callControl.toggleMute();
                break;
            case ChangeCamera:
                callControl.switchCamera();
                break;
            case Beauty:
                // Toggles the beauty panel between visible and gone on each tap.
                bottomView.beautySettingLayout.setVisibility(bottomView.beautySettingLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case Accept:
                CallManager.getInstance().acceptCall();
                break;
            // Refusing a ringing call and hanging up both leave the room. The screen itself closes
            // on the later status event, not here.
            case Reject:
            case Hangup:
                CallManager.getInstance().exitRoom(roomId);
                break;
            case Packup:
                // Sends the whole task to the background without finishing, so the call and its
                // heartbeat go on.
                moveTaskToBack(true);
                break;
            case Follow:
                follow();
                break;
            default:
                // Gifts are outside this part of the app.
                LogUtil.d("IliveMatchVideoCallActivity", "not here: " + type);
                break;
        }
    }

    /**
     * On success only the follow button is hidden; on failure the server's message is toasted and
     * the button stays.
     */
    private void follow() {
        new FollowRepository().follow(userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                topView.hideFollowButton();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before stopping the heartbeat, so no late status event can reach a screen
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        stopHeart();
        super.onDestroy();
    }
}
