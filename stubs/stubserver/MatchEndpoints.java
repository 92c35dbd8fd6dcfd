package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The server stand-in's video match: the config, the queue (join, leave) and the check before a call.
 * A matching round shortly after each join pairs a queued user of match mode "1" (who calls) with
 * one of mode "2" (who is called, and stays queued until she leaves). The server tells users
 * through the IM stand-in, as user SENDER: the caller gets the pairing (match_success), every
 * queued user the queue's heads and lines (match_log) when the queue changes, and a user whose
 * pairing's other side left the queue is told that their waiting is over (match_quit).
 */
public class MatchEndpoints {

    public static final String SENDER = "10000";
    static final long ROUND_DELAY_MS = 300;

    private final StubServer server;
    private final List<String> queue = new ArrayList<>();
    /** Pairings whose call has not been checked yet: call id to {caller, callee}. */
    private final Map<Integer, String[]> pairs = new HashMap<>();
    private final LinkedList<String> recent = new LinkedList<>();
    private int nextCallid = 800001;
    private final ScheduledExecutorService rounds = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "match-rounds");
            thread.setDaemon(true);
            return thread;
        }
    });

    MatchEndpoints(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        final MatchEndpoints match = new MatchEndpoints(server);
        server.register("/match/get_config.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) throws IOException {
                return StubServer.ok(match.config(request.user));
            }
        });
        server.register("/match/join.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return "leave".equals(request.param("action")) ? match.leave(request.userid) : match.join(request.user);
            }
        });
        server.register("/call/check_before_call.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                return match.check(request.user, server.users.get(request.param("touserid")), request.intParam("callid", 0));
            }
        });
    }

    private JsonObject settings() {
        return server.list("matchconfig").get(0);
    }

    /** The settings, with the rules' HTML of match_rules.html beside the data set as ruleExplainUrl. */
    JsonObject config(JsonObject user) throws IOException {
        JsonObject settings = settings();
        JsonObject config = new JsonObject();
        config.add("matchTimeout", settings.get("matchTimeout"));
        config.addProperty("ruleExplainUrl", new String(Files.readAllBytes(
                new File(StubServer.DATA_SET.getParentFile(), "match_rules.html").toPath()), StandardCharsets.UTF_8));
        config.add("matchHeadphoPv", heads(user));
        config.add("matchSuccess_Cdr", lines());
        JsonObject hint = new JsonObject();
        hint.add("tips", settings.get("tips"));
        config.add("rotationHint", hint);
        return config;
    }

    /** Heads of up to three users one could be paired with, those waiting first. */
    private JsonArray heads(JsonObject user) {
        List<JsonObject> others = new ArrayList<>();
        for (String id : queue) {
            others.add(server.users.get(id));
        }
        others.addAll(server.users.values());
        JsonArray heads = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject other : others) {
            String id = StubServer.str(other, "userid");
            if (heads.size() < 3 && !seen.contains(id) && isPartner(user, other)) {
                seen.add(id);
                heads.add(StubServer.str(other, "headpho"));
            }
        }
        return heads;
    }

    private static boolean isPartner(JsonObject user, JsonObject other) {
        String mode = StubServer.str(user, "matchmode");
        String otherMode = StubServer.str(other, "matchmode");
        return !mode.isEmpty() && !otherMode.isEmpty() && !mode.equals(otherMode);
    }

    /** The latest pairings, then how many wait now. */
    private JsonArray lines() {
        JsonArray lines = new JsonArray();
        for (String line : recent) {
            lines.add(line);
        }
        lines.add("当前有 " + queue.size() + " 人正在速配");
        return lines;
    }

    JsonObject join(JsonObject user) {
        String userid = StubServer.str(user, "userid");
        if (queue.contains(userid)) {
            return StubServer.reply(-805, "已在速配中");
        }
        if (pairOf(userid) != null) {
            return StubServer.reply(-807, "速配成功，正在等待通话");
        }
        String mode = StubServer.str(user, "matchmode");
        if (!"1".equals(mode) && !"2".equals(mode)) {
            return StubServer.reply(502, StubServer.str(settings(), "ruleExplainUrl"));
        }
        if ("2".equals(mode) && !"1".equals(StubServer.str(user, "faceauth"))) {
            return StubServer.reply(-3, "通过真人认证后才能参与视频速配");
        }
        queue.add(userid);
        rounds.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (server) {
                    pairRound();
                }
            }
        }, ROUND_DELAY_MS, TimeUnit.MILLISECONDS);
        sendQueueNews();
        return StubServer.ok(null);
    }

    JsonObject leave(String userid) {
        queue.remove(userid);
        Integer callid = pairOf(userid);
        if (callid != null) {
            String[] pair = pairs.remove(callid);
            String other = pair[0].equals(userid) ? pair[1] : pair[0];
            JsonObject quit = message("match_quit");
            quit.addProperty("show_tips", 1);
            quit.addProperty("tips", "对方已离开，本次速配结束");
            send(other, quit);
        }
        sendQueueNews();
        return StubServer.ok(null);
    }

    private Integer pairOf(String userid) {
        for (Map.Entry<Integer, String[]> pair : pairs.entrySet()) {
            if (pair.getValue()[0].equals(userid) || pair.getValue()[1].equals(userid)) {
                return pair.getKey();
            }
        }
        return null;
    }

    /** Pairs each waiting caller with the first waiting callee. */
    void pairRound() {
        boolean paired = false;
        for (String callerId : new ArrayList<>(queue)) {
            JsonObject caller = server.users.get(callerId);
            if (!"1".equals(StubServer.str(caller, "matchmode")) || !queue.contains(StubServer.str(caller, "userid"))) {
                continue;
            }
            for (String id : queue) {
                JsonObject callee = server.users.get(id);
                if ("2".equals(StubServer.str(callee, "matchmode"))) {
                    pair(caller, callee);
                    paired = true;
                    break;
                }
            }
        }
        if (paired) {
            sendQueueNews();
        }
    }

    private void pair(JsonObject caller, JsonObject callee) {
        String callerId = StubServer.str(caller, "userid");
        String calleeId = StubServer.str(callee, "userid");
        queue.remove(callerId);
        int callid = nextCallid++;
        pairs.put(callid, new String[]{callerId, calleeId});
        recent.addFirst(StubServer.str(caller, "nickname") + " 与 " + StubServer.str(callee, "nickname") + " 速配成功");
        while (recent.size() > 5) {
            recent.removeLast();
        }
        JsonObject success = message("match_success");
        success.addProperty("touserid", calleeId);
        success.addProperty("nickname", StubServer.str(callee, "nickname"));
        success.addProperty("headpho", StubServer.str(callee, "headpho"));
        success.addProperty("callid", callid);
        send(callerId, success);
    }

    private void sendQueueNews() {
        for (String id : new ArrayList<>(queue)) {
            JsonObject news = message("match_log");
            news.add("matchHeadphoPv", heads(server.users.get(id)));
            news.add("matchSuccess_Cdr", lines());
            send(id, news);
        }
    }

    private static JsonObject message(String cmd) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        return message;
    }

    private static void send(String userid, JsonObject message) {
        TIMManager.getInstance().send(TIMConversationType.C2C, userid, SENDER, message.toString(), null);
    }

    /**
     * The check before the pairing's call, from the stored state of both users: the pairing must
     * still stand; the caller must afford the callee's price (-5), have passed the face check (-8)
     * and bound a mobile (-9); the callee must have passed the face check (a tip) and set a price
     * (a route to the rules).
     */
    JsonObject check(JsonObject caller, JsonObject callee, int callid) {
        String[] pair = pairs.get(callid);
        if (callee == null || pair == null || !pair[0].equals(StubServer.str(caller, "userid"))
                || !pair[1].equals(StubServer.str(callee, "userid"))) {
            return StubServer.reply(-7, tip("本次速配已失效，请重新速配"));
        }
        int price = number(callee, "price");
        if (number(caller, "money") < price) {
            return StubServer.reply(-5, "余额不足，与" + StubServer.str(callee, "nickname") + "视频需要" + price + "金币/分钟，请先充值");
        }
        if (!"1".equals(StubServer.str(caller, "faceauth"))) {
            return StubServer.reply(-8, "请先完成真人认证再视频交友");
        }
        if (StubServer.str(caller, "mobile").isEmpty()) {
            return StubServer.reply(-9, "请先绑定手机");
        }
        if (!"1".equals(StubServer.str(callee, "faceauth"))) {
            return StubServer.reply(-3, tip("对方未通过真人认证，暂时无法视频"));
        }
        if (price <= 0) {
            JsonObject route = new JsonObject();
            route.addProperty("tipsType", "url");
            route.addProperty("tipsUrl", StubServer.str(settings(), "ruleExplainUrl"));
            return StubServer.reply(-4, route.toString());
        }
        pairs.remove(callid);
        JsonObject call = new JsonObject();
        call.addProperty("fromPage", "matchvideo");
        call.addProperty("calledTips", StubServer.str(caller, "nickname") + " 通过视频速配呼叫你");
        call.addProperty("price", String.valueOf(price));
        call.addProperty("callFrom", "match");
        return StubServer.ok(call);
    }

    private static String tip(String content) {
        JsonObject tip = new JsonObject();
        tip.addProperty("content", content);
        return tip.toString();
    }

    private static int number(JsonObject user, String field) {
        JsonElement value = user.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
