/*
 * Draws one white bar that grows from the centre outwards and fades as it grows. A repeating 600
 * ms animator from 0 to 1 drives it. Each tick stores the value in fraction and redraws, and
 * onDraw turns that value into the bar's half-width and alpha. stopLoading and detaching from the
 * window both cancel the animator, and stopLoading also resets fraction.
 */
package com.mm.michat.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin line at a video's foot that tells it is loading: while loading, a line grows from the
 * middle to both sides and fades, over and over.
 */
public class LoadingLineView extends View {

    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public LoadingLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void startLoading() {
        // This guard stops a second call from restarting the cycle halfway through.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopLoading() {
        animator.cancel();
        // At fraction 0 the bar has zero width, so nothing shows once loading stops.
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 400 and fraction 0.5 give a half-width of 100, so the bar spans 100 to
        // 300 at alpha 127.
        float half = getWidth() / 2f * fraction;
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
