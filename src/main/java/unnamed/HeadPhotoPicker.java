package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Lets the user choose a head photo in the system's image picker; the picked image comes back to
 * the activity's onActivityResult under the request code.
 */
public class HeadPhotoPicker {

    public static void pick(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // With no app to pick images the start throws. The user then only sees a toast, and
        // onActivityResult is not called.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以选择图片的应用");
        }
    }
}
