package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.personal.ui.activity.ShortVideoPlayerActivity;

import java.util.ArrayList;

/** Opens short videos in the player, and the page of a video's owner. */
public class ShortVideoNavigator {

    /** The player on the videos, at the given position. */
    public static void openVideo(Context context, int position, ArrayList<ShortVideoModel> videos) {
        Intent intent = new Intent(context, ShortVideoPlayerActivity.class);
        // The player reads these two extra names; position is an index into videos.
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("ShortVideoModelList", videos);
        // No NEW_TASK flag is added, so the context should be an Activity.
        context.startActivity(intent);
    }

    /** Another user's page: outside this part of the app, so only logged. */
    public static void open(Context context, String userid) {
        LogUtil.d("ShortVideoNavigator", "route outside this part of the app: user page of " + userid);
    }
}
