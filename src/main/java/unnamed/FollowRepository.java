/*
 * Both requests send the same one-field form (userid) through HttpApi.post and differ only in the
 * path. The reply's data reaches the callback as text, on the main thread.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Following a user on the server, and no longer following. */
public class FollowRepository {

    public void follow(String userid, HttpCallback<String> callback) {
        post("/follow/add_follow.php", userid, callback);
    }

    public void unfollow(String userid, HttpCallback<String> callback) {
        post("/follow/cancel_follow.php", userid, callback);
    }

    private static void post(String path, String userid, HttpCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        HttpApi.post(path, params, String.class, callback);
    }
}
