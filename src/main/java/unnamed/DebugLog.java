/*
 * Writes debug lines to Android's log, a null message as "null".
 */
package unnamed;

import android.util.Log;

/**
 * Debug log lines.
 */
public class DebugLog {

    public static void deBug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
