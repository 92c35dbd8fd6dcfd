package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the picker library's wheel (not served by a registry): a wheel area that draws
 * the two divider lines of its DividerConfig around the selected row. Only the members that the
 * app calls.
 */
public class WheelView extends View {

    /** The divider lines drawn above and below the selected row. */
    public static class DividerConfig {
        float ratio = 1f;
        int color = 0xFFDDDDDD;

        /** Share of the width that the lines cover, from 0 to 1. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    private DividerConfig dividerConfig = new DividerConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    /**
     * This draws only the two lines and no rows, unlike the library's wheel, which draws its
     * items.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = getWidth() * (1 - dividerConfig.ratio) / 2;
        paint.setColor(dividerConfig.color);
        float third = getHeight() / 3f;
        canvas.drawLine(inset, third, getWidth() - inset, third, paint);
        canvas.drawLine(inset, 2 * third, getWidth() - inset, 2 * third, paint);
    }
}
