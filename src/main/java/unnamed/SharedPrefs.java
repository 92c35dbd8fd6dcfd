/*
 * Stores app settings as key-value pairs in private SharedPreferences files. The static helpers
 * read and write the system-setting and first-run files directly, opening the file from the
 * application context on each call and committing synchronously. An instance opens one named file
 * in its constructor and then serves typed get and put calls against it. The many string constants
 * are the file and key names passed to these methods. Instance getters without a default fall back
 * to null, -1, -1L, -1f or false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

import java.util.Map;

/**
 * Wrapper over SharedPreferences. Each instance keeps the file that its constructor opened, and
 * the static helpers open their own files without touching any instance.
 */
public class SharedPrefs {

/**
 * The file opened by the constructor; every instance getter reads it, and the editor field is
 * taken from it.
 */
private SharedPreferences sp;

	/**
	 * This and the other non-final names can be reassigned, and any later call that uses the name
	 * then opens a different file or key.
	 */
	public static String commonPrefName = "common";

	// 一次性提示等应用设置的存储
	public static final String PREFS_NAME = "michat_prefs";

	// 系统设置的存储
	public static String sysSettingPrefName = "sys_setting";
	public static void putSysSettingInt(String key, int value) {
		// commit() writes synchronously and blocks the calling thread.
		SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(sysSettingPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static int getSysSettingInt(String key) {
		SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(sysSettingPrefName, Context.MODE_PRIVATE);
		// A key that was never written reads as 1.
		return sp.getInt(key, 1);
	}

	public static void putFirstRunBoolean(String key, Boolean value) {
		// firstRunPrefName is declared further down, but static fields are initialized before any
		// static method runs, so it is already set here.
		SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(firstRunPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	// SettingParam 默认 false，其余默认 true
	public static boolean getFirstRunBoolean(String key) {
		SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(firstRunPrefName, Context.MODE_PRIVATE);
		// Only the settingParam key defaults to false; every other first-run key defaults to
		// true.
		if (key.equals(settingParam)) {
			return sp.getBoolean(key, false);
		}
		// So on a fresh file, any key except settingParam reads true until putFirstRunBoolean
		// stores false for it.
		return sp.getBoolean(key, true);
	}

	public static String ipList = "IpList";
    public static String hostList = "hostList";
	public static String adolescentModel = "adolescentmodel";
    // 当前服务器host
    public static String currentHost = "currentHost";


	/**
	 * Names a whole file, while firstRunFlag holds the same text but is used as a key, so the two
	 * do not refer to the same thing.
	 */
	public static String firstRunPrefName = "isfrist";
	public static String defaultMessage = "defaultmessage";
	public static String privacyContent = "privacycontent";
	public static String smsNum = "smsnum";

	public static final String protocolUrl = "protocol_url";
	public static final String privacyPolicyUrl = "privacy_policy_url";
	public static final String tailorGiftUrl = "tailorgift_url";
	public static final String prefixList = "prefix_list";


	/**
	 * 免提类
	 */
	public static String insideAudioRoute = "insideAudioRoute";
	public static String insideAudioModeConfType = "insideAudioModeConfType";


	/**
	 * 通话类
	 */
	public static final String demandPho = "demandpho";
	public static final String giftPrice = "giftprice";


	/**
	 * 隐私锁类
	 */
	// 是否启用界面隐私锁
	public static String isLock = "islock";
	// 密码隐私锁的密码
	public static String lockPassword = "lockpassword";
	// 是否显示新消息带内容的通知
	public static String newMessageDetail = "NEW_MESSAGE_DETAIL";


	/**
	 * 聊天类
	 */
	// 来电震动提醒
	public static String newCallVibrator = "NEW_CALL_VIRBRATOR";
	public static String speakAudioModeConfType = "speakAudioModeConfType";
	// 语音播放通道
	public static String speakAudioRoute = "speakAudioRoute";
	// 新消息震动提醒
	public static String newMessageVibrator = "NEW_MESSAGE_VIRBRATOR";
	// 来电声音提醒
	public static String newCallVoice = "NEW_CALL_VOICE";


	public static final String showLocation = "showLocation";
	public static final String newMyMenu = "newmymenu";
	public static final String demandPhoSwitch = "demandphoswitch";
	public static final String ladyCallHintSwitch = "ladycallhintswitch";
	public static final String rankingHelp = "ranking_help";
	public static final String trendsHelp = "trends_help";
	public static final String helpsUrl = "helps_url";

	public final static String settingParam = "SettingParam";
	public final static String lastReportLocationTime = "last_reportlocation_time";
	public static final String firstRunFlag = "isfrist";

	public static String allNewMessageVoice = "ALL_NEW_MESSAGE_VOICE";
	public static String newMessageVoice = "NEW_MESSAGE_VOICE";
	public static String boyLabel = "boylabel";
	public static String pushToken = "push_token";
	public static String grilLabel = "grillabel";
	public static String searchAge = "search_age";
	// QQ appid、appkey
	public static final String qqAppId = "qqappid";
	public static final String qqAppKey = "qqappkey";
	public static String searchLabel = "search_label";
	public static String showFreeTips = "show_free_tips";
	public static String moneyPay = "moneypay";
	// 微信提现、微信 appid，secret
	public static final String wxTixianAppSecret = "wxtixianappsecret";
	public static final String wxAppId = "wxappid";
	public static final String wxAppSecret = "wxappsecret";

	public static final String isAgreePrivacyAlert = "isagree_privacyalert";
	public static final String getMessageTime = "getmessagetime";
	// SDK appid，key
	public static final String liveAppId = "live_app_id";
	public static final String umAppKey = "umappkey";
	// zego 初始化域名
	public static final String zegoInitDomainName = "zego_init_domain_name";
	public static final String liveAppApp = "live_app_app";

	public static final String setMatchVideoHint = "setmatchvideohint";
	// 是否提示上传头像
	public static final String uploadHeadPhoPrompt = "uploadheadphoprompt";
	// 上传头像开关
	public static final String uploadHeadPhoSwitch = "uploadheadphoswitch";
	// 打印日志
	public static final String printLog = "print_log";

	public static final String videoChatTips = "videochat_tips";

	public static String showFirstLayerGuide = "show_first_layer_guide";
	// 上次送礼物时间
	public static final String lastGiftTime = "last_gift_time";
	// 系统用户信息
	public static final String systemUser = "systemuser";
	// 充值帮助链接
	public static final String payHelp = "pay_help";
	// 礼物页链接
	public static final String giftTagUrl = "gifttag_url";

	public static final String quickReplyMessage = "quickreplymessage";

	// 纬度
	public static final String latitude = "latitude";
	// 经度
	public static final String longitude = "longitude";
	// 省
	public static final String province = "Province";
	// 市
	public static final String city = "City";
	public static final String wxTixianAppId = "wxtixianappid";

	public static final String street = "Street";
	public static final String district = "District";

	public static final String authVideoLocalImageKey = "KEY_AUTHVIDEO_LOCALIMAGE";
	public static final String oncePermissionKey = "KEY_ONCE_PERMISSION";
	public static final String isRejectPermission = "isreject_permission";
	public static final String authVideoLocalPathKey = "KEY_AUTHVIDEO_LOCALPATH";
	public static final String onceGetFreeKey = "KEY_ONCE_GETFREE";
	public static final String onceTimelineKey = "KEY_ONCE_TIMELINE";
	public static final String onceMatchHintKey = "KEY_ONCE_MATCHHINT";

	/**
	 * Taken in the constructor and replaced only by putStringValue; the int, long, float and
	 * boolean puts, remove and clear all write through whichever editor this holds.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Opens the named file for this instance and takes the editor that the put, remove and clear
	 * methods reuse. The commit here has no pending changes.
	 */
	public SharedPrefs(String prefName) {
		sp = MiChatApplication.getContext().getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		editor = sp.edit();
		editor.commit();
	}

	public boolean putStringValue(String key, String value) {
		// Takes a fresh editor from this instance's file.
		editor = sp.edit();
		// Returns the result of commit: true once the value is written, false if the write failed.
		return editor.putString(key, value).commit();
	}
	
	public String getString(String key) {
		// A missing key returns null.
		return getString(key, null);
	}

	public String getString(String key, String def) {
		return sp.getString(key, def);
	}

	/**
	 * Reuses the stored editor, taken from this instance's file.
	 */
	public void put(String key, int value) {
		// The boolean from commit is dropped, so the caller gets no success flag, unlike
		// putStringValue.
		editor.putInt(key, value).commit();
	}

	public int getInt(String key) {
		// A missing key reads as -1.
		return getInt(key, -1);
	}

	public int getInt(String key, int def) {
		return sp.getInt(key, def);
	}

	public void put(String key, long value) {
		// Same pattern as the int put: write through the shared editor and commit at once.
		editor.putLong(key, value).commit();
	}

	public long getLong(String key) {
		// A missing key reads as -1L.
		return getLong(key, -1L);
	}

	public long getLong(String key, long def) {
		return sp.getLong(key, def);
	}

	public void put(String key, float value) {
		editor.putFloat(key, value).commit();
	}

	public float getFloat(String key) {
		// A missing key reads as -1f.
		return getFloat(key, -1f);
	}

	public float getFloat(String key, float def) {
		return sp.getFloat(key, def);
	}

	public void put(String key, boolean value) {
		editor.putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key) {
		// A missing key reads as false.
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean def) {
		return sp.getBoolean(key, def);
	}

	public Map<String, ?> getAll() {
		// Returns every key in this instance's file with its stored value, of whatever type was
		// written.
		return sp.getAll();
	}

	public void remove(String key) {
		// Deletes only this key and commits at once, so contains(key) returns false afterwards.
		editor.remove(key).commit();
	}

	public boolean contains(String key) {
		return sp.contains(key);
	}

	public void clear() {
		// Empties only the file this instance opened; the static helpers' files are untouched
		// unless the constructor was given the same name.
		editor.clear().commit();
	}

}
