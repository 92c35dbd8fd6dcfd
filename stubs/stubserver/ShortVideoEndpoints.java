package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.StubServer.str;

/**
 * The server stand-in's short videos and follows: the data set's approved "videos" (owner userid,
 * cover, video file, counts, top, heat, status) listed by page of PAGE_SIZE with the owner's name,
 * head, age and price per minute (prices_prompt; prompt words it as the match's "余额不足" message
 * does) and the asking user's praise and follow flags; praise and take back (per user, with the
 * count); follow and unfollow (per user, with the followed user's "fans" count).
 */
public class ShortVideoEndpoints {

    public static final int PAGE_SIZE = 6;
    static final String QQ_APPID = "1100000001";
    static final String WX_APPID = "wx00000000000001";

    private final StubServer server;
    /** Who praised each video, by videoid. */
    private final Map<String, Set<String>> praisedBy = new HashMap<>();
    /** Whom each user follows, by userid. */
    private final Map<String, Set<String>> follows = new HashMap<>();

    private ShortVideoEndpoints(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        final ShortVideoEndpoints videos = new ShortVideoEndpoints(server);
        server.register("/shortvideo/get_list.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return videos.list(request);
            }
        });
        server.register("/shortvideo/update_action.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return videos.praise(request);
            }
        });
        server.register("/follow/add_follow.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return videos.follow(request, true);
            }
        });
        server.register("/follow/cancel_follow.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return videos.follow(request, false);
            }
        });
    }

    private JsonObject list(StubServer.Request request) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject video : server.list("videos")) {
            if (!video.has("status") || "1".equals(str(video, "status"))) {
                all.add(video);
            }
        }
        JsonArray page = new JsonArray();
        int from = Math.max(0, request.intParam("pagenum", 0)) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            page.add(item(all.get(i), request.userid));
        }
        return ok(page);
    }

    private JsonObject item(JsonObject video, String viewer) {
        String videoid = str(video, "videoid");
        String ownerId = str(video, "userid");
        JsonObject owner = server.users.containsKey(ownerId) ? server.users.get(ownerId) : new JsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("video_id", videoid);
        item.addProperty("video_url", str(video, "video"));
        item.addProperty("video_imgurl", str(video, "cover"));
        item.addProperty("userid", ownerId);
        item.addProperty("nickname", str(owner, "nickname"));
        item.addProperty("gender", str(owner, "sex"));
        item.addProperty("smallheadpho", str(owner, "headpho"));
        if (owner.has("age")) {
            item.addProperty("age", str(owner, "age"));
        }
        if (owner.has("price")) {
            item.addProperty("prices_prompt", str(owner, "price") + "金币/分钟");
            item.addProperty("prompt", "与" + str(owner, "nickname") + "视频需要" + str(owner, "price") + "金币/分钟");
        }
        for (String field : new String[]{"top", "heat", "status"}) {
            if (video.has(field)) {
                item.add(field, video.get(field));
            }
        }
        item.addProperty("isfollow", set(follows, viewer).contains(ownerId) ? "Y" : "N");
        item.addProperty("is_up", set(praisedBy, videoid).contains(viewer) ? "Y" : "N");
        item.add("praise", video.get("praise"));
        item.add("shares", video.get("shares"));
        item.add("views", video.get("views"));
        JsonObject share = new JsonObject();
        share.addProperty("title", str(owner, "nickname") + "的小视频");
        share.addProperty("body", str(video, "title"));
        share.addProperty("url", str(video, "video"));
        share.addProperty("imgurl", str(video, "cover"));
        share.addProperty("qq_shareappid", QQ_APPID);
        share.addProperty("wx_shareappid", WX_APPID);
        item.add("share", share);
        return item;
    }

    /** action "praise": type "1" praises, "2" takes it back; answers the new count. */
    private JsonObject praise(StubServer.Request request) {
        JsonObject video = null;
        for (JsonObject v : server.list("videos")) {
            if (str(v, "videoid").equals(request.param("videoid"))) {
                video = v;
            }
        }
        if (video == null) {
            return reply(1, "视频不存在");
        }
        if (!"praise".equals(request.param("action"))) {
            return reply(1, "不支持的操作");
        }
        Set<String> who = set(praisedBy, str(video, "videoid"));
        boolean praise = "1".equals(request.param("type"));
        if (praise ? !who.add(request.userid) : !who.remove(request.userid)) {
            return reply(2, praise ? "已经赞过了" : "还没有赞过");
        }
        int count = video.get("praise").getAsInt() + (praise ? 1 : -1);
        video.addProperty("praise", count);
        return ok(count);
    }

    /** Follows (or no longer follows) the user "userid"; answers that user's new "fans" count. */
    private JsonObject follow(StubServer.Request request, boolean follow) {
        String id = request.param("userid");
        JsonObject target = server.users.get(id);
        if (target == null) {
            return reply(1, "用户不存在");
        }
        if (id.equals(request.userid)) {
            return reply(2, "不能关注自己");
        }
        Set<String> mine = set(follows, request.userid);
        if (follow ? !mine.add(id) : !mine.remove(id)) {
            return reply(3, follow ? "已经关注过了" : "还没有关注");
        }
        int fans = (target.has("fans") ? target.get("fans").getAsInt() : 0) + (follow ? 1 : -1);
        target.addProperty("fans", fans);
        return ok(fans);
    }

    private static Set<String> set(Map<String, Set<String>> sets, String key) {
        Set<String> set = sets.get(key);
        if (set == null) {
            set = new HashSet<>();
            sets.put(key, set);
        }
        return set;
    }
}
