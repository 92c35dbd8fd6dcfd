package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, and how many are started, as the application's
 * lifecycle reports them.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Made at class load, so getInstance is never null. init replaces it, so an instance fetched
     * before init tracks nothing.
     */
    private static ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private int started;

    public static ActivityStack getInstance() {
        return instance;
    }

    /** Starts tracking the application's activities (from the application's onCreate). */
    public static void init(Application application) {
        instance = new ActivityStack();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public Activity getTopActivity() {
        // The most recently created activity still alive, which need not be the resumed one.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Whether an activity of the class is open and not finishing. */
    public boolean isActivityOpen(String className) {
        for (Activity activity : activities) {
            // A finishing activity stays in the list until onActivityDestroyed, so it is skipped
            // here.
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A recreated activity, such as after rotation, is a new object: the old one is removed
        // and the new one added.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /** Activities started and not yet stopped. */
    int startedCount() {
        // 0 means no activity is started, so the app is in the background.
        return started;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The next activity starts before the previous one stops, so the count doesn't dip to 0
        // when moving between screens.
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
