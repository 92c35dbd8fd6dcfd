/*
 * Builds the bottom control bar of a video call from one inflated layout and reports taps on its
 * icons to an OperationCallback as OperationType values. The host switches between three panels
 * with showControls, showCallAccept and showSimulateCalled: the control row, the accept panel and
 * the simulated incoming-call panel. Single items are toggled with the show and hide helpers. For
 * the speaker and mute taps the callback acts first, then the new state is read back from the
 * CallControl to pick the icon. So setCallControl and setOnControlListener must both run before
 * the user can tap.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.faceunity.ui.MyBeautyControlView;
import com.mm.michat.R;
import com.mm.michat.call.entity.OperationType;

import unnamed.OperationCallback;
import unnamed.CallControl;

public class CallBottomView extends LinearLayout implements View.OnClickListener {
    public ImageView speakerIcon;
    public ImageView muteIcon;
    public ImageView beautyIcon;
    public ImageView sendGiftsIcon;
    public ImageView packupIcon;
    public ImageView hangupIcon;
    ImageView acceptSimulateIcon;
    public ImageView closeCameraIcon;
    ImageView rejectSimulateIcon;
    TextView inviteTipsText;

    LinearLayout controlLayout;
    LinearLayout closeCameraLayout;
    LinearLayout beautyLayout;
    LinearLayout sendGiftsLayout;
    public CallAcceptView callAcceptView;
    LinearLayout simulateCalledLayout;
    LinearLayout beautifulDetailLayout;
    public MyBeautyControlView mybeautyview;
    /**
     * Receives every tap handled in onClick and is also handed to the accept panel. It must be set
     * before any icon is tapped, because onClick calls it directly.
     */
    private OperationCallback controlListener;

    /**
     * Read only in onClick, after the speaker or mute tap, to learn the hands-free and muted state
     * the callback left behind.
     */
    private CallControl callControl;

    public CallBottomView(Context context) {
        super(context);
        initView();
    }

    public CallBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Each constructor calls this. A root is passed to inflate, so the layout is attached to this
     * view and the returned view is this one. Icons of the control row are looked up through
     * controlLayout, so they must lie inside ll_control_layout. The accept and simulate panels are
     * looked up from the whole view.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_call_video_bottom, this);
        controlLayout = view.findViewById(R.id.ll_control_layout);
        closeCameraLayout = controlLayout.findViewById(R.id.layout_close_camera);
        beautyLayout = view.findViewById(R.id.ll_beauty);
        beautifulDetailLayout = view.findViewById(R.id.ll_beautifuldetail);
        speakerIcon = controlLayout.findViewById(R.id.iv_loudspeaker);
        muteIcon =  controlLayout.findViewById(R.id.iv_muted);
        beautyIcon = controlLayout.findViewById(R.id.iv_beauty);
        sendGiftsLayout = controlLayout.findViewById(R.id.ll_sendgifts);
        sendGiftsIcon = controlLayout.findViewById(R.id.iv_sendgifts);
        packupIcon =  controlLayout.findViewById(R.id.iv_packup);
        hangupIcon =  controlLayout.findViewById(R.id.iv_hangup);
        closeCameraIcon = controlLayout.findViewById(R.id.iv_close_camera);
        callAcceptView = view.findViewById(R.id.callAcceptView);
        simulateCalledLayout = view.findViewById(R.id.ll_simulater_called);
        inviteTipsText = view.findViewById(R.id.txt_simulate_call_tips);
        rejectSimulateIcon = view.findViewById(R.id.img_reject_simulate_called);
        acceptSimulateIcon = view.findViewById(R.id.img_accept_simulate_called);
        mybeautyview=view.findViewById(R.id.mybeautyview);
        // Only these nine icons get this view as their click handler. The accept panel is given
        // the listener in setOnControlListener instead.
        speakerIcon.setOnClickListener(this);
        beautyIcon.setOnClickListener(this);
        sendGiftsIcon.setOnClickListener(this);
        muteIcon.setOnClickListener(this);
        packupIcon.setOnClickListener(this);
        hangupIcon.setOnClickListener(this);
        closeCameraIcon.setOnClickListener(this);
        rejectSimulateIcon.setOnClickListener(this);
        acceptSimulateIcon.setOnClickListener(this);
    }

    /**
     * The state goes to the accept panel first, whatever its value. Here 1 is the only value that
     * shows the beauty row and the invite state; any other value, such as 0 or 2, hides both. The
     * invite calls run only when the accept panel's inviteState is non-null.
     */
    public void updateCallState(int state) {
        if (callAcceptView != null) {
            callAcceptView.updateCallState(state);
        }

        if (state == 1) {
            if (beautyLayout != null) {
                beautyLayout.setVisibility(View.VISIBLE);
            }
            if (callAcceptView != null && callAcceptView.inviteState != null) {
                callAcceptView.showInviteState();
            }
        } else {
            if (beautyLayout != null) {
                beautyLayout.setVisibility(View.GONE);
            }
            if (callAcceptView != null && callAcceptView.inviteState != null) {
                callAcceptView.hideInviteState();
            }
        }
    }

    /**
     * Each of the three panel methods makes exactly one panel visible and the other two gone, so
     * the bar stays consistent whatever order they are called in.
     */
    public void showSimulateCalled() {
        controlLayout.setVisibility(View.GONE);
        callAcceptView.setVisibility(View.GONE);
        simulateCalledLayout.setVisibility(View.VISIBLE);
    }

    public void setInviteCalledTips(String tips) {
        if (inviteTipsText != null) {
            inviteTipsText.setText(tips);
        }
    }

    public void showControls() {
        controlLayout.setVisibility(View.VISIBLE);
        callAcceptView.setVisibility(View.GONE);
        simulateCalledLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves the same visibility as showControls.
     */
    public void resetControls() {
        controlLayout.setVisibility(View.VISIBLE);
        callAcceptView.setVisibility(View.GONE);
        simulateCalledLayout.setVisibility(View.GONE);
    }

    public void showCallAccept() {
        controlLayout.setVisibility(View.GONE);
        callAcceptView.setVisibility(View.VISIBLE);
        simulateCalledLayout.setVisibility(View.GONE);
    }

    public void hideCloseCameraLayout() {
        if (closeCameraLayout != null){
            closeCameraLayout.setVisibility(View.GONE);
        }
    }

    public void showCloseCameraLayout() {
        if (closeCameraLayout != null){
            closeCameraLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideSendGifts() {
        if (sendGiftsLayout != null) {
            sendGiftsLayout.setVisibility(View.GONE);
        }
    }

    public void showSendGifts() {
        if (sendGiftsLayout != null) {
            sendGiftsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the icon, not the microphone. This lets the host match the icon to a mute state
     * that was changed elsewhere.
     */
    public void setMicMute(boolean mute) {
        if (muteIcon != null) {
            if (mute) {
                muteIcon.setImageResource(R.drawable.ic_call_mute_selected);
            } else {
                muteIcon.setImageResource(R.drawable.ic_call_mute_nomal);
            }
        }

    }

    /**
     * Like setMicMute, this only swaps the speaker icon and does not touch audio routing.
     */
    public void setHandsFree(boolean isHandsFree) {
        if (speakerIcon != null) {
            if (isHandsFree) {
                speakerIcon.setImageResource(R.drawable.ic_call_speaker_selected);
            } else {
                speakerIcon.setImageResource(R.drawable.ic_call_speaker_nomal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each listed id reports one OperationType. Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.iv_loudspeaker:
                controlListener.onOperation(OperationType.LoudSpeaker);
                // refresh the icon from the state after the listener handled the toggle
                if (callControl.isHandsFree()) {
                    speakerIcon.setImageResource(R.drawable.ic_call_speaker_selected);
                } else {
                    speakerIcon.setImageResource(R.drawable.ic_call_speaker_nomal);
                }
                break;
            case R.id.iv_beauty:
                controlListener.onOperation(OperationType.Beauty);
                break;
            case R.id.iv_muted:
                controlListener.onOperation(OperationType.Muted);
                // As with the speaker, the icon follows callControl.isMuted() after the callback
                // ran rather than a local flag, so it shows whatever state the listener produced.
                if (callControl.isMuted()) {
                    muteIcon.setImageResource(R.drawable.ic_call_mute_selected);
                } else {
                    muteIcon.setImageResource(R.drawable.ic_call_mute_nomal);
                }
                break;
            case R.id.iv_packup:
                controlListener.onOperation(OperationType.Packup);
                break;
            case R.id.iv_sendgifts:
                controlListener.onOperation(OperationType.SendGift);
                break;
            case R.id.iv_hangup:
                controlListener.onOperation(OperationType.Hangup);
                break;
            case R.id.iv_close_camera:
                controlListener.onOperation(OperationType.CloseCamear);
                break;
            case R.id.img_reject_simulate_called:
                controlListener.onOperation(OperationType.SimulaterReject);
                break;
            case R.id.img_accept_simulate_called:
                controlListener.onOperation(OperationType.SimulaterAccept);
                break;
        }
    }

    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    /**
     * The same listener is passed to the accept panel, so its taps reach the same callback.
     * callAcceptView is set in initView, so this can run at any time after construction.
     */
    public void setOnControlListener(OperationCallback onControlListener) {
        this.controlListener = onControlListener;
        this.callAcceptView.setOnControlListener(onControlListener);
    }

}
