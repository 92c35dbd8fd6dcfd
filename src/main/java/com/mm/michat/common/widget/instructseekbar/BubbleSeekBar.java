package com.mm.michat.common.widget.instructseekbar;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * A seek bar for a level (the call's beauty settings).
 */
public class BubbleSeekBar extends AppCompatSeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        // Behaves exactly as an AppCompatSeekBar; this constructor lets layouts inflate it.
        super(context, attrs);
    }
}
