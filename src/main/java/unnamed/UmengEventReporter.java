/*
 * Sends Umeng analytics events through MobclickAgent.onEvent, with one public method per kind of
 * event. Each method builds a fresh HashMap of string attributes and sends it under an event id
 * taken from the static name fields or given by the caller. Many methods share a base set of
 * attributes: user id, formatted timestamp, network type, device model and SDK level. They then
 * add event-specific fields, often joining several values into one string so that a single
 * attribute carries the whole context. Callers reach the methods through getInstance, and the
 * object holds no other state. Most methods catch and print or discard any exception, while a few
 * let exceptions reach the caller.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.NetworkUtil;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 友盟事件统计
 */

public class UmengEventReporter {
    /**
     * Holds the object that getInstance returns; it stays null until the first getInstance call
     * creates it.
     */
    public static UmengEventReporter instance;

    /**
     * Event ids passed as the second argument to MobclickAgent.onEvent. Most report methods below
     * send one fixed name, while reportCustomEvent, reportEventWithReason and
     * reportContentWithCode send whatever name the caller passes, which may be one of these
     * fields.
     */
    public static String EVENT_SENDCALL_FAILED = "umeng_sendcall_failed";
    public static String LIVE_TAKE_TWO_START_CLICK = "live_take_two_start_click";
    public static String EVENT_ENDCALL_RESULT = "umeng_endcall_result";
    public static String SHOW_CHAT_VIDEO_NUM = "show_chat_video_num";
    public static String EVENT_SENDMESSAGE_FAILED = "umeng_sendmessage_failed";
    public static String EVENT_LIVEVIDEO_FAILED = "umeng_livevideo_failed";
    public static String EVENT_RECOMMEND_FAILED = "umeng_recommendfailed";
    public static String EVENT_CANCEL_RECOMMEND = "umeng_canclerecommend";
    public static String EVENT_LIVE_TAKE_TWO_VIDEO_ACCEPT = "live_take_two_video_accept";
    public static String EVENT_LIVE_TAKE_TWO_MAIN_TAB = "live_take_two_main_tab";

    public static String EVENT_HTTPERROR_REQUEST = "umeng_httperror_request";

    public static String EVENT_SEND_RECOMMEND = "umeng_sendrecommend";
    public static String EVENT_AVROOT_ORIENTATION_REGISTER_FAILED = "umeng_AvrootViewOrientationListener_registerfailed";

    public static String MAIN_TAB_SUB_PAGE_SWITCH_COUNT = "main_tab_sub_page_switch_count";
    public static String ENTRY_LIVE_COVER_USERID = "entry_live_cover_userid";
    public static String LIVE_ENTRY_EVENT = "live_entry_event";
    public static String MAIN_MESSAGE_TAB_SWITCH_COUNT = "main_message_tab_switch_count";
    public static String MAIN_MESSAGE_TAB_CHAT_FRIEND_SUB_SWITCH_COUNT = "main_message_tab_chat_friend_sub_switch_count";
    public static String EVENT_RECORD_PCM_FAILED = "umeng_record_pcm_failed";
    public static String EVENT_VOICEFILE_DOWNLOAD_FAILED = "umeng_voicefile_download_failed";
    public static String EVENT_GET_PUSH_TOKEN = "umeng_get_push_token";
    public static String EVENT_ILIVE_LOGIN_FAILED = "umeng_ilive_login_failed";
    public static String EVENT_MICHAT_ADAPTER_ISNULL = "umeng_michat_adapter_isnull";
    public static String EVENT_HTTPERROR = "umeng_httperror";

    public static String MINE_TAB_PAGE = "mine_tab_page";
    public static String OTHER_PERSON_INFO  = "other_person_info";
    public static String GIFT_MENU = "gift_menu";
    public static String SIMULATER_CALL_COUNT = "simulater_call_count";
    public static String MAIN_TRENDS_TAB_SWITCH  = "main_trends_tab_switch";

    public static String ENTRY_CHAT_PAGE_COUNT  = "entry_chat_page_count";

