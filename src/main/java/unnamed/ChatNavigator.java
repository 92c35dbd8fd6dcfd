/*
 * Static helpers that start the chat screen, the video player, the app's launch entry and its home
 * screen. Four of the five chat entries take an OtherUserInfoReqParam, put it under the
 * "personal_info" extra and stop with an error log when it is null. openChatFromUserId and
 * openHomeActivity take only an id, build the user object themselves and start through the
 * application context with FLAG_ACTIVITY_NEW_TASK.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.chat.ui.activity.PlayVideoActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;

import org.greenrobot.eventbus.EventBus;

public class ChatNavigator {

    /**
     * 带会话索引的聊天页面跳转
     */
    public static void navToChatWithIndex(Activity activity, OtherUserInfoReqParam personalInfo, int conversationIndex) {
        // A null user aborts navigation with only a log entry; nothing is started.
        if (personalInfo == null) {
            AppLogger.logError("ChatIntentManager", "跳转聊天页面1personalInfo==null");
            return;
        }
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", personalInfo);
        // The index travels under its own key, "Conversation_index", beside the user object.
        intent.putExtra("Conversation_index", conversationIndex);
        AppLogger.logInfo("ChatIntentManager", "navToMiChatActivity001");
        activity.startActivity(intent);
    }

    /**
     * 捕获异常的聊天页面跳转
     */
    public static void navToChatSafely(Activity activity, OtherUserInfoReqParam personalInfo) {
        try {
            if (personalInfo == null) {
                AppLogger.logError("ChatIntentManager", "跳转聊天页面2personalInfo==null");
                return;
            }

            // If a chat screen is already on the activity stack, an ImMessageListener event is
            // posted on the default EventBus before the new launch is started.
            if (ActivityStack.getInstance().hasChatActivity()) {
                EventBus.getDefault().post(new ImMessageListener());
            }

            Intent intent = new Intent(activity, MiChatActivity.class);
            intent.putExtra("personal_info", personalInfo);

            // When the caller is itself the chat screen, the launch goes through the application
            // context instead, which has no task of its own and so needs FLAG_ACTIVITY_NEW_TASK.
            if (activity.getClass().getName().equals(MiChatActivity.class.getName())) {
                MiChatApplication.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception during the lookup or launch is logged by its message and swallowed, so
            // the caller gets no signal that navigation failed.
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 带额外数据的聊天页面跳转
     */
    public static void navToChatWithExtra(Activity activity, OtherUserInfoReqParam personalInfo, String extraData) {
        if (personalInfo == null) {
            AppLogger.logError("ChatIntentManager", "跳转聊天页面3personalInfo==null");
            return;
        }
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", personalInfo);
        // The extra data has its own key, so the user object under "personal_info" stays.
        intent.putExtra("extra_data", extraData);
        activity.startActivity(intent);
    }

    /**
     * 打开视频播放页面
     *
     * @param activity 上下文Activity
     * @param videoPath 视频路径
     */
    public static void openVideoPlayer(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        // The path is passed on as given; no null or empty check happens here.
        intent.putExtra("video_path", videoPath);
        activity.startActivity(intent);
    }

    /**
     * 根据用户ID跳转到聊天窗口
     *
     * @param userId 目标用户ID
     */
    public static void openChatFromUserId(String userId) {
        // An id that StringUtils.isEmpty rejects stops here with only a log.
        if (StringUtils.isEmpty(userId)) {
            AppLogger.logError("ChatIntentManager", "跳转聊天页面4m_userId==null");
            return;
        }
        OtherUserInfoReqParam personalInfo = new OtherUserInfoReqParam();
        // Only userid is set; the other fields of the user object keep their defaults.
        personalInfo.userid = userId;

        Intent intent = new Intent(MiChatApplication.getContext(), MiChatActivity.class);
        intent.putExtra("personal_info", personalInfo);
        // setFlags replaces any earlier flags; NEW_TASK is needed because the application context
        // has no task, and REORDER_TO_FRONT brings an existing chat screen in the task to the
        // front instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        MiChatApplication.getContext().startActivity(intent);
    }


    /**
     * 基本聊天页面跳转
     */
    public static void navToChatSimple(Activity activity, OtherUserInfoReqParam personalInfo) {
        if (personalInfo == null) {
            AppLogger.logError("ChatIntentManager", "跳转聊天页面5personalInfo==null");
            return;
        }

        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", personalInfo);
        activity.startActivity(intent);
    }

    /**
     * 检查Activity是否存活
     */
    public static boolean isActivityAlive(Activity activity) {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1); on older versions this
        // method reports every activity as not alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return false;
    }

    /**
     * 启动应用主入口
     */
    public static void launchMiChatApp() {
        // The launch intent is looked up by package name and started through the application
        // context.
        Intent intent = MiChatApplication.getContext().getPackageManager().getLaunchIntentForPackage("com.mm.michat");
        MiChatApplication.getContext().startActivity(intent);
    }


    /**
     * 打开首页并传入用户信息
     */
    public static void openHomeActivity(String userId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Targets the home screen by explicit package and class name rather than by a class
        // literal.
        intent.setComponent(new ComponentName("com.mm.michat", "com.mm.michat.home.ui.activity.HomeActivity"));

        // 构建OtherUserInfoReqParam对象
        OtherUserInfoReqParam personalInfo = new OtherUserInfoReqParam();
        personalInfo.userid = userId;

        // 将用户对象传递到指定页面
        intent.putExtra("personal_info", personalInfo);

        // 由于Application Context没有Activity的特性，需要设置FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        MiChatApplication.getContext().startActivity(intent);
    }
}
