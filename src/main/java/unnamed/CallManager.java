package unnamed;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.app.MiChatApplication;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's calls over the call SDK: starts a call in a room and leaves it, opens the call screen
 * for a call that rings, turns the SDK's connect and end into CallStatusEvent 3 and 4 (with the
 * SDK's endResult and endInfo), and turns the call's loudspeaker, microphone and camera.
 */
public class CallManager implements ILiveRoomManager.CallListener {

    /**
     * State goes IDLE to DIALING (startCall) or RINGING (incoming call), then CONNECTED when the
     * call is established, and back to IDLE when it ends.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DIALING = 1;
    public static final int STATE_RINGING = 2;
    public static final int STATE_CONNECTED = 3;

    private static CallManager instance;

    private final String userId;
    private int state = STATE_IDLE;
    private int roomId;
    private int callType;
    private String callScene;

    /** The manager of the logged-in user, online in the call SDK. */
    public static synchronized CallManager getInstance() {
        String userId = ApiCredentials.getUserid();
        // When the logged-in user id differs from the instance's, a new manager replaces it and
        // logs in as the new user.
        if (instance == null || !instance.userId.equals(userId)) {
            instance = new CallManager(userId);
        }
        return instance;
    }

    private CallManager(String userId) {
        this.userId = userId;
        // This manager is passed as the SDK's call listener at login.
        ILiveRoomManager.getInstance().login(userId, this);
    }

    public int getState() {
        return state;
    }

    public int getCallType() {
        return callType;
    }

    public void enableSpeaker(boolean on) {
        ILiveRoomManager.getInstance().enableSpeaker(on);
    }

    public boolean isLoudspeakerOn() {
        return ILiveRoomManager.getInstance().isSpeakerOn();
    }

    public void enableMic(boolean on) {
        ILiveRoomManager.getInstance().enableMic(on);
    }

    public boolean isMuted() {
        return !ILiveRoomManager.getInstance().isMicOn();
    }

    public void switchCamera() {
        ILiveRoomManager.getInstance().switchCamera();
    }

    public boolean isCameraFront() {
        return ILiveRoomManager.getInstance().isCameraFront();
    }

    /**
     * Calls the user in the room, sending this user's profile and the call's terms along. Returns
     * the room id, or -1 when the call can't start.
     */
    public int startCall(String toUserid, int callType, String callScene, String calledTips, String callPrice,
                         String callFrom, int roomId) {
        // Only one call at a time: a call that is dialing, ringing or connected blocks a new one.
        if (state != STATE_IDLE) {
            return -1;
        }
        // This JSON is the customData that the callee's onIncomingCall reads, so the keys must
        // match the ones read there.
        JsonObject data = new JsonObject();
        data.addProperty("nickname", ApiCredentials.getNickname());
        data.addProperty("headpho", ApiCredentials.getHeadUrl());
        data.addProperty("calltype", callType);
        data.addProperty("callscene", callScene);
        data.addProperty("calledtips", calledTips);
        data.addProperty("price", callPrice);
        data.addProperty("callfrom", callFrom);
        int room = ILiveRoomManager.getInstance().makeCall(toUserid, roomId, data.toString());
        // -1 from the SDK means no call was placed, and the state stays IDLE.
        if (room == -1) {
            return -1;
        }
        begin(room, callType, callScene, STATE_DIALING);
        return room;
    }

    /** Takes the call that rings. */
    public void acceptCall() {
        // Does nothing unless a call is ringing.
        if (state == STATE_RINGING) {
            ILiveRoomManager.getInstance().acceptCall(roomId);
        }
    }

    /** Leaves the room: ends the call in it, if it is this user's call. */
    public void exitRoom(int roomId) {
        // 0 is the room id after a call ends, so exiting with 0 or with another room's id does
        // nothing.
        if (roomId != 0 && roomId == this.roomId) {
            ILiveRoomManager.getInstance().endCall(roomId);
        }
    }

    private void begin(int room, int type, String scene, int newState) {
        roomId = room;
        callType = type;
        callScene = scene;
        state = newState;
        // Set on every call start and cleared in onCallEnd.
        MiChatApplication.inCallFlag = 1;
    }

    @Override
    public void onIncomingCall(int roomId, String fromUser, String customData) {
        // customData must be a JSON object, or the parser throws.
        JsonObject data = new JsonParser().parse(customData).getAsJsonObject();
        String scene = text(data, "callscene");
        // An incoming call sets the state without checking it, even while another call is under
        // way. A missing calltype gives 0.
        begin(roomId, data.has("calltype") ? data.get("calltype").getAsInt() : 0, scene, STATE_RINGING);
        Activity top = ActivityStack.getInstance().getTopActivity();
        // With no activity on top, the call rings without a call screen being opened.
        if (top != null) {
            // The raw customData goes to the screen as its user info. The match flag is set when
            // the scene equals the match video type.
            CallLauncher.launch(top, fromUser, customData, roomId, "", scene, text(data, "calledtips"), -1,
                    text(data, "price"), text(data, "callfrom"), ChatConstants.matchVideoType.equals(scene));
        }
    }

    private static String text(JsonObject data, String name) {
        // Absent or JSON-null keys read as empty text.
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : "";
    }

    @Override
    public void onCallEstablish(int roomId) {
        state = STATE_CONNECTED;
        // callScene is the scene of the call begun last.
        EventBus.getDefault().post(new CallStatusEvent(3, callScene, 0, ""));
    }

    @Override
    public void onCallEnd(int roomId, int endResult, String endInfo) {
        // The scene is kept before the fields are cleared, so the end event still carries it.
        String scene = callScene;
        this.roomId = 0;
        callType = 0;
        callScene = null;
        state = STATE_IDLE;
        MiChatApplication.inCallFlag = 0;
        EventBus.getDefault().post(new CallStatusEvent(4, scene, endResult, endInfo));
    }
}
