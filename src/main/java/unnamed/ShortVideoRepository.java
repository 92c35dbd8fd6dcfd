package unnamed;

import com.google.gson.reflect.TypeToken;
import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.home.entity.UserShortVideoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's short videos: the list by page (0 first), and a user's actions on a video; a
 * user's own videos by page, and the owner's actions on them.
 */
public class ShortVideoRepository {

    /** One page of short videos, as ArrayList&lt;ShortVideoModel&gt;; an empty page past the last. */
    public void getShortVideoList(int pagenum, HttpCallback callback) {
        // All parameters go as strings; the page number is sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", String.valueOf(pagenum));
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // ShortVideoModel items rather than plain maps.
        HttpApi.post("/shortvideo/get_list.php", params, new TypeToken<ArrayList<ShortVideoModel>>() {
        }.getType(), callback);
    }

    /** An action on a video: "praise" with type "1" praises it, "2" takes the praise back. */
    public void updatePraise(String videoid, String action, String type, HttpCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("videoid", videoid);
        params.put("action", action);
        params.put("type", type);
        // The answer is handed over as a plain String, not parsed.
        HttpApi.post("/shortvideo/update_action.php", params, String.class, callback);
    }

    /** One page of the user's own videos with their counts, as UserShortVideoModel. */
    public void getUserShortVideos(String userid, int pagenum, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("pagenum", String.valueOf(pagenum));
        // Parsed as one UserShortVideoModel object, not a list.
        HttpApi.post("/shortvideo/get_user_list.php", params, UserShortVideoModel.class, callback);
    }

    /** The owner's action on a video: "delete", or "top" with value "1" to pin, "2" to unpin. */
    public void operateShortVideo(String videoid, String action, String value, HttpCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("videoid", videoid);
        params.put("action", action);
        params.put("value", value);
        // value is sent as given; "1" and "2" are strings, not numbers.
        HttpApi.post("/shortvideo/operate_video.php", params, String.class, callback);
    }
}
