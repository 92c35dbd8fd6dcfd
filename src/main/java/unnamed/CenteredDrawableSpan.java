/*
 * Draws a fixed drawable as a text span, shifted down by a fifth of the gap between the line's
 * bottom and the drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.DynamicDrawableSpan;

/**
 * 支持居中的ImageSpan
 */

public class CenteredDrawableSpan extends DynamicDrawableSpan {

    private Drawable drawable;

    public CenteredDrawableSpan(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override

    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The offset is measured from the canvas origin, not from top. For example, with bottom
        // 100 and bounds bottom 60, the shift is (100 - 60) * 0.2 = 8 pixels.
        float transY = (bottom - drawable.getBounds().bottom) * 0.2f;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
