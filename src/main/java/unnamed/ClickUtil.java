package unnamed;

import android.os.SystemClock;

/**
 * Tells a repeated tap on the same view within a second from a real one.
 */
public class ClickUtil {
    private static final long INTERVAL = 1000;
    private static int lastId;
    private static long lastTime;

    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // Only the same id counts: A then B then A is never fast. Every call updates the time, so
        // a steady run of quick taps stays fast.
        boolean fast = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
