/*
 * Asks the system ActivityManager, reached through the application singleton, about what is
 * currently in front. isTopActivity reports whether the top task's activity class name contains
 * the TAG text. getTopActivityName returns that class name. getTopActivityInfo returns a new
 * TopActivityHelper whose two public fields carry the package and class. Each method looks the
 * service up again, and the methods share no state besides TAG.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;

import java.util.List;

public class TopActivityHelper {
    public String packageName = "";
    public String className = "";
    private static String TAG = "\u9012\u975b\u52c3\u90ce\u9f7f\u822a\u52c3\u6324";


    public static boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        Log.i(TAG, "isTopActivity = " + cn.getClassName());
        // True only when the top activity's fully qualified class name contains the TAG string as
        // a substring; TAG is also used as the log tag.
        boolean isTop = cn.getClassName().contains(TAG);
        Log.i(TAG, "isTop = " + isTop);
        return isTop;
    }


    public static TopActivityHelper getTopActivityInfo() {
        ActivityManager manager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        TopActivityHelper componentInfo = new TopActivityHelper();
        // On API 21 and later only the first entry of the running process list is checked; if it
        // is in the foreground, its process name goes into packageName and className stays empty,
        // otherwise both fields keep their empty defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上用进程信息
            List processes = manager.getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) processes.get(0);
            if (processInfo != null && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                componentInfo.packageName = processInfo.processName;
                componentInfo.className = "";
            }
        } else {
            ActivityManager.RunningTaskInfo cinfo = manager.getRunningTasks(1).get(0);
            componentInfo.packageName = cinfo.topActivity.getPackageName();
            componentInfo.className = cinfo.topActivity.getClassName();
        }
        Log.i(TAG, "TopActivityInfo = " + componentInfo.className);
        return componentInfo;
    }

    public static String getTopActivityName() {
        ActivityManager manager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName topActivity = manager.getRunningTasks(1).get(0).topActivity;
        String name = topActivity.getClassName();
        Log.i(TAG, "getTopActivityName = " + name);
        return name;
    }


}
