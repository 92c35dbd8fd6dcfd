package unnamed;

import android.content.Context;

/** Opens the user's own page: outside this part of the app, so only logged. */
public class MyInfoNavigator {

    public static void open(Context context) {
        // context is not used; no screen opens.
        LogUtil.d("MyInfoNavigator", "route outside this part of the app: own page");
    }
}
