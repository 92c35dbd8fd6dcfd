/*
 * Builds a 48dp bar in code from three TextViews. Two side views are pinned to the left and right
 * edges and stay hidden until an image is set, and a title sits centred between them. A tap on
 * either side view goes to the TitleBarCall held at the moment of the tap, so the listener may be
 * set before or after the images. setCenterText also copies the title's colour to both side views.
 * The status bar helpers act only on Lollipop and later, on the window of the activity passed in.
 */
package com.mm.michat.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * The screens' title bar: a left image with the word 返回 (back), a centred title and a right image
 * with the word 添加 (add), whose taps go to the TitleBarCall.
 */
public class MichatTitleBar extends RelativeLayout {

    /**
     * Receives the side taps: left_1_click for the left view and right_1_click for the right one.
     */
    public interface TitleBarCall {
        void left_1_click();

        void right_1_click();
    }

    private final TextView leftImage;
    private final TextView centerText;
    private final TextView rightImage;
    /**
     * Stays null until setTitleBarCall is called, and taps made before then are dropped.
     */
    private TitleBarCall call;

    public MichatTitleBar(Context context) {
        super(context);
        // 48dp in pixels for this screen's density, e.g. 144px at density 3. It is used as the
        // bar's minimum height and as the height of all three children.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        leftImage = side(context, height, ALIGN_PARENT_LEFT);
        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        center.addRule(CENTER_IN_PARENT);
        addView(centerText, center);
        rightImage = side(context, height, ALIGN_PARENT_RIGHT);
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set later through setTitleBarCall
                // serves every later tap.
                if (call != null) {
                    call.left_1_click();
                }
            }
        });
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.right_1_click();
                }
            }
        });
    }

    /** A hidden image with its word, at one side of the bar. */
    private TextView side(Context context, int height, int rule) {
        TextView side = new TextView(context);
        side.setGravity(Gravity.CENTER_VERTICAL);
        // A GONE view takes no space and gets no taps until setLeftImage or setRightImage makes it
        // VISIBLE.
        side.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(rule);
        addView(side, params);
        return side;
    }

    public void setTitleBarCall(TitleBarCall call) {
        this.call = call;
    }

    public void setLeftImage(int resId) {
        // The drawable goes to the left of the word, in both side views.
        leftImage.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        leftImage.setText(R.string.back);
        leftImage.setVisibility(VISIBLE);
    }

    public void setRightImage(int resId) {
        rightImage.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightImage.setText(R.string.add);
        rightImage.setVisibility(VISIBLE);
    }

    public void setCenterText(String text, int colorRes) {
        centerText.setText(text);
        centerText.setTextColor(getResources().getColor(colorRes));
        // The side views take the title's colour list. setLeftImage and setRightImage change only
        // the drawable and text, so they keep this colour whichever order they are called in.
        leftImage.setTextColor(centerText.getTextColors());
        rightImage.setTextColor(centerText.getTextColors());
    }

    public void setTitleBarBackColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /** Lets the window draw the status bar's background. */
    public void setStatusBarEnabled(Activity activity) {
        // This flag lets the window paint the status bar's colour. On older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /** Gives the status bar the colour of the drawable, or clears it when that is not a colour. */
    public void setStatusBarResource(Activity activity, int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.graphics.drawable.Drawable drawable = getResources().getDrawable(drawableRes);
            // Any drawable that is not a ColorDrawable gives 0, a fully transparent colour.
            int color = drawable instanceof android.graphics.drawable.ColorDrawable
                    ? ((android.graphics.drawable.ColorDrawable) drawable).getColor() : 0;
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
