/*
 * Sends a heartbeat chat message to the call partner every ten seconds while a call runs.
 * onStartCommand takes a CallHeart from the intent, builds a one-to-one conversation from its
 * friendid and restarts a Timer. The Timer thread posts message 0 to a main-looper Handler, which
 * wraps the CallHeart in a CustomMessage and sends it through the conversation. The timer and the
 * conversation are static fields that each start replaces. A "stopself" string posted on the
 * EventBus stops the service, and onDestroy cancels the timer and unregisters.
 */
package com.mm.michat.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.tencent.TIMConversationType;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.C2CConversation;
import unnamed.DebugLog;
import unnamed.HttpCallback;
import unnamed.LogUtil;
import unnamed.StringUtils;

//通话中的心跳信息
public class CallHeartService extends Service {

    /**
     * Intent extra key under which the starter must put the CallHeart parcelable.
     */
    public static String callHeartExtra = "callheart";

    String TAG = "CallHeartService";
    /**
     * Static and replaced on each start, so a new start cancels the previous schedule before
     * creating its own.
     */
    public static Timer heartTimer = null;
    String userId = "";

    CallHeart callHeart = new CallHeart();
    /**
     * Set by createConversation before the timer starts; sendMessage reads it on every tick.
     */
    public static C2CConversation conversation = null;

    /**
     * Bound to the main looper so each send runs on the main thread instead of the Timer thread.
     */
    Handler heartHandler = new Handler(MiChatApplication.getInstance().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 0 is the only value the timer task posts.
                case 0:
                    sendHeartMessage();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread; every String event reaches this method, but only "stopself" acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(String msg) {
        // Stops the service; its onDestroy then cancels the heartbeat timer.
        if (msg.equals("stopself")){
            LogUtil.info("stopcallheartservice");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.deBug(TAG, "心跳service=onDestroy");
        LogUtil.debug("ILiveSDKManager", "onDestroy");
        // Cancelled before teardown so the timer posts no further ticks to the handler.
        stopHeartTimer();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent, callHeart and userId keep their current values, so a fresh instance
        // keeps userId empty and starts no heartbeat.
        if (intent != null) {
            callHeart = intent.getParcelableExtra(callHeartExtra);
            userId = callHeart.friendid;
        } else {
            DebugLog.deBug(TAG, "心跳获取的intent为空，心跳消息没有发送");
        }
        Log.d(TAG, "onStartCommand() userId = " + userId);
        // An empty friend id creates no conversation and starts no timer.
        if (!StringUtils.isEmpty(userId)) {
            createConversation(userId);
            startHeartTimer();
        } else {
            DebugLog.deBug(TAG, "心跳发送userid为空，心跳消息没有发送");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    void createConversation(String userId) {
        conversation = new C2CConversation(userId, TIMConversationType.C2C);
    }

    public void sendHeartMessage() {
        if (callHeart != null) {
            sendMessage(new CustomMessage(callHeart));
        } else {
            DebugLog.deBug(TAG, "callHeart为null，心跳消息没有发送");
        }
    }

    /**
     * The outcome is only logged; a failed send is not retried, and the next tick sends a new
     * heartbeat.
     */
    private void sendMessage(final ChatMessage message) {
        conversation.sendMessage(message, new HttpCallback() {
            @Override
            public void onSuccess(final Object data) {
                logSuccess((ChatMessage) data);
            }

            public void logSuccess(ChatMessage msg) {
                Log.i(TAG, "sendMessage onSuccess" + msg);
            }

            @Override
            public void onFail(int code, final String msg) {
                Log.i(TAG, "sendMessage failed  error = " + code + " msessage = " + msg);
            }
        });
    }

    /**
     * Synchronized with startHeartTimer so a cancel and a reschedule cannot interleave; nulling
     * the field makes a second call a no-op.
     */
    public synchronized void stopHeartTimer() {
        LogUtil.debug("ILiveSDKManager", "stopHeartTimer");

        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    /**
     * Cancels any running timer first, so repeated onStartCommand calls never stack two schedules.
     */
    public synchronized void startHeartTimer() {
        stopHeartTimer();

        heartTimer = new Timer();
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                heartHandler.sendEmptyMessage(0);
                Log.i(TAG, "send calling heart");
            }
        }, 2 * 1000, 10 * 1000);
    }

}