    public static String ONEKEYLOGIN_OPENAUTH = "onekeylogin_openauth";
    public static String TRUTH_MESSAGE_REPLY = "truth_message_reply";
    public static String TRUTH_MESSAGE_SEND = "truth_message_send";
    public static String ANCHOR_ENTRY_LIVE_ROOM = "anchor_entry_live_room";
    public static String AUDIENCE_ENTRY_LIVE_ROOM = "audience_entry_live_room";

    public static String CAMERA_INFO = "camera_info";
    public static String ONEKEYLOGIN_VERIFYPHONE_FAILED = "onekeylogin_verifyphone_failed";// 本机号码校验失败
    public static String ONEKEYLOGIN_QQANDWX_SUCCESS = "onekeylogin_qqandwx_success";
    public static String ONEKEYLOGIN_LOGINSTATUS = "onekeylogin_loginstatus";
    public static String ONEKEYLOGIN_VERIFYPHONE_SUCCESS = "onekeylogin_verifyphone_success";// 本机号码校验成功
    public static String VERIFYCODE_OPEN = "verifycode_open";// 打开短信验证界面
    public static String VERIFYCODE_GETAUTHCODE = "verifycode_getauthcode";// 获取验证码
    public static String VERIFYCODE_SUBMITCODE = "verifycode_submitcode";// 提交验证码
    public static String VERIFYCODE_VERIFYSUCCESS = "verifycode_verifysuccess";// 提交验证码成功
    public static String VERIFYCODE_VERIFYFAILED = "verifycode_verifyfailed";// 提交验证码失败
    /**
     * EVENT_TRTC_CALLINFO is sent by reportTrtcCallInfo, EVENT_NEW_RANDSENDMESSAGE by
     * reportDayBodyTimes and EVENT_CALL_BUSY by reportCallEnd.
     */
    public static String EVENT_TRTC_CALLINFO = "umeng_trtccallinfo";
    public static String EVENT_NEW_RANDSENDMESSAGE = "umeng_new_randsendmessage";
    public static String EVENT_MOBREGISTER_FAILED = "umeng_mobregisterfailed";
    public static String EVENT_CALL_BUSY = "umeng_call_busy";

    /**
     * Creates the instance on the first call and returns that same object on later calls; because
     * the class keeps no per-call state, every call behaves the same whichever instance serves it.
     */
    public static UmengEventReporter getInstance() {
        if (instance == null) {
            instance = new UmengEventReporter();
        }
        return instance;
    }

