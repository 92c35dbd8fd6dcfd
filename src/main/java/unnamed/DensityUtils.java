/*
 * Turns dp into pixels and reads screen metrics from the resources' display metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.mm.michat.app.MiChatApplication;

/**
 * dp to px conversions and the screen's sizes.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds to the nearest pixel, so 3dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dp2px(context, dip);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = MiChatApplication.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The status bar's height is looked up by its system resource name, and it is 0 when that
        // name is absent.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
