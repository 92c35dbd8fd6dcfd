package com.mm.michat.common.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import unnamed.PromptMarqueeFactory;

/**
 * Rolls through lines of text one at a time (startFlipping, stopFlipping), the lines made by a
 * PromptMarqueeFactory.
 */
public class SimpleMarqueeView extends ViewFlipper {

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(PromptMarqueeFactory factory) {
        // Replaces the earlier lines rather than adding to them, so a second factory's lines don't
        // mix with the first's.
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            addView(view);
        }
    }
}
