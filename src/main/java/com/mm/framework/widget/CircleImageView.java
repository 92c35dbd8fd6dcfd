/*
 * Subclasses hdodenhof's CircleImageView under the app's package and passes both constructors
 * straight through to the library view.
 */
package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round head image: hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
