package com.mm.framework.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text button; its rounded look comes from the background that the layout gives it.
 */
public class RoundButton extends AppCompatTextView {

    public RoundButton(Context context) {
        // Buttons made in code get the same centring and clickable setup.
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Clickable, so it takes touches and shows pressed states even with no click listener set.
        setClickable(true);
    }
}
