/*
 * A ProgressBar that draws its own ring: a faint full circle, a white arc for the progress and the
 * whole percent in the centre.
 */
package com.mm.michat.chat.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A ring that fills clockwise from the top with the progress, the percent written inside. */
public class CircleProgressView extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The progress, 0..max; animate is not used (the ring is redrawn at once). */
    public void setProgress(int progress, boolean animate) {
        setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke scales with the width, and the oval is inset by one stroke so the thick line
        // stays inside the view.
        float stroke = getWidth() / 12f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.WHITE);
        // Sweeps clockwise from the top (-90 degrees). With progress 30 and max 120 the sweep is
        // 90 degrees. Math.max keeps a max of 0 from dividing by zero.
        canvas.drawArc(ring, -90, 360f * getProgress() / Math.max(1, getMax()), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        // Integer percent, truncated: 30 of 120 gives 25%, and 1 of 3 gives 33%. Subtracting
        // ascent and descent centres the text vertically.
        canvas.drawText(getProgress() * 100 / Math.max(1, getMax()) + "%", getWidth() / 2f,
                (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
