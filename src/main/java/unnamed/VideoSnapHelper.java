package unnamed;

import android.support.v7.widget.PagerSnapHelper;

/**
 * Snaps the full-screen video pages: a fling moves one page, and the list comes to rest with one
 * page filling the screen (findSnapView gives it).
 */
public class VideoSnapHelper extends PagerSnapHelper {
}
