package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Profiles of other users kept in memory by user id, each as the JSON a call sends along. The
 * profile screens that fill it are outside this part of the app.
 */
public class UserInfoCache {

    public static class UserInfo {
        public String json;
    }

    /**
     * Nothing in this class adds entries, so every lookup here gives null until something outside
     * fills the map.
     */
    private static final Map<String, UserInfo> CACHE = new HashMap<>();

    /**
     * Null for an id that isn't cached.
     */
    public static synchronized UserInfo getUserInfo(String userid) {
        return CACHE.get(userid);
    }
}
