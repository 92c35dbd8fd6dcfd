package unnamed;

import android.content.Context;

/** Opens the screen where the user adds short videos, the "in://addshortvideo" route. */
public class TrendsNavigator {

    public static void openAddTrends(Context context) {
        // UrlRouter maps this route to AddShortVideoActivity.
        UrlRouter.open("in://addshortvideo", context);
    }
}