    /**
     * Sends TRUTH_MESSAGE_SEND with user id, network type and the caller's count under times. A
     * null or empty number (TextUtils.isEmpty) returns after the map is filled but before anything
     * is sent. There is no try block, so exceptions from the helpers reach the caller.
     */
    public void reportTimes(String number) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", ApiCredentials.getUserid());
        // Appending to an empty string turns the network type into text, because the attribute map
        // holds only strings; the same idiom converts every int value in this class.
        params.put("netType", NetworkUtil.getNetworkType() + "");
        if (!TextUtils.isEmpty(number)) {
            params.put("times", number);
        } else {
            return;
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), TRUTH_MESSAGE_SEND, params);
    }

    /**
     * Same shape as reportTimes, but stores the count under recetimes and sends
     * TRUTH_MESSAGE_REPLY; a null or empty number again sends nothing.
     */
    public void reportRecetimes(String number) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", ApiCredentials.getUserid());
        params.put("netType", NetworkUtil.getNetworkType() + "");
        if (!TextUtils.isEmpty(number)) {
            params.put("recetimes", number);
        } else {
            return;
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), TRUTH_MESSAGE_REPLY, params);
    }

    /**
     * Sends the named event with no attributes; any exception is printed and swallowed, so the
     * caller never sees a failure.
     */
    public void reportCustomEvent(String event) {
        try {
            MobclickAgent.onEvent(MiChatApplication.getContext(), event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends EVENT_LIVE_TAKE_TWO_MAIN_TAB with user id, sex, SDK level, timestamp and network type.
     * Without a try block, any exception from these calls reaches the caller.
     */
    public void reportLiveTakeTwoMainTab() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("userid", ApiCredentials.getUserid());
        attributes.put("sex", ApiCredentials.getSex());
        // Build.VERSION.SDK is already a String, so it goes into the map without conversion.
        attributes.put("android OS", Build.VERSION.SDK);
        attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis()));
        attributes.put("netType", NetworkUtil.getNetworkType() + "");

        MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_LIVE_TAKE_TWO_MAIN_TAB, attributes);
    }

    /**
     * Builds the full call-end attribute set, with callType and endRestlt converted to text and
     * desc kept as given, but sends EVENT_CALL_BUSY only for the three result codes tested below.
     * Any exception while building or sending is printed and swallowed.
     */
    public void reportCallEnd(int endRestlt, String desc, int callType) {
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("callType", callType + "");
            attributes.put("endInfo", desc);
            attributes.put("endResult", endRestlt + "");
            // For example, endRestlt 101 with callType 1 sends endResult "101" and callType "1".
            // For endRestlt 0 the map is built and then dropped without any event.
            if (endRestlt == 8008 || endRestlt == 101 || endRestlt == 5){
                MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_CALL_BUSY, attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 推送token获取上报
     */
    public void reportPushToken(String date, String result, String desc) {
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            // arg1 joins the caller's date, a fixed label and the device model. For example, date
            // value d on model M gives d---手机类型M; result and desc go to arg2 and arg3 unchanged.
            attributes.put("arg1", date + "---手机类型" + DeviceInfo.getModel());
            attributes.put("arg2", result);
            attributes.put("arg3", desc);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_GET_PUSH_TOKEN, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * iLive登录失败
     */
    public void reportILiveLoginFailed(int errorCode, String errorMessage, String module) {
        // Converts errorCode to text under errorcode and passes errorMessage and module through
        // unchanged; failures inside are printed and swallowed.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("errorcode", errorCode + "");
            attributes.put("errormessage", errorMessage);
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("module", module);

            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_ILIVE_LOGIN_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 录音pcm失败
     */
    public void reportRecordPcmFailed(String moudle) {
        // The moudle argument is stored under errormessage, not under a module key, beside the
        // shared base attributes.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("errormessage", moudle);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_RECORD_PCM_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 语音文件下载失败
     */
    public void reportVoiceFileDownloadFailed(String moudle) {
        // Same attributes as reportRecordPcmFailed; only the event id differs, here
        // EVENT_VOICEFILE_DOWNLOAD_FAILED.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("errormessage", moudle);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_VOICEFILE_DOWNLOAD_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * adapter为空
     */
    public void reportAdapterIsNull(String moudle) {
        // Same attribute layout as reportRecordPcmFailed, sent as EVENT_MICHAT_ADAPTER_ISNULL,
        // with moudle under errormessage.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("errormessage", moudle);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_MICHAT_ADAPTER_ISNULL, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * http错误
     */
    public void reportHttpError(String moudle) {
        // Same attribute layout again, sent as EVENT_HTTPERROR; reportUrlError below carries the
        // richer request details under a separate event id.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("errormessage", moudle);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_HTTPERROR, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }








    /**
     * http请求url错误
     */
    public void reportUrlError(String url, String errormessage, String erroecodecontent) {
        // Stores the url both alone under errorurl and inside the combined erroeMessage text, and
        // stores the code both alone and combined, so each value can be read separately or
        // together.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("errorurl", url);
            // For errormessage "timeout", code "500" and url "/a" the value reads
            // 错误内容=timeout--错误码500---错误url/a-错误的userid= followed by the current user id.
            attributes.put("erroeMessage", "错误内容=" + errormessage + "--错误码" + erroecodecontent + "---错误url" + url + "-错误的userid=" + ApiCredentials.getUserid());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("erroecode", erroecodecontent);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_HTTPERROR_REQUEST, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the caller-named event with the shared base attributes. failedReason is added only
     * when StringUtils.isEmpty reports reason as non-empty, so an empty reason gives an event
     * without that key rather than an empty value.
     */
    public void reportEventWithReason(String event, String reason) {
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            if (!StringUtils.isEmpty(reason)) {
                attributes.put("failedReason", reason);
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), event, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起通话失败
     */
    public void reportSendCallFailed() {
        // Sends only the shared base attributes; the event id itself is the signal, with no
        // failure detail attached.
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_SENDCALL_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSendMessageFailed(String errorCode, String errorMessages, String ConentMessages, String receiveUser) {
        //发送消息失败
        try {
            Map<String, String> attributes = new HashMap<>();
            // Every identity and message attribute is prefixed with the error code. For example,
            // errorCode "42", sender u1 and receiver u2 give userid 错误码=42发送者u1 and receiveUserid
            // 错误码=42--接收者=u2.
            attributes.put("userid", "错误码=" + errorCode + "发送者" + ApiCredentials.getUserid());
            attributes.put("receiveUserid", "错误码=" + errorCode + "--接收者=" + receiveUser);
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("errcode", errorCode);
            attributes.put("android OS", Build.VERSION.SDK);
            // errmessage also records whether ILiveLoginManager reports a logged-in session and
            // what the app package name is, both read at the moment of reporting.
            attributes.put("errmessage", "错误码=" + errorCode + "--错误信息=" + errorMessages + "--ilivelogin=" + ILiveLoginManager.getInstance().isLogin() + "--错误包" + MiChatApplication.getContext().getPackageName());
            // The message content goes out under msgcontent, again prefixed with the error code,
            // so even that one attribute shows which failure it belongs to.
            attributes.put("msgcontent", "错误码=" + errorCode + "--内容信息=" + ConentMessages);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_SENDMESSAGE_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes code and messages through unchanged as errcode and errmessage, and modules under
     * module, beside the base attributes.
     */
    public void reportLiveVideoFailed(String code, String messages, String modules) {
        //直播视频出错
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("errcode", code);
            attributes.put("errmessage", messages);

            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("module", modules);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_LIVEVIDEO_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the modules argument is stored under errmessage; no error code is sent.
     */
    public void reportOrientationRegisterFailed(String modules) {
        //方向感应监听注册失败
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("errmessage", modules);
            attributes.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_AVROOT_ORIENTATION_REGISTER_FAILED, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets support_video_chat to YES or NO from isSupport and adds sex. There is no try block, so
     * exceptions reach the caller.
     */
    public void reportVideoChatSupport(boolean isSupport) {
        //上报是否支持视频聊天
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("userid", ApiCredentials.getUserid());
        if (isSupport) {
            attributes.put("support_video_chat", "YES");
        } else {
            attributes.put("support_video_chat", "NO");
        }
        attributes.put("sex", ApiCredentials.getSex());
        attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis()));
        attributes.put("netType", NetworkUtil.getNetworkType() + "");
        MobclickAgent.onEvent(MiChatApplication.getContext(), SHOW_CHAT_VIDEO_NUM, attributes);
    }

    /**
     * 通话结束结果
     */
    public void reportEndCallResult(String caller, String called, String roomId, String endReason, String statistics) {
        // There is no try block, so any exception from building or sending reaches the caller.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", ApiCredentials.getUserid());
        params.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
        params.put("netType", NetworkUtil.getNetworkType() + "");
        params.put("phoneType", DeviceInfo.getModel());
        params.put("android OS", Build.VERSION.SDK);
        // For caller a, called b, roomId 7 and reason r the value reads
        // 主叫=a--被叫=b--房间号=7--通话结束原因=r--挂断方-- followed by the current user id, which the label
        // marks as the side that hung up.
        params.put("endcallresult", "主叫=" + caller + "--被叫=" + called + "--房间号=" + roomId + "--通话结束原因=" + endReason + "--挂断方--" + ApiCredentials.getUserid());
        // statistics is passed through unchanged as a separate attribute, so it is not mixed into
        // the combined string above.
        params.put("endcallresultstatistics", statistics);
        MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_ENDCALL_RESULT, params);
    }

    /**
     * Sends only the shared base attributes, under ENTRY_LIVE_COVER_USERID.
     */
    public void reportEntryLiveCover() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", ApiCredentials.getUserid());
            map.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceInfo.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), ENTRY_LIVE_COVER_USERID, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records errCode as text and maps ishost to "1" or "0". For example, a host entry with
     * errCode -1 sends isHost "1" and errCode "-1".
     */
    public void reportLiveEntryError(boolean ishost, int errCode) {
        try {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("errCode", errCode + "");
            if (ishost) {
                attributes.put("isHost", "1");
            } else {
                attributes.put("isHost", "0");
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), LIVE_ENTRY_EVENT, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the label at position as sub_page_type; for list [a, b, c] and position 1 it sends b.
     * An empty list returns early. A position outside the list throws IndexOutOfBoundsException,
     * which the catch absorbs, and the result of e.toString() is discarded, so the event is
     * dropped without output. A null list throws from size() before the try and reaches the
     * caller.
     */
    public void reportMainTabSubPageSwitch(List<String> tabViewPagerText, int position) {
        if (tabViewPagerText.size() == 0)
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText.get(position));
            MobclickAgent.onEvent(MiChatApplication.getContext(), MAIN_TAB_SUB_PAGE_SWITCH_COUNT, params);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Same checks and failure handling as reportMainTabSubPageSwitch, sending
     * MAIN_MESSAGE_TAB_SWITCH_COUNT.
     */
    public void reportMainMessageTabSwitch(List<String> tabViewPagerText, int position) {

        if (tabViewPagerText.size() == 0)
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText.get(position));
            MobclickAgent.onEvent(MiChatApplication.getContext(), MAIN_MESSAGE_TAB_SWITCH_COUNT, params);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Reads the type field of the menu entry at position rather than a label string. An empty list
     * returns early, and an out-of-range position or a null entry ends in the catch, so nothing is
     * sent.
     */
    public void reportMessageTabChatFriendSubSwitch(List<SysParamBean.MenuBean.SumMenu> menu, int position) {
        if (menu.size() == 0)
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", menu.get(position).type);
            MobclickAgent.onEvent(MiChatApplication.getContext(), MAIN_MESSAGE_TAB_CHAT_FRIEND_SUB_SWITCH_COUNT, params);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Same lookup as reportMessageTabChatFriendSubSwitch, but sends MAIN_TRENDS_TAB_SWITCH, the
     * same event that reportTrendsTabSwitch sends from a plain string.
     */
    public void reportTrendsTabMenuSwitch(List<SysParamBean.MenuBean.SumMenu> menu, int position) {
        if (menu.size() == 0)
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", menu.get(position).type);
            MobclickAgent.onEvent(MiChatApplication.getContext(), MAIN_TRENDS_TAB_SWITCH, params);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Skips text that StringUtils.isEmpty reports as empty, then sends the string itself as
     * sub_page_type; exceptions are absorbed without output.
     */
    public void reportTrendsTabSwitch(String tabViewPagerText) {
        if (StringUtils.isEmpty(tabViewPagerText))
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText);
            MobclickAgent.onEvent(MiChatApplication.getContext(), MAIN_TRENDS_TAB_SWITCH, params);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Same pattern as reportTrendsTabSwitch, sending the string as sub_page_type under
     * OTHER_PERSON_INFO.
     */
    public void reportOtherPersonInfo(String tabViewPagerText) {
        //他人个人信息页Click事件
        if (StringUtils.isEmpty(tabViewPagerText))
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText);
            MobclickAgent.onEvent(MiChatApplication.getContext(), OTHER_PERSON_INFO, params);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Same pattern again, under MINE_TAB_PAGE; empty text sends nothing.
     */
    public void reportMineTabPage(String tabViewPagerText) {


        if (StringUtils.isEmpty(tabViewPagerText))
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText);
            MobclickAgent.onEvent(MiChatApplication.getContext(), MINE_TAB_PAGE, params);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Same pattern again, under GIFT_MENU; empty text sends nothing.
     */
    public void reportGiftMenu(String tabViewPagerText) {

        if (StringUtils.isEmpty(tabViewPagerText))
            return;

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sub_page_type", tabViewPagerText);
            MobclickAgent.onEvent(MiChatApplication.getContext(), GIFT_MENU, params);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Sends only the shared base attributes, under SIMULATER_CALL_COUNT.
     */
    public void reportSimulateCallCount() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", ApiCredentials.getUserid());
            map.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceInfo.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), SIMULATER_CALL_COUNT, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds usersex and a fixed application_id literal to the base attributes before sending
     * ANCHOR_ENTRY_LIVE_ROOM.
     */
    public void reportAnchorEntryLiveRoom() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", ApiCredentials.getUserid());
            map.put("usersex", ApiCredentials.getSex());
            map.put("application_id", "com.mm.youliao");
            map.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceInfo.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), ANCHOR_ENTRY_LIVE_ROOM, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends AUDIENCE_ENTRY_LIVE_ROOM with the same attributes as reportAnchorEntryLiveRoom.
     */
    public void reportAudienceEntryLiveRoom() {
        //观众进入直播间
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", ApiCredentials.getUserid());
            map.put("usersex", ApiCredentials.getSex());
            map.put("application_id", "com.mm.youliao");
            map.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceInfo.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), AUDIENCE_ENTRY_LIVE_ROOM, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * There is no try block, so exceptions reach the caller. content is prefixed with the user id,
     * so content c from user u1 becomes userid=u1 c. errormessage is added only when code is
     * non-empty, for example code 7 gives error=7.
     */
    public void reportContentWithCode(String content, String code, String module) {
        //module为上报的事件名
        Map<String, String> attributes = new HashMap<>();
        attributes.put("userid", ApiCredentials.getUserid());
        attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
        attributes.put("netType", NetworkUtil.getNetworkType() + "");
        attributes.put("phoneType", DeviceInfo.getModel());
        attributes.put("android OS", Build.VERSION.SDK);
        attributes.put("content", "userid=" + ApiCredentials.getUserid() + " " + content);
        if (!StringUtils.isEmpty(code)) {
            attributes.put("errormessage", "error=" + code);
        }

        MobclickAgent.onEvent(MiChatApplication.getContext(), module, attributes);
    }

    /**
     * code is always embedded, even when it is 0. For example, content x with code 0 gives
     * userid=u1--错误码=0--x. There is no try block, so exceptions reach the caller.
     */
    public void reportTrtcCallInfo(String content, int code) {
        //trtc上报通话信息

            Map<String, String> attributes = new HashMap<>();
            attributes.put("userid", ApiCredentials.getUserid());
            attributes.put("timestamp", TimeUtils.formatTime(System.currentTimeMillis() / 1000));
            attributes.put("netType", NetworkUtil.getNetworkType() + "");
            attributes.put("phoneType", DeviceInfo.getModel());
            attributes.put("android OS", Build.VERSION.SDK);
            attributes.put("content", "userid=" + ApiCredentials.getUserid() + "--错误码=" + code + "--" + content);
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_TRTC_CALLINFO, attributes);

    }

    /**
     * Sends no timestamp or netType, unlike most events here, and softver is a fixed string.
     * errormessage repeats the user id before the caller's message, and without a try block
     * exceptions reach the caller.
     */
    public void reportCameraInfo(String errormessage) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("userid", ApiCredentials.getUserid());
        attributes.put("softver", "48");
        attributes.put("phoneType", DeviceInfo.getModel());
        attributes.put("android OS", Build.VERSION.SDK);
        attributes.put("errormessage", "错误的userid=" + ApiCredentials.getUserid() + "---错误信息= " + errormessage);
        MobclickAgent.onEvent(MiChatApplication.getContext(), CAMERA_INFO, attributes);
    }

    /**
     * Each of day, body and times is added only when TextUtils.isEmpty reports it as non-empty, so
     * three empty values still send EVENT_NEW_RANDSENDMESSAGE with an empty map. No user id or
     * base attributes are sent, and exceptions are absorbed without output.
     */
    public void reportDayBodyTimes(String day, String body, String times) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(day)) {
                params.put("day", day);
            }
            if (!TextUtils.isEmpty(body)) {
                params.put("body", body);
            }
            if (!TextUtils.isEmpty(times)) {
                params.put("times", times);
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), EVENT_NEW_RANDSENDMESSAGE, params);
        } catch (Exception e) {
            e.toString();
        }
    }
}
