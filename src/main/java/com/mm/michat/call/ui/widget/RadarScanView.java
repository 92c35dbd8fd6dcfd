/*
 * Draws three concentric rings and, while searching, a turning 45 degree wedge. The wedge animates
 * by scheduling its own redraw from onDraw.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The match screen's radar: rings, and while searching a beam that turns round them.
 */
public class RadarScanView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean searching;
    private float angle;

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.parseColor("#33FF5A7E"));
        beamPaint.setColor(Color.parseColor("#44FF5A7E"));
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Fits the circle to the shorter side. In a 300×240 view, radius is 120 and the rings are
        // drawn at 40, 80 and 120.
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        if (searching) {
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle, 45, true, beamPaint);
            // Moves 4 degrees every 40 ms, which is 90 frames or about 3.6 s per turn. Once
            // searching is false, no further redraw is posted and the beam stops.
            angle = (angle + 4) % 360;
            postInvalidateDelayed(40);
        }
    }
}
