package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in front: some activity of it is started and not yet stopped.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    private static ForegroundManager instance = new ForegroundManager();
    private int started;

    public static ForegroundManager getInstance() {
        return instance;
    }

    /** Starts following the application's activities (from the application's onCreate). */
    public static void init(Application application) {
        instance = new ForegroundManager();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
