/*
 * Sends a heartbeat message to a room conversation every ten seconds while the service is started.
 * onStartCommand builds the C2C sender, reads the heartbeat from the intent extra and starts a
 * Timer chosen by the heartbeat's type. The timer thread only posts message 0 to a main-looper
 * Handler, which then sends the heartbeat on the main thread. onDestroy stops the timer.
 */
package com.mm.michat.liveroom.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.liveroom.model.LiveTakeTwoHeart;
import com.tencent.TIMConversationType;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.C2CConversation;
import unnamed.ChatConfig;
import unnamed.HttpCallback;
import unnamed.LogUtil;

public class LiveTakeTwoService extends Service {
    /**
     * Intent extra key under which callers put the heartbeat parcelable.
     */
    public static String EXTRA_HEART="LiveTakeTwoService";
    String TAG="LiveTakeTwoService";
    LiveTakeTwoHeart heart;
    Timer timer = null;
    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {

        // Cancels the timer so no heartbeat is posted after the service is gone.
        stopTimer();
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all setup, leaving any earlier sender, heartbeat and timer as they
        // were.
        if(intent != null){
            initMessageSender();
            heart= intent.getParcelableExtra(EXTRA_HEART);
            startTimer(heart.type);

        }
        return super.onStartCommand(intent,flags,startId);
    }


    C2CConversation messageSender = null;

    void initMessageSender() {
        // Bound to the conversation id in ChatConfig.ROOM_ID at start time. Each start replaces
        // the old sender with a new one.
        messageSender = new C2CConversation(ChatConfig.ROOM_ID, TIMConversationType.C2C);
    }
    /**
     * Runs on the application's main looper, so each send happens off the timer thread.
     */
    Handler handler=new Handler(MiChatApplication.getInstance().getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    sendHeartbeat();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void sendHeartbeat() {
        // Skips the send when no heartbeat was read.
        if (heart != null)
            sendMessage(new CustomMessage(heart));
    }

    private void sendMessage(final ChatMessage heartMsg) {
        messageSender.sendMessage(heartMsg, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((ChatMessage) data);
            }

            public void handleSuccess(ChatMessage data) {
                Log.i(TAG, "sendMessage onSuccess" + data);
                LogUtil.log(TAG, "start send live heart onSuccess");
            }



            @Override
            public void onFail(int errCode, String errInfo) {
                LogUtil.log(TAG, "start send live heart onFail");
                Log.i(TAG, "sendMessage failed  error = " + errCode + " msessage = " + errInfo);
            }
        });
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    public void startTimer(int type) {
        // Cancels any earlier timer first, so repeated starts never leave two schedules running.
        stopTimer();
        timer = new Timer();
        // Types 0 and 1 both fire first after 100 ms and then every 10000 ms, e.g. at 0.1 s, 10.1
        // s and 20.1 s. Any other type leaves the new timer with no task.
        if (type == 0)
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                    LogUtil.log(TAG, "start send taketwo live heart");
                    Log.i(TAG, "send live  heart");
                }
            }, 100, 10000);

        if (type == 1)
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                    LogUtil.log(TAG, "start send live heart");
                    Log.i(TAG, "send live  heart");
                }
            }, 100, 10000);
    }
}
