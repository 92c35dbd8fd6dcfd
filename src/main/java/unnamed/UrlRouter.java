package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.personal.ui.activity.AddShortVideoActivity;

/**
 * Opens the app's links: http(s) links in the system's browser, "in://" routes on the screen
 * that they name. Routes to screens outside this part of the app are only logged.
 */
public class UrlRouter {

    public static final String SCHEME = "in://";

    public static void open(String url, Context context) {
        if (StringUtils.isEmpty(url) || context == null) {
            return;
        }
        Intent intent = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (url.startsWith(SCHEME)) {
            intent = routeIntent(url, context);
        }
        if (intent == null) {
            LogUtil.d("UrlRouter", "route outside this part of the app: " + url);
            return;
        }
        // Starting an activity from an application or service context without
        // FLAG_ACTIVITY_NEW_TASK throws, so only activity contexts skip the flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("UrlRouter", "no screen for " + url);
        }
    }

    public static void openUrl(String url, Context context) {
        open(url, context);
    }

    private static Intent routeIntent(String url, Context context) {
        String path = url.substring(SCHEME.length());
        int query = path.indexOf('?');
        String host = query < 0 ? path : path.substring(0, query);
        switch (host) {
            case "power":
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
            case "sendmsg":
                return new Intent(context, MiChatActivity.class)
                        .putExtra(MiChatActivity.EXTRA_USERID, Uri.parse(url).getQueryParameter("userid"));
            case "addshortvideo":
                return new Intent(context, AddShortVideoActivity.class);
            default:
                return null;
        }
    }
}
