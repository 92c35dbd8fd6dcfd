package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** The status bar's look. */
public class StatusBarUtil {

    /** lightMode asks for dark status bar icons (over a light title bar); false for light ones. */
    public static void setLightMode(Activity activity, boolean lightMode) {
        // Before Android M (API 23) this flag doesn't exist, so nothing changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared; the other visibility flags are
            // kept.
            decor.setSystemUiVisibility(lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same as setLightMode.
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }
}
