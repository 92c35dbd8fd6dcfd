package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends the user to the face check with their head photo, telling them why.
 */
public class AuthHelper {

    public static void startAuth(Activity activity, String reason) {
        ToastUtil.showToast(reason);
        // By name: the face check's screen comes with another job.
        activity.startActivity(new Intent().setClassName(activity, "com.mm.michat.common.activity.FaceAuthActivity")
                .putExtra("upload_headpho_url", ApiCredentials.getHeadUrl()));
    }
}
