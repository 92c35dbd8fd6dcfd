/*
 * Central list of compile-time constants: string identifiers for message and event types, and a
 * block of numeric codes. Being static final strings and ints, their values are inlined into any
 * class that reads them, so changing one requires recompiling those classes.
 */
package unnamed;

/**
 * Has no instance members; every member is a static constant read through the class name.
 */
public class MessageTypes {
    //支付消息
    public static final String MSG_PAY = "MsgPay";

    //撤回消息
    public static final String REVOKE_MSG = "RevokeMsg";

    //维持IM长连接心跳
    public static final String KEEP_ALIVE = "keep_alive";
    //语音识别
    public static final String VOICE_RECOG = "voice_recog";

    //普通消息
    public static final String COMMON_MSG = "common_msg";
    public static final String CALL_MSG = "call_msg";
    //定制消息（位置消息）
    public static final String EXT_LOCATION_DATA = "ext_LocationData";
    //定制消息（小游戏）
    public static final String EXT_SMALL_GAME = "ext_SmallGame";

    //活动消息
    public static final String ACTIVITY = "activity";

    public static final String RANK = "rank";

    //有偿私密照消息
    public static final String ASK_PHOTO_PAY = "askPhotoPay";
    //私密照消息
    public static final String ASK_PHOTO = "askPhoto";
    //语音消息
    public static final String VOICE = "voice";
    //视频消息
    public static final String VIDEO = "video";
    //购买紫色vip消息
    public static final String BUY_PURPLE_VIP = "BuyPurpleVip";
    //私密照礼物消息
    public static final String PRIVATE_GIFT = "private_gift";
    //上传日志请求消息
    public static final String UPLOAD_LOG = "upload_log";

    /**
     * 推荐消息
     */
    public static final String RECOMMEND_MSG = "recommendMsg";

    //切换直播推流域名信息
    public static final String LIVE_SWITCH_DOMAIN_MODE = "live_switch_domain_mode";
    //取消直播观众连麦需求
    public static final String AUDIENCE_LINK_CANCEL = "audience_link_cancel";
    public static final String SIMULATE_CALL_VIDEO_QUIT = "simulate_call_video_quit";
    //后台绑定手机成功消息
    public static final String BIND_MOBILE_BY_ADMIN = "bind_mobile_by_admin";
    public static final String CHANGE_HOST_MESSAGE = "change_host_message";

    //开关摄像头消息
    public static final String ON_OFF_CAMERA = "on_off_camera";

    public static final String LIVE_HOST_EXCEPTION_OFFLINE = "live_host_exception_offline";
    public static final String LIVE_HOST_FORCE_OFFLINE = "live_host_force_offline";
    /**
     * Matching uses the value, which ends in "camear", not the constant's name.
     */
    public static final String CALL_VIDEO_CLOSE_CAMERA = "call_video_close_camear";

    public static final String ANCHOR_PK = "anchor_pk";
    public static final String TIPS = "tips";

    public static final String LIVE_HEART = "live_heart";

    /**
     * 后台修改认证状态
     * */
    public static final String UPDATE_AUTH_STATUS = "update_auth_status";
    /**自定义加入房间消息*/
    public static final String CUSTOM_JOIN_ROOM_VALUE = "custom_join_room_value";

    /**
     * "simulate_call_video" is a prefix of the "simulate_call_video_quit" value, so only an exact
     * comparison keeps the two apart.
     */
    public static final String SIMULATE_CALL_VIDEO = "simulate_call_video";

    /**
     * 红包聊天室消息
     */
    public static final String HONGBAO_PLATFORM = "hongbao_platform";

    public static final String CUSTOM_CHECKIM_VALUE = "custom_checkim_value";

    //直播间浮层广告推送
    public static final String FLOAT_AD_INFO = "float_ad_info";

    /**
     * Like "MsgPay" and "RevokeMsg", this value is in PascalCase while most others are snake_case;
     * string equality is case-sensitive, so values must be matched exactly as written.
     */
    public static final String MEDAL_ALERT_DIALOG= "MedalAlertDialog";

    public static final String VIDEO_CHAT_OFFLINE="video_chat_offline";
    public static final String VIDEO_CHAT_QUIT ="video_chat_quit";

    public static final String COMMON_ALERT_DIALOG = "CommonAlertDialog";
    public static final String VIDEO_CHAT_REM = "video_chat_rem";

