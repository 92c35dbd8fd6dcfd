/*
 * A two-button panel that maps a tap on the accept or reject image to an OperationType for its
 * listener.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.call.entity.OperationType;

import unnamed.OperationCallback;

/**
 * Taking or refusing a call that rings; each goes to the listener.
 */
public class CallAcceptView extends LinearLayout implements View.OnClickListener {

    private OperationCallback controlListener;

    public CallAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_call_accept, this);
        findViewById(R.id.iv_accept).setOnClickListener(this);
        findViewById(R.id.iv_reject).setOnClickListener(this);
    }

    public void setOnControlListener(OperationCallback controlListener) {
        this.controlListener = controlListener;
    }

    @Override
    public void onClick(View v) {
        // Any click other than the accept image counts as Reject. setOnControlListener must come
        // before the first tap, because the listener is called without a null check.
        controlListener.onOperation(v.getId() == R.id.iv_accept ? OperationType.Accept : OperationType.Reject);
    }
}
