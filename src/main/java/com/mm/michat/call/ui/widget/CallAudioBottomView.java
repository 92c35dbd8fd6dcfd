/*
 * Bottom control bar for a voice call. It inflates its layout, routes button taps to one
 * OperationCallback, and switches between the control row and an accept view. Each tap first
 * reports an OperationType. For loudspeaker and mute, it then asks CallControl for the resulting
 * state to choose the selected ("_s") or normal ("_n") icon. Both setOnControlListener and
 * setCallControl must be called before the first tap, because onClick uses both fields directly.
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

import unnamed.CallControl;
import unnamed.OperationCallback;

// 语音通话视图
public class CallAudioBottomView extends LinearLayout implements View.OnClickListener {
    public ImageView loudspeakerView, mutedView;
    private ImageView hangupView, packupView;
    private ImageView sendGiftsView;
    public LinearLayout minLayout;
    public CallAcceptView acceptView;
    private LinearLayout controlLayout;

    private OperationCallback controlListener;
    private CallControl callControl;

    public CallAudioBottomView(Context context) {
        super(context);
        initView();
    }

    public CallAudioBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallAudioBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this view itself. The buttons are looked up inside controlLayout, so that
     * container must be found first, while acceptView is looked up from the whole view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_audio_bottom, this);
        controlLayout = findViewById(R.id.ll_control_layout);

        loudspeakerView = controlLayout.findViewById(R.id.iv_loudspeaker);
        mutedView = controlLayout.findViewById(R.id.iv_muted);
        hangupView = controlLayout.findViewById(R.id.iv_hangup);
        sendGiftsView = controlLayout.findViewById(R.id.iv_sendgifts);
        minLayout = controlLayout.findViewById(R.id.min_layout);
        packupView = controlLayout.findViewById(R.id.iv_packup);

        // Only these five buttons are wired to this listener.
        loudspeakerView.setOnClickListener(this);
        mutedView.setOnClickListener(this);
        hangupView.setOnClickListener(this);
        sendGiftsView.setOnClickListener(this);
        packupView.setOnClickListener(this);

        acceptView = findViewById(R.id.callAcceptView);
    }

    public void onViewReady() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_loudspeaker:
                // The operation is sent before the state is read. The icon therefore shows
                // whatever CallControl reports after the callback returns, for example "_s" if the
                // speaker is now on.
                controlListener.onOperation(OperationType.LoudSpeaker);
                if (callControl.isLoudspeakerOn()) {
                    loudspeakerView.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                } else {
                    loudspeakerView.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                }
                break;
            case R.id.iv_quickreply:
                controlListener.onOperation(OperationType.QuickReply);
                break;
            case R.id.iv_muted:
                controlListener.onOperation(OperationType.Muted);
                // Same pattern as the loudspeaker button: the muted icon when isMuted is true
                // after the callback, otherwise the normal one.
                if (callControl.isMuted()) {
                    mutedView.setImageResource(R.drawable.ya_muted_icon_s);
                } else {
                    mutedView.setImageResource(R.drawable.ya_muted_icon_n);
                }
                break;
            case R.id.iv_reject:
                controlListener.onOperation(OperationType.Reject);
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
        }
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
     * Reverse of showControlBar, used to show only the accept/decline UI.
     */
    public void showAcceptView() {
        controlLayout.setVisibility(GONE);
        acceptView.setVisibility(VISIBLE);
    }

    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    /**
     * The same callback is also given to acceptView, so its actions reach the same handler as this
     * bar's.
     */
    public void setOnControlListener(OperationCallback controlListener) {
        this.controlListener = controlListener;
        acceptView.setOnControlListener(controlListener);
    }
}
