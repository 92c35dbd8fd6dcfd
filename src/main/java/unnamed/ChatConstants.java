/*
 * Holds shared string tags for chat, live, store and other content kinds, gender codes and integer
 * option codes, plus one factory that applies a common style to a wheel-picker dialog. Most tags
 * are public static but not final, so any class can reassign them at runtime. The style uses only
 * app resources and the application context.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import cn.qqtheme.framework.widget.WheelView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;

public class ChatConstants {
    public static final String KEY = "download_ID";
    /*
     * 视频类型
     */
    public static String videoType = "video";
    /*
     * 音频类型
     */
    public static String soundType = "sound";
    /*
     * 链接类型
     */
    public static String linkType = "link";
    /*
     * 商城类型
     */
    public static String storeType = "store";
    /*
     * 消息类型
     */
    public static String messageType = "message";
    /*
     * 消息背包类型
     */
    public static String messageKnapsackType = "message_knapsack";


    public static final String systemSettingTag = "systemsetting";

    public static String encodedConfig = "UzhBU0QyMlk=";

    public static final String wifiDownloadSwitchKey = "wifi_download_switch";

    // 默认
    public static String defaultString = "";

    public static String serviceId = "3382672204";

    /**
     * 背包
     */
    public static String liveKnapsackType = "live_knapsack";

    /**
     * 直播回放
     */
    public static String livePlaybackType = "live_playback";

    /**
     * 动态
     */
    public static String trendType = "trend";

    /**
     * 直播
     */
    public static String liveType = "live";

    /**
     * 勋章墙
     */
    public static String medalsType = "medals";

    /**
     * 短视频
     */
    public static String shortVideoType = "shortvideo";

    public static final String likeType = "like";

    public static final String allType = "all";


    /**
     * 匹配的视频
     */
    public static String matchVideoType = "matchvideo";

    /**
     * 短链接
     */
    public static String shortLinkType = "shortlink";

    /**
     * 快捷
     */
    public static String fastType = "fast";

    public static String missCallType = "misscall";

    public static String shorVideoType = "shorvideo";

    /**
     * 视频通话
     */
    public static String callType = "call";
    /**
     * 守护
     */
    public static String guardType = "guard";

    public static String giftWallType = "giftwall";

    /**
     * Same text as messageType and notificationType, so a string comparison cannot tell these
     * three tags apart.
     */
    public static String chatMessageType = "message";

    /**
     * Equals storeType, so code that matches on "store" treats the two as one.
     */
    public static String storeCategory = "store";

    public static String liveNewType = "live_new";

    public static String wishListType = "wish_list";

    public static String supremeKnapsackType = "supreme_knapsack";

    public static String liveMode = "liveMode";

    // 消息
    public static String notificationType = "message";

    public static String userInfoType = "userinfo";

    public static String simulaterType = "simulater";

    /**
     * Gender codes are strings, "1" for MAN and "2" for LADY, so they are compared with equals,
     * not as numbers.
     */
    public final static String MAN = "1";//男性
    public static final int optionNone = 0;

    public final static String LADY = "2";//女性

    public static final int optionPrimary = 1;
    public static final int optionSecondary = 2;
    public static final int optionTertiary = 1;

    /**
     * Styles the dialog the caller has already built and returns that same instance, so the call
     * can be chained. It creates no new dialog, and the caller still has to show it.
     */
    public static WheelDialog createWheelDialog(WheelDialog dialog) {
        // The application context is enough here because it is only used to read colours and
        // convert dp sizes. No activity is needed.
        Context context = MiChatApplication.getContext();
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        // A ratio of 1f lets the divider span the full width of the wheel.
        config.setRatio(1f);
        config.setColor(context.getResources().getColor(R.color.primaryDividerColor));
        dialog.setDividerConfig(config);
        //设置选择项分割线颜色
        dialog.setLineColor(context.getResources().getColor(R.color.primaryDividerColor));
        //设置选择项字体颜色
        dialog.setTextColor(context.getResources().getColor(R.color.TextColorPrimary));
        //设置确定按钮文字颜色
        dialog.setSubmitTextColor(context.getResources().getColor(R.color.agreementcolor));
        //设置取消按钮文字颜色
        dialog.setCancelTextColor(context.getResources().getColor(R.color.agreementcolor));
        //设置标题分割线颜色
        dialog.setTopLineColor(context.getResources().getColor(R.color.divider_color));
        //居中显示
        dialog.setGravity(Gravity.CENTER);
        //设置内边距
        dialog.setPadding(DensityUtils.dp2px(context, 8F));
        //设置对话框的大小
        dialog.setSize(DensityUtils.dp2px(context, 300f), DensityUtils.dp2px(context, 225f));

        // A tap outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

}