    public static final String LIVE_TAKE_TWO_HEART = "live_take_two_heart";

    //*************************TRTC********************************************//

    public static final String TRTC_CALL_HANGUP = "TRTC_CALL_HUNGUP";

    /**
     * The TRTC values mix upper and lower case ("TRTC_CALL_HUNGUP", "CallNotification_TRTC",
     * "trtc_video_call_quality"), and the hang-up value is spelled differently from its constant
     * name.
     */
    public static final String CALL_NOTIFICATION_TRTC = "CallNotification_TRTC";
    public static final String TRTC_VIDEO_CALL_QUALITY = "trtc_video_call_quality";

    public static final String TRUTH_REPLY = "truthreply";
    public static final String SHARE_HONOR = "sharehonor";

    /**
     * "match_call_video" is a prefix of both the _quit and _log values below; every type string
     * here is distinct, but prefix or contains checks would confuse such pairs.
     */
    public static final String MATCH_CALL_VIDEO = "match_call_video";
    public static final String MATCH_CALL_VIDEO_QUIT = "match_call_video_quit";

    public static final String WARNING_MSG_INFO = "warning_msg_info";

    public static final String USER_UPGRADE = "user_upgrade";

    public static final String MATCH_CALL_VIDEO_LOG = "match_call_video_log";
    /**
     * "truth" is likewise a prefix of "truthreply", as "askPhoto" is of "askPhotoPay" and "video"
     * is of "video_chat_offline".
     */
    public static final String TRUTH = "truth";

    /**
     * Each code's name repeats its own value, so the name carries no further meaning; the codes
     * are declared out of numeric order.
     */
    public static final int CODE_8908 = 8908;
    public static final int CODE_8907 = 8907;
    public static final int CODE_8904 = 8904;
    public static final int CODE_8903 =8903;
    public static final int CODE_8906 =8906;
    public static final int CODE_8905 =8905;
    public static final int CODE_10003 =10003;
    public static final int CODE_10004 =10004;
    public static final int CODE_8909 =8909;
    public static final int CODE_10000 =10000;
    public static final int CODE_8900 =8900;
    public static final int CODE_8899 =8899;
    public static final int CODE_8901 = 8901;
    public static final int CODE_8902 = 8902;

    public static final int CODE_8897 = 8897;
    public static final int CODE_8898 = 8898;

    public static final int CODE_1202 = 1202;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1203 = 1203;

    public static final int CODE_8896 = 8896;
    public static final int CODE_8895 =8895;
    public static final int CODE_1200 = 1200;
    public static final int CODE_802 = 802;
    public static final int CODE_801 = 801;
    public static final int CODE_1001 = 1001;
    public static final int CODE_136 = 136;
    public static final int CODE_800 = 800;
    public static final int CODE_1000 = 1000;
    public static final int CODE_805 = 805;
    public static final int CODE_806 = 806;
    public static final int CODE_803 = 803;
    public static final int CODE_804 = 804;
    public static final int CODE_807 =807;
    public static final int CODE_808 = 808;
    public static final int CODE_8888 = 8888;
    public static final int CODE_8887 = 8887;
    public static final int CODE_822 = 822;
    public static final int CODE_821 = 821;
    public static final int CODE_8886 = 8886;
    public static final int CODE_8885 = 8885;
    public static final int CODE_8891 = 8891;
    public static final int CODE_8892 = 8892;
    public static final int CODE_8889 = 8889;
    public static final int CODE_8890 = 8890;
    public static final int CODE_8893 = 8893;
    public static final int CODE_8894 = 8894;

    public static final int CODE_818 = 818;
    public static final int CODE_817 = 817;
    public static final int CODE_819 = 819;
    public static final int CODE_820 = 820;

    public static final int CODE_815 =815;
    public static final int CODE_816 =816;
    public static final int CODE_812 = 812;
    public static final int CODE_811 = 811;
    public static final int CODE_813 = 813;
    public static final int CODE_814 = 814;

    /**
     * All 58 codes are distinct and together form unbroken runs 800–822 and 8885–8909, plus 136,
     * 1000, 1001, 1200–1203, 10000, 10003 and 10004; a new code from outside these cannot clash.
     */
    public static final int CODE_809 = 809;
    public static final int CODE_810 = 810;
}
