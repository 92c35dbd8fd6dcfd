package unnamed;

import com.mm.michat.call.entity.MatchConfigInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The video match's requests: its config, and joining or leaving the match queue.
 */
public class MatchApi {

    /**
     * data is read into MatchConfigInfo with Gson; a reply without data gives null.
     */
    public void getMatchConfig(String type, LoadCallback<MatchConfigInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        HttpApi.post("/match/get_config.php", params, MatchConfigInfo.class, callback);
    }

    /** action "join" queues the user, "leave" takes them out. */
    public void joinMatch(String action, LoadCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // The reply's data comes back as text; errors reach onFail.
        HttpApi.post("/match/join.php", params, String.class, callback);
    }
}
