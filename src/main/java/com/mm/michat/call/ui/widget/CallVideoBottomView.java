/*
 * Bottom control bar for a video call. It follows the same pattern as the voice bar, with added
 * beauty seek bars and a camera switch button. When the view is built, CallUtils.getCallType()
 * decides whether the beauty controls or the gift controls are shown. Button taps send an
 * OperationType to the shared OperationCallback. The loudspeaker, mute and camera icons are then
 * refreshed from CallControl, so the callback and control must be set before any tap.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.call.entity.OperationType;
import com.mm.michat.common.widget.instructseekbar.BubbleSeekBar;

import unnamed.CallControl;
import unnamed.OperationCallback;
import unnamed.CallUtils;

// 视频通话视图
public class CallVideoBottomView extends LinearLayout implements View.OnClickListener {
    public ImageView loudspeakerView, beautyView, sendGiftsView;
    public LinearLayout sendGiftsLayout;
    public LinearLayout beautyLayout;
    public LinearLayout beautySettingLayout;
    public ImageView mutedView, packupView, changeCameraView, hangupView;
    public LinearLayout minLayout;

    /**
     * Found from the whole inflated view rather than from controlLayout. They are public so
     * outside code can read or adjust the beauty levels.
     */
    public BubbleSeekBar whiteningSeekBar, beautySeekBar;

    public LinearLayout controlLayout;

    public CallAcceptView acceptView;

    private OperationCallback controlListener;
    private CallControl callControl;

    public CallVideoBottomView(Context context) {
        super(context);
        initView();
    }

    public CallVideoBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallVideoBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_video_bottom, this);

        beautySettingLayout = findViewById(R.id.ll_beauty_setting);
        beautySeekBar = findViewById(R.id.sb_beauty_progress);
        whiteningSeekBar = findViewById(R.id.sb_Whitening_progress);

        // Must be looked up before the buttons below, which are searched only inside this
        // container.
        controlLayout = findViewById(R.id.ll_control_layout);
        beautyLayout = findViewById(R.id.ll_beauty);
        sendGiftsLayout = findViewById(R.id.ll_sendgifts);

        loudspeakerView = controlLayout.findViewById(R.id.iv_loudspeaker);
        beautyView = controlLayout.findViewById(R.id.iv_beauty);
        sendGiftsView = controlLayout.findViewById(R.id.iv_sendgifts);
        mutedView = controlLayout.findViewById(R.id.iv_muted);
        packupView = controlLayout.findViewById(R.id.iv_packup);
        hangupView = controlLayout.findViewById(R.id.iv_hangup);
        minLayout = controlLayout.findViewById(R.id.min_layout);
        changeCameraView = controlLayout.findViewById(R.id.iv_changecamera);

        // Exactly "2" shows the beauty layout and hides gifts. Any other value, such as "1", shows
        // gifts and hides beauty. getCallType() must not return null here, since equals is called
        // on its result while the view is being built.
        if(CallUtils.getCallType().equals("2")){// 类型为 "2" 时显示美颜，隐藏送礼
            sendGiftsLayout.setVisibility(GONE);
            beautyLayout.setVisibility(VISIBLE);
        }else{
            sendGiftsLayout.setVisibility(VISIBLE);
            beautyLayout.setVisibility(GONE);
        }
        // All seven buttons share this listener, and onClick tells them apart by view id.
        loudspeakerView.setOnClickListener(this);
        beautyView.setOnClickListener(this);
        sendGiftsView.setOnClickListener(this);
        mutedView.setOnClickListener(this);
        packupView.setOnClickListener(this);
        hangupView.setOnClickListener(this);
        changeCameraView.setOnClickListener(this);

        acceptView = findViewById(R.id.callAcceptView);
    }


    /**
     * Has the same effect as resetControlBar: the control row is shown and the accept view is
     * hidden.
     */
    public void showControlBar() {
        controlLayout.setVisibility(VISIBLE);
        acceptView.setVisibility(GONE);
    }

    public void resetControlBar() {
        controlLayout.setVisibility(VISIBLE);
        acceptView.setVisibility(GONE);
    }

    /**
     * Hides the control row so only the accept UI is visible.
     */
    public void showAcceptView() {
        controlLayout.setVisibility(GONE);
        acceptView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_loudspeaker:
                // The operation is reported first, then isLoudspeakerOn is read, so the icon
                // matches the state after the callback has run.
                controlListener.onOperation(OperationType.LoudSpeaker);
                if (callControl.isLoudspeakerOn()) {
                    loudspeakerView.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                } else {
                    loudspeakerView.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                }
                break;
            case R.id.iv_muted:
                controlListener.onOperation(OperationType.Muted);
                if (callControl.isMuted()) {
                    mutedView.setImageResource(R.drawable.ya_muted_icon_s);
                } else {
                    mutedView.setImageResource(R.drawable.ya_muted_icon_n);
                }
                break;
            case R.id.iv_sendgifts:
                controlListener.onOperation(OperationType.SendGift);
                break;
            case R.id.iv_packup:
                controlListener.onOperation(OperationType.Packup);
                break;
            case R.id.iv_hangup:
                controlListener.onOperation(OperationType.Hangup);
                break;
            case R.id.iv_beauty:
                // Only reports the operation. Showing beautySettingLayout is left to the
                // callback's handler, since no visibility is changed here.
                controlListener.onOperation(OperationType.Beauty);
                break;
            case R.id.iv_changecamera:
                controlListener.onOperation(OperationType.ChangeCamera);
                // After the switch is requested, the front camera gets the "_s" icon and any other
                // camera gets "_n".
                if (callControl.isCameraFront()) {
                    changeCameraView.setImageResource(R.drawable.ya_video_changecamera_s);
                } else {
                    changeCameraView.setImageResource(R.drawable.ya_video_changecamera_n);
                }
                break;
        }
    }

    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    /**
     * Also passes the callback to acceptView, so accept and decline actions reach the same handler
     * as the control buttons.
     */
    public void setOnControlListener(OperationCallback controlListener) {
        this.controlListener = controlListener;
        acceptView.setOnControlListener(controlListener);
    }
}
