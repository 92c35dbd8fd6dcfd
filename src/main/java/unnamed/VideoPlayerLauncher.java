package unnamed;

import android.content.Context;

import com.mm.michat.home.entity.ShortVideoModel;

import java.util.ArrayList;

/** Plays one video, given by its URL and cover URL, in the short video player. */
public class VideoPlayerLauncher {

    public static void play(Context context, String videoUrl, String coverUrl) {
        // Only the URL and cover are set; the other fields keep their defaults.
        ShortVideoModel video = new ShortVideoModel();
        video.videourl = videoUrl;
        video.videoimgurl = coverUrl;
        ArrayList<ShortVideoModel> videos = new ArrayList<>();
        videos.add(video);
        // A one-item list, so 0 is the only valid position.
        ShortVideoNavigator.openVideo(context, 0, videos);
    }
}
