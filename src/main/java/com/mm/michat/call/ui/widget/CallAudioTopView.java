/*
 * Top area used for a voice call. Each constructor inflates view_call_audio_top into this
 * LinearLayout and keeps a reference to its ll_calling_layout child.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mm.michat.R;

// 语音切换时的顶部布局
public class CallAudioTopView extends LinearLayout{
    public enum ActionType {
    }
    private LinearLayout callingLayout;
    public CallAudioTopView(Context context) {
        super(context);
        initView();
    }

    public CallAudioTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public CallAudioTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Inflates into this view, so the calling layout child is found from this view's own tree.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_audio_top, this);
        callingLayout = findViewById(R.id.ll_calling_layout);
    }

    public void onViewReady() {

    }
}
