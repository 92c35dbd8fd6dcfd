package com.mm.michat.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;

import unnamed.ActivityStack;

/**
 * The application: the app-wide context, and the call and screen flags that the screens read.
 */
public class MiChatApplication extends Application {

    /**
     * Set in onCreate; before that getInstance returns null and getContext can't work.
     */
    private static MiChatApplication instance;

    /** Non-zero while a call runs. */
    public static int inCallFlag = 0;
    /** Non-zero while the screen is on. */
    public static int isScreenOn = 1;
    /** "1" while the app is under store review or payment checks are off: paid features hide. */
    public static String isappcheck = "0";
    public static String paymentCheck = "0";

    public static MiChatApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.init(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered for the application's whole life, with no unregister.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isScreenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction()) ? 1 : 0;
            }
        }, filter);
    }
}
