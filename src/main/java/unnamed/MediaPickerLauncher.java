package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system's picker. The picked file comes back to the activity's onActivityResult under
 * the request code, read by PictureSelectorHelper.obtainSelectedMedia.
 */
public class MediaPickerLauncher {

    public static void pickVideo(Activity activity, int requestCode) {
        // OPENABLE asks only for files that can be opened as a stream. If no app can pick,
        // startActivityForResult throws to the caller.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
