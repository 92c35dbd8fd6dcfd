package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.common.activity.FaceAuthActivity;
import com.mm.michat.common.activity.FaceAuthResultActivity;

/** Opens the app's screens with the extras they read. */
public class PageRouter {

    /** The face check; uploadHeadphoUrl is a just uploaded head photo to check against ("" for the user's own). */
    public static void openFaceAuth(Context context, String uploadHeadphoUrl) {
        // The extra keys must match the ones the activities read.
        start(context, new Intent(context, FaceAuthActivity.class).putExtra("upload_headpho_url", uploadHeadphoUrl));
    }

    public static void openFaceAuthResult(Context context, boolean isAuthOK) {
        start(context, new Intent(context, FaceAuthResultActivity.class).putExtra("isAuthOK", isAuthOK));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs a new task, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
