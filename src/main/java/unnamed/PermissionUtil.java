package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: whether they are all granted, and asking for them (the result comes back
 * to the activity's onRequestPermissionsResult under the request code).
 */
public class PermissionUtil {

    /**
     * With no permissions given, true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The rationale is logged; the system's own prompt asks the user. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // The rationale is never shown to the user; only the system prompt appears.
        LogUtil.d("PermissionUtil", rationale);
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
