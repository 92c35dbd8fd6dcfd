/*
 * Wakes the screen and shows an activity over the lock screen, changes that window's brightness,
 * and turns the keyguard off. keepScreenOn and releaseWakeLock share the three static fields. The
 * first caches a power manager and a five-second wake lock. The second releases the lock and
 * clears the fields, so the next keepScreenOn builds them again.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import com.mm.michat.app.MiChatApplication;

/**
 * 关于屏幕的相关操作如锁屏，解锁等
 */

public class ScreenUtil {

    public static PowerManager powerManager;
    /**
     * Stays non-null from the keepScreenOn call that built it until releaseWakeLock, so calls in
     * between only add window flags.
     */
    public static PowerManager.WakeLock wakeLock;
    public static boolean wakeLockHeld;

    public static void disableKeyguard(){
        KeyguardManager km = (KeyguardManager) MiChatApplication.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // A new lock object is made on each call and is not kept, so nothing here can re-enable
        // the keyguard later.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
    }

    /**
     * Clears both cached fields so the next keepScreenOn call builds a new wake lock and acquires
     * it again. A timed lock that has already run out is not released again, so the fields are
     * cleared all the same.
     */
    public static void releaseWakeLock() {
        try {
            if (wakeLock != null) {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                wakeLockHeld = false;
                wakeLock = null;
            }
            if (powerManager != null) {
                powerManager = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 最好在用WakeLock的类的onDestroy里release掉，可以避免Activity退出了但是唤醒锁未释放的情况
     */
    public static void keepScreenOn(Activity activity) {
        // These flags let the window show over the lock screen, dismiss the keyguard, turn the
        // screen on, and keep it on while the window is visible.
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        activity.getWindow().addFlags(flags);
        if (powerManager == null) {
            powerManager = (PowerManager) MiChatApplication.getContext().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        }
        if (wakeLock == null) {
            // 点亮屏幕，释放后屏幕再亮一会
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE , "TAG");
            if (!wakeLockHeld) {
                // Timed acquire: the system drops the lock after 5000 ms, yet wakeLockHeld stays
                // true.
                wakeLock.acquire(5000);//保持5秒
            }
            wakeLockHeld = true;
        }
    }

    public static void setScreenBrightness(Activity mActivity, float value) {
        if (mActivity != null) {
            LogUtil.d("SCREENTEST", "3亮度变化" + value);
            final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // Window brightness runs from 0 to 1, and a negative value follows the system setting.
            params.screenBrightness = value;
            mActivity.getWindow().setAttributes(params);
        }
    }

    public static void dimScreen(Activity mActivity) {
        if (mActivity != null) {
            final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // 0.001 on the 0-to-1 scale is nearly dark but above zero, and with the keep-on flag
            // the screen dims without timing out.
            params.screenBrightness = 0.001f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    public static void clearKeepScreenOn(Activity mActivity) {
        if (mActivity != null) {
            // Only the keep-on flag is cleared, so a brightness set above stays on the window.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
