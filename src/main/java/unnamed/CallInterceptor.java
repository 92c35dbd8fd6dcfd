/*
 * Keeps a static list of intercepted and incoming call records, posts or cancels a single
 * incoming-call notification, and later acts on the newest record. Records are stored by
 * addInterceptCall or addIncomingCall only while CallStateChecker reports an active call state.
 * handleScreenEvent and stopRingtone then read the last list entry, rejecting it when its callId
 * is not positive or it is at least callTimeoutMillis old. handleScreenEvent opens the matching
 * call screen, and stopRingtone vibrates and restarts the call ringtone. clearInterceptCalls
 * empties the list and cancels the notification posted by showIncomingNotification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.chat.bean.InterceptCallBean;
import com.tencent.callsdk.ILVIncomingNotification;
import com.wang.avi.R;

import java.util.ArrayList;
import java.util.List;

public class CallInterceptor {
    private static String TAG = "\u9012\u975b\u52c3\u9f7f\u90ce\u52c3\u6324\u822a";
    /**
     * Shared by showIncomingNotification and clearInterceptCalls, so posting again replaces the
     * previous call notification and cancelling removes it.
     */
    private static int notificationId = 188;
    /**
     * Created lazily by the add methods and never shrunk except by clearInterceptCalls; readers
     * treat the last element as the current call.
     */
    public static List<InterceptCallBean> interceptCalls;
    /**
     * Looked up again from the application context before every use, so it is never read before
     * being assigned.
     */
    private static NotificationManager notificationManager;
    private static boolean isInterceptEnabled() {
        return CallStateChecker.isInCall();
    }

    /**
     * True only on devices whose manufacturer matches case-insensitively and when
     * CallAlertController does not report suppression for the application context.
     */
    private static boolean isOppoNotifyNeeded() {
        return Build.MANUFACTURER.equalsIgnoreCase("OPPO") && !CallAlertController.isSuppressed(MiChatApplication.getInstance());
    }

    /**
     * Records a call only when a call is active or the manufacturer-specific alert applies;
     * otherwise it returns without creating the list.
     */
    public static void addInterceptCall(int callType, long timestamp, int callId, String userId, String userInfo) {
        if (!isInterceptEnabled()) {
            if (!isOppoNotifyNeeded()) {
                return;
            }
        }
        if (interceptCalls == null) {
            interceptCalls = new ArrayList<>();
        }
        InterceptCallBean interceptCallBean = new InterceptCallBean();
        interceptCallBean.setUserId(userId);
        interceptCallBean.setCallId(callId);
        interceptCallBean.setCallType(callType);
        interceptCallBean.setTimestamp(timestamp);
        interceptCallBean.setUserInfo(userInfo);
        interceptCalls.add(interceptCallBean);
    }

    /**
     * The list is created before the state check, so it is non-null afterwards even when no record
     * is added.
     */
    public static void addIncomingCall(int callType, long timestamp, int callId, ILVIncomingNotification iLVIncomingNotification, int isScreenOn, boolean isForeground) {
        if (interceptCalls == null) {
            interceptCalls = new ArrayList<>();
        }
        // Adds the record only if any one of the in-call, ringing, dialing or connecting checks
        // passes.
        if (!CallStateChecker.isInCall()) {
            if (!CallStateChecker.isRinging()) {
                if (!CallStateChecker.isDialing()) {
                    if (!CallStateChecker.isConnecting()) {
                        return;
                    }
                }
            }
        }
        InterceptCallBean interceptCallBean = new InterceptCallBean();
        interceptCallBean.setUserId(iLVIncomingNotification.getSponsorId());
        interceptCallBean.setCallId(callId);
        interceptCallBean.setCallType(callType);
        interceptCallBean.setCallScene(iLVIncomingNotification.getNotifDesc());
        interceptCallBean.setTimestamp(timestamp);
        interceptCallBean.setUserInfo(iLVIncomingNotification.getUserInfo());
        interceptCallBean.setIsScreenOn(isScreenOn);
        interceptCallBean.setForeground(isForeground);
        interceptCallBean.setIncomingNotification(iLVIncomingNotification);
        interceptCalls.add(interceptCallBean);
        // A call received while the app is in the foreground is stored but gets no system
        // notification.
        if (isForeground) {
            return;
        }
        // The title is the caller nickname from the userInfo JSON, falling back to the app name
        // when parsing yields null or an empty nickname; callType 1 selects the voice-call text
        // and any other value the video-call text.
        SendCallCustomParam customParam = parseCustomParam(iLVIncomingNotification.getUserInfo());
        showIncomingNotification(customParam == null || StringUtils.isEmpty(customParam.nickname) ? MiChatApplication.getInstance().getResources().getString(R.string.app_name) : customParam.nickname, callType == 1 ? "有新的语音来电" : "有新的视频来电", callId, iLVIncomingNotification);
    }

    /**
     * Returns null for an empty userInfo or for JSON that Gson cannot parse, logging the exception
     * instead of throwing it.
     */
    private static SendCallCustomParam parseCustomParam(String userInfo) {
        SendCallCustomParam sendCallCustomParam = null;
        try {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(userInfo)) {
                sendCallCustomParam = gson.fromJson(userInfo, SendCallCustomParam.class);
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return sendCallCustomParam;
    }

    public static void clearInterceptCalls() {
        // When the list was never created, the notification is not cancelled either.
        if (interceptCalls != null) {
            interceptCalls.clear();
            LogUtil.d("TokenListener","cleanAcceptCallList");
            // 알림 삭제.
            notificationManager = (NotificationManager) MiChatApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Acts only on the most recent record and only while a call state is active.
     */
    public static void handleScreenEvent(String screenState) {
        if (interceptCalls != null) {
            if (interceptCalls.size() > 0) {
                int size = interceptCalls.size();
                if (!CallStateChecker.isInCall()) {
                    if (!CallStateChecker.isRinging()) {
                        if (!CallStateChecker.isDialing()) {
                            if (!CallStateChecker.isConnecting()) {
                                return;
                            }
                        }
                    }
                }
                // Each field is read from the same last entry, so an older record is never
                // launched.
                int callId = interceptCalls.get(size - 1).getCallId();
                int callType = interceptCalls.get(size - 1).getCallType();
                String userId = interceptCalls.get(size - 1).getUserId();
                String userInfo = interceptCalls.get(size - 1).getUserInfo();
                long timestamp = interceptCalls.get(size - 1).getTimestamp();
                String callScene = interceptCalls.get(size - 1).getCallScene();
                int isScreenOn = interceptCalls.get(size - 1).getIsScreenOn();
                boolean isForeground = interceptCalls.get(size - 1).isForeground();
                ILVIncomingNotification incomingNotification = interceptCalls.get(size - 1).getIncomingNotification();
                long currentTimeMillis = System.currentTimeMillis();
                // Example with the 30000 ms default: a record stored at T is launched when the
                // event arrives at T+12000, but not at T+30000.
                if (callId <= 0 || currentTimeMillis - timestamp >= CallInterceptor.callTimeoutMillis) {
                    CallStateChecker.isDialing();
                    return;
                }
                LogUtil.i("TokenListener", "callId=" + callId);
                LogUtil.i("TokenListener", "isScreenOn=" + isScreenOn);
                LogUtil.d("TokenListener","isForeground == "+AppStatusMonitor.getInstance().isForeground());
                // isScreenOn 0 marks a call recorded while the screen was off, so the call screen
                // opens only on a "ScreenOn" event; otherwise it opens only if the call activity
                // is not visible.
                if (isScreenOn == 0) {
                    LogUtil.i("TokenListener", "isScreenOn222222=" + isScreenOn);
                    if (screenState.equals("ScreenOn")) {
                        LogUtil.i("TokenListener", "isScreenOn333333=" + isScreenOn);
                        // Type 1 opens the voice screen and sets callMode 1. A video call whose
                        // scene equals matchVideoType is opened through the stored incoming
                        // notification, and any other video call through the video screen; both
                        // set callMode 2.
                        if (1 == callType) {
                            CallLauncher.launchVoiceCall(ActivityStack.getCurrent().getTopActivity(), callId, userId, userInfo, callScene, -1);
                            MiChatApplication.callMode = 1;
                        } else if (!StringUtils.isEmpty(callScene) && callScene.equals(ChatConstants.matchVideoType)) {
                            CallLauncher.launchIncomingCall(ActivityStack.getCurrent().getTopActivity(), callId, incomingNotification, -1);
                            MiChatApplication.callMode = 2;
                        } else {
                            CallLauncher.launchVideoCall(ActivityStack.getCurrent().getTopActivity(), callId, userId, userInfo, callScene, -1);
                            MiChatApplication.callMode = 2;
                        }
                    }
                } else {
                    LogUtil.i("TokenListener", "isCallActivityStandUp=" + (!CallActivityChecker.isActivityVisible()));
                    if (!CallActivityChecker.isActivityVisible()) {
                        if (1 == callType) {
                            CallLauncher.launchVoiceCall(ActivityStack.getCurrent().getTopActivity(), callId, userId, userInfo, callScene, -1);
                            MiChatApplication.callMode = 1;
                        } else if (!StringUtils.isEmpty(callScene) && callScene.equals(ChatConstants.matchVideoType)) {
                            CallLauncher.launchIncomingCall(ActivityStack.getCurrent().getTopActivity(), callId, incomingNotification, -1);
                            MiChatApplication.callMode = 2;
                        } else {
                            CallLauncher.launchVideoCall(ActivityStack.getCurrent().getTopActivity(), callId, userId, userInfo, callScene, -1);
                            MiChatApplication.callMode = 2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Age limit in milliseconds shared by handleScreenEvent and stopRingtone; being public and
     * mutable, a change affects both.
     */
    public static int callTimeoutMillis = 30000;

    /**
     * Applies the same validity rules to the last record, but accepts only in-call, ringing or
     * dialing, not connecting.
     */
    public static void stopRingtone() {
        if (interceptCalls != null) {
            if (interceptCalls.size() > 0) {
                int size = interceptCalls.size();
                if (!CallStateChecker.isInCall()) {
                    if (!CallStateChecker.isRinging()) {
                        if (!CallStateChecker.isDialing()) {
                            return;
                        }
                    }
                }
                int callId = interceptCalls.get(size - 1).getCallId();
                int callType = interceptCalls.get(size - 1).getCallType();
                String userId = interceptCalls.get(size - 1).getUserId();
                String userInfo = interceptCalls.get(size - 1).getUserInfo();
                long timestamp = interceptCalls.get(size - 1).getTimestamp();
                long currentTimeMillis = System.currentTimeMillis();
                if (callId > 0 && currentTimeMillis - timestamp < callTimeoutMillis) {
                    // Vibration and ringtone are gated separately by system settings equal to 1,
                    // so either can run without the other.
                    if (SharedPrefs.getSysSettingInt(SharedPrefs.newCallVibrator) == 1) {
                        VibrationHelper.vibrate(true);
                    }
                    if (SharedPrefs.getSysSettingInt(SharedPrefs.newCallVoice) == 1) {
                        try {
                            // Stopping first keeps a second ringtone from overlapping one already
                            // playing; any playback failure is ignored.
                            RingtonePlayer.stop();
                            RingtonePlayer.play(RingtonePlayer.RINGTONE_CALL);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a high-priority notification that reopens the app through CallLauncher's intent for
     * this callId.
     */
    public static void showIncomingNotification(String title, String content, int callId, ILVIncomingNotification iLVIncomingNotification) {
        LogUtil.d("TokenListener","sendNotification");
        Notification.Builder builder = new Notification.Builder(MiChatApplication.getInstance());
        Intent intent = CallLauncher.createIntent(MiChatApplication.getInstance(), callId, iLVIncomingNotification, -1);
        // The launcher category, MAIN action and task flags let a tap bring the existing task
        // forward instead of only stacking a new activity.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction("android.intent.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_UPDATE_CURRENT puts this call's extras into the reused PendingIntent; Android 12 and
        // later reject a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(MiChatApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setContentTitle(title).setContentText(content).setContentIntent(contentIntent).setTicker(title + ":" + content).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).setDefaults(Notification.DEFAULT_ALL).setSmallIcon(com.mm.michat.R.drawable.app_logo);
        // Android 8.0 and later require a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("yonghuxiaoxi");
        }
        notificationManager = (NotificationManager) MiChatApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }
}
