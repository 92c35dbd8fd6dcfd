/*
 * Starts the match video call screen and carries each of the call's terms in the Intent. It can
 * also bring the home screen back to the top from any Context. CallManager opens the call screen
 * here when a call rings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.call.ui.activity.IliveMatchVideoCallActivity;
import com.mm.michat.home.ui.activity.HomeActivity;

/**
 * Opens the match's call screen with the call's terms, and goes back to home.
 */
public class CallLauncher {

    /**
     * These are the Intent extra keys that launch writes, one for each term of the call.
     */
    public static final String EXTRA_USERID = "userid";
    public static final String EXTRA_USERINFO = "userinfo";
    public static final String EXTRA_ROOMID = "roomid";
    public static final String EXTRA_FROMPAGE = "frompage";
    public static final String EXTRA_SCENE = "callscene";
    public static final String EXTRA_TIPS = "calledtips";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_CALLFROM = "callfrom";
    public static final String EXTRA_MATCH = "ismatch";

    /** requestCode -1 opens the screen without asking for a result. */
    public static void launch(Activity activity, String toUserid, String userInfo, int roomId, String fromPage,
                              String callScene, String calledTips, int requestCode, String callPrice,
                              String callFrom, boolean isMatch) {
        // roomId is put as an int and isMatch as a boolean. The other seven terms are put as
        // Strings, and a null stays a null extra.
        Intent intent = new Intent(activity, IliveMatchVideoCallActivity.class)
                .putExtra(EXTRA_USERID, toUserid)
                .putExtra(EXTRA_USERINFO, userInfo)
                .putExtra(EXTRA_ROOMID, roomId)
                .putExtra(EXTRA_FROMPAGE, fromPage)
                .putExtra(EXTRA_SCENE, callScene)
                .putExtra(EXTRA_TIPS, calledTips)
                .putExtra(EXTRA_PRICE, callPrice)
                .putExtra(EXTRA_CALLFROM, callFrom)
                .putExtra(EXTRA_MATCH, isMatch);
        // CallManager.onIncomingCall passes -1, which makes this a plain start with no result sent
        // back.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void backToHome(Context context) {
        // With CLEAR_TOP, if home is already in the task, the screens above it are finished and
        // home comes forward rather than a second copy.
        Intent intent = new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android needs NEW_TASK when an activity is started from a Context that is not an
        // Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
