package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

/**
 * The logged-in user's session, as login leaves it in SharedPreferences: the user id and password
 * that each request carries, and the user's own profile.
 */
public class ApiCredentials {

    public static final String PREFS_NAME = "michat_session";
    public static final String KEY_USERID = "userid";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_HEADPHO = "headpho";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_MATCH_MODE = "matchmode";
    public static final String KEY_USER_TYPE = "usertype";
    public static final String KEY_AUTH_STATUS = "authstatus";

    static SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file to this app.
        return MiChatApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static String get(String key) {
        // Missing keys read as "" rather than null.
        return prefs().getString(key, "");
    }

    public static String getUserid() {
        return get(KEY_USERID);
    }

    public static String getPassword() {
        return get(KEY_PASSWORD);
    }

    public static String getHeadUrl() {
        return get(KEY_HEADPHO);
    }

    public static String getNickname() {
        return get(KEY_NICKNAME);
    }

    public static String getMatchMode() {
        return get(KEY_MATCH_MODE);
    }

    /** "2" for an anchor. */
    public static String getUserType() {
        return get(KEY_USER_TYPE);
    }

    /** "1" once the anchor's auth has passed. */
    public static String getAuthStatus() {
        return get(KEY_AUTH_STATUS);
    }

    public static void setHeadUrl(String headUrl) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs().edit().putString(KEY_HEADPHO, headUrl).apply();
    }
}
