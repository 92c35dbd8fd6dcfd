package com.mm.michat.call.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubserver.StubServer;
import testsupport.AppTestSupport;

/** The other user of a match, played through the server stand-in and its own call SDK. */
class MatchPlay extends ILiveRoomManager implements ILiveRoomManager.CallListener {

    /** The room of the call that rings or runs here, 0 when none. */
    int ringing;

    /**
     * Logging in registers this object as the SDK's call listener, so incoming calls and call ends
     * for this user update ringing.
     */
    MatchPlay(String userid) {
        login(userid, this);
    }

    /** The user joins or leaves the match queue. */
    static void queue(StubServer server, String userid, String action) throws IOException {
        post(server, userid, "/match/join.php", "action=" + action);
    }

    /** The server's reply to the user's form. */
    static JsonObject post(StubServer server, String userid, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("X-API-USERID", userid);
        // The password is read from the stub server's own user record, so the request goes out as
        // that user without any app login.
        connection.setRequestProperty("X-API-PASSWORD", StubServer.str(server.users.get(userid), "password"));
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        // A reply other than 200 fails the test here instead of being parsed.
        assertEquals(200, connection.getResponseCode());
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** The server's queue is empty, as the last line of its match config tells. */
    static AppTestSupport.Condition queueEmpty(final StubServer server) {
        return new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                try {
                    // Only the last line of matchSuccess_Cdr is read; an empty array would throw
                    // at get(-1) rather than count as not met.
                    JsonArray lines = post(server, "10003", "/match/get_config.php", "type=2").getAsJsonObject("data")
                            .getAsJsonArray("matchSuccess_Cdr");
                    return "当前有 0 人正在速配".equals(lines.get(lines.size() - 1).getAsString());
                } catch (IOException e) {
                    // An I/O failure fails the test instead of being read as a queue that is not
                    // yet empty.
                    throw new AssertionError(e);
                }
            }
        };
    }

    /** The latest server message of the kind to the user, among those from index mark on. */
    static JsonObject lastMessage(int mark, String userid, String cmd) {
        List<TIMManager.Message> all = TIMManager.getInstance().sentMessages();
        // The walk runs from newest to oldest and stops at mark, so messages sent before the mark
        // are never matched. Null when nothing matches.
        for (int i = all.size() - 1; i >= mark; i--) {
            // Every message from mark on is parsed before the peer is checked, so each one, to any
            // peer, must be a JSON object with a cmd field.
            JsonObject data = new JsonParser().parse(all.get(i).data).getAsJsonObject();
            if (all.get(i).peer.equals(userid) && cmd.equals(data.get("cmd").getAsString())) {
                return data;
            }
        }
        return null;
    }

    static AppTestSupport.Condition message(final int mark, final String userid, final String cmd) {
        return new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return lastMessage(mark, userid, cmd) != null;
            }
        };
    }

    AppTestSupport.Condition rings() {
        return new AppTestSupport.Condition() {
            @Override
            public boolean met() {
                return ringing != 0;
            }
        };
    }

    @Override
    public void onIncomingCall(int roomId, String fromUser, String customData) {
        // Only the latest incoming room is kept; a second ring overwrites the first.
        ringing = roomId;
    }

    @Override
    public void onCallEstablish(int roomId) {
    }

    @Override
    public void onCallEnd(int roomId, int endResult, String endInfo) {
        // Any call end resets ringing to 0, whichever room ended.
        ringing = 0;
    }
}
