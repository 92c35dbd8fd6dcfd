package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The status bar's icons: dark ones on a light bar, or light ones.
 */
public class StatusBarUtil {

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
