package unnamed;

import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

/**
 * Short toasts from anywhere in the app; an empty text shows nothing.
 */
public class ToastUtil {

    /**
     * Uses the application context, so no activity is needed.
     */
    public static void show(String text) {
        if (!StringUtils.isEmpty(text)) {
            Toast.makeText(MiChatApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showToast and showTip behave exactly like show.
     */
    public static void showToast(String text) {
        show(text);
    }

    public static void showTip(String text) {
        show(text);
    }
}
