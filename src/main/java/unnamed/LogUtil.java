/*
 * Thin wrappers over android.util.Log. Forms with one argument use the tag "michat", and forms
 * with two take the caller's tag. String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag unless a tag is given.
 */
public class LogUtil {

    private static final String TAG = "michat";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * log, debug and info are aliases: log and debug write at debug level, info at info level, and
     * logError at error level.
     */
    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        e(msg);
    }
}
