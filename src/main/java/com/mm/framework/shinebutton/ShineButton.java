package com.mm.framework.shinebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mm.michat.R;

/**
 * The praise button: a filled dot when checked, a ring when not. Checking with the animation on
 * makes it shine (it grows and settles). Its owner sets the state; a tap only goes to the click
 * listener.
 */
public class ShineButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Sets the state and redraws even when nothing changes; no listener is told.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        if (animate) {
            // Starts at 140% size and settles back to 100% over 300 ms.
            setScaleX(1.4f);
            setScaleY(1.4f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(getResources().getColor(checked ? R.color.shortvideo_praised : R.color.white));
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke is a quarter of the radius and centred on the 7/8 circle, so the ring's outer
        // edge meets the filled dot's: for radius 40 the stroke is 10, the circle is 35 and the
        // edge is at 40.
        paint.setStrokeWidth(radius / 4);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, checked ? radius : radius * 7 / 8, paint);
    }
}
