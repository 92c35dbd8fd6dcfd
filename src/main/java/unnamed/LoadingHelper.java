package unnamed;

import com.mm.michat.common.base.MichatBaseActivity;

import java.lang.ref.WeakReference;

/** The loading dialog of the screen that asked for it last (MichatBaseActivity.showLoading). */
public class LoadingHelper {

    /**
     * Weak, so a closed screen is not kept alive by a dialog it once showed. Only the last screen
     * asked is remembered.
     */
    private static WeakReference<MichatBaseActivity> shownOn;

    public static void showLoading(MichatBaseActivity activity, String text) {
        activity.showLoading(text);
        shownOn = new WeakReference<>(activity);
    }

    /** Shows the new text on the loading dialog that is up. */
    public static void updateLoading(String text) {
        // Nothing shows if no dialog was asked for or its screen is finishing or gone.
        MichatBaseActivity activity = shownOn == null ? null : shownOn.get();
        if (activity != null && !activity.isFinishing()) {
            activity.showLoading(text);
        }
    }

    public static void hideLoading() {
        MichatBaseActivity activity = shownOn == null ? null : shownOn.get();
        if (activity != null) {
            activity.dismissLoading();
        }
        // Cleared even when the screen is gone, so a later updateLoading shows nothing.
        shownOn = null;
    }
}
