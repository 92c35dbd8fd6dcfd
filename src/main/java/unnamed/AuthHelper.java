package unnamed;

import android.app.Activity;

/**
 * Sends the user to the face check against their own head photo, telling them why.
 */
public class AuthHelper {

    /**
     * The reason is shown as a toast first, so the user knows why the face check page opens.
     */
    public static void startAuth(Activity activity, String reason) {
        ToastUtil.showToast(reason);
        PageRouter.openFaceAuth(activity, "");
    }
}
