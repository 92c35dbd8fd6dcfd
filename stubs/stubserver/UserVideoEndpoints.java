package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.StubServer.str;

/**
 * The server stand-in's own videos of a user, kept in the data set's "videos" with their review
 * "status" ("0" in review, "1" approved, "2" rejected; none counts as approved), "top" ("1"
 * pinned) and "heat": the user's list by page (of the feed's page size), pinned first and then
 * the newest, with the user's video count and total heat, and the cover requirement text and
 * example video of the data set's "shortvideoguide"; the owner's delete, pin ("1") and unpin ("2"); and an
 * uploaded video (type "video" of the file upload) stored with its cover, in review.
 */
class UserVideoEndpoints {

    static void register(final StubServer server) {
        server.register("/shortvideo/get_user_list.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return list(server, request);
            }
        });
        server.register("/shortvideo/operate_video.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return operate(server, request);
            }
        });
    }

    private static JsonObject list(StubServer server, StubServer.Request request) {
        List<JsonObject> all = server.list("videos");
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> unpinned = new ArrayList<>();
        int heat = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject video = all.get(i);
            if (str(video, "userid").equals(request.param("userid"))) {
                ("1".equals(str(video, "top")) ? mine : unpinned).add(video);
                heat += video.has("heat") ? video.get("heat").getAsInt() : 0;
            }
        }
        mine.addAll(unpinned);
        JsonArray page = new JsonArray();
        int from = Math.max(0, request.intParam("pagenum", 0)) * ShortVideoEndpoints.PAGE_SIZE;
        for (int i = from; i < Math.min(mine.size(), from + ShortVideoEndpoints.PAGE_SIZE); i++) {
            JsonObject video = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("video_id", str(video, "videoid"));
            item.addProperty("video_url", str(video, "video"));
            item.addProperty("video_imgurl", str(video, "cover"));
            item.addProperty("userid", str(video, "userid"));
            item.addProperty("status", video.has("status") ? str(video, "status") : "1");
            item.addProperty("top", "1".equals(str(video, "top")) ? "1" : "0");
            item.addProperty("heat", video.has("heat") ? video.get("heat").getAsInt() : 0);
            page.add(item);
        }
        JsonObject guide = server.list("shortvideoguide").isEmpty() ? new JsonObject() : server.list("shortvideoguide").get(0);
        JsonObject data = new JsonObject();
        data.addProperty("video_count", String.valueOf(mine.size()));
        data.addProperty("video_heat", String.valueOf(heat));
        data.addProperty("request", str(guide, "request"));
        data.addProperty("example_url", str(guide, "video"));
        data.addProperty("example_imgurl", str(guide, "cover"));
        data.add("list", page);
        return ok(data);
    }

    /** The owner's action on a video: "delete", or "top" with value "1" (pin) or "2" (unpin). */
    private static JsonObject operate(StubServer server, StubServer.Request request) {
        JsonObject video = null;
        for (JsonObject v : server.list("videos")) {
            if (str(v, "videoid").equals(request.param("videoid")) && str(v, "userid").equals(request.userid)) {
                video = v;
            }
        }
        if (video == null) {
            return reply(1, "视频不存在");
        }
        if ("delete".equals(request.param("action"))) {
            server.list("videos").remove(video);
        } else if ("top".equals(request.param("action")) && request.param("value").matches("[12]")) {
            video.addProperty("top", "1".equals(request.param("value")) ? "1" : "0");
        } else {
            return reply(2, "不支持的操作");
        }
        return ok(null);
    }

    /** Keeps an uploaded video (its file at url, its cover in the request's "cover") for the user, in review. */
    static void add(StubServer server, StubServer.Request request, String url) throws IOException {
        int last = 0;
        for (JsonObject v : server.list("videos")) {
            last = Math.max(last, Integer.parseInt(str(v, "videoid")));
        }
        JsonObject video = new JsonObject();
        video.addProperty("videoid", String.valueOf(last + 1));
        video.addProperty("userid", request.userid);
        video.addProperty("title", "");
        video.addProperty("cover", request.files.containsKey("cover")
                ? server.saveFile(request.userid + "_" + request.fileNames.get("cover"), request.files.get("cover")) : "");
        video.addProperty("video", url);
        video.addProperty("praise", 0);
        video.addProperty("shares", 0);
        video.addProperty("views", 0);
        video.addProperty("status", "0");
        video.addProperty("heat", 0);
        server.list("videos").add(video);
    }
}
