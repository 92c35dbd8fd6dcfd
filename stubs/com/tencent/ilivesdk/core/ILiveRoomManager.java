package com.tencent.ilivesdk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent's live room and call SDK, which can't be had: an in-process call service.
 * getInstance() is this device's SDK; whoever plays another party (a test) makes
 * its own with new ILiveRoomManager(). Each party logs in with its user id. A call rings at the
 * callee's listener, connects when the callee accepts, and ends when either side ends it; both
 * sides hear why. The device's microphone, loudspeaker and camera are plain switches, reset at
 * login and when a call ends.
 */
public class ILiveRoomManager {

    /** Why a call ended, as each side hears it. */
    public static final int END_REMOTE_HANGUP = 1;
    public static final int END_REMOTE_REFUSED = 2;
    public static final int END_HANGUP = 3;
    public static final int END_CANCELLED = 4;

    public interface CallListener {
        void onIncomingCall(int roomId, String fromUser, String customData);

        void onCallEstablish(int roomId);

        void onCallEnd(int roomId, int endResult, String endInfo);
    }

    private static final Map<String, ILiveRoomManager> ONLINE = new HashMap<>();
    private static ILiveRoomManager instance;

    private String userId;
    private CallListener listener;
    private int roomId;
    private ILiveRoomManager peer;
    private boolean connected;
    private boolean micOn = true;
    private boolean speakerOn;
    private boolean cameraFront = true;

    public static synchronized ILiveRoomManager getInstance() {
        if (instance == null) {
            instance = new ILiveRoomManager();
        }
        return instance;
    }

    /** Goes online as the user; calls to the user reach the listener. */
    public void login(String userId, CallListener listener) {
        synchronized (ONLINE) {
            this.userId = userId;
            this.listener = listener;
            roomId = 0;
            peer = null;
            connected = false;
            resetDevice();
            ONLINE.put(userId, this);
        }
    }

    /** The room of the call this party is in, 0 when none. */
    public int getRoomId() {
        return roomId;
    }

    /** Rings the user in the room; -1 when either side is busy or the user is not online. */
    public int makeCall(String toUser, int roomId, String customData) {
        ILiveRoomManager callee;
        synchronized (ONLINE) {
            callee = ONLINE.get(toUser);
            if (callee == null || callee == this || callee.roomId != 0 || this.roomId != 0 || roomId <= 0) {
                return -1;
            }
            this.roomId = callee.roomId = roomId;
            this.peer = callee;
            callee.peer = this;
        }
        callee.listener.onIncomingCall(roomId, userId, customData);
        return roomId;
    }

    /** The callee takes the ringing call; both sides connect. */
    public void acceptCall(int roomId) {
        ILiveRoomManager other = peer;
        if (roomId == 0 || roomId != this.roomId || connected || other == null) {
            return;
        }
        connected = other.connected = true;
        other.listener.onCallEstablish(roomId);
        listener.onCallEstablish(roomId);
    }

    /** Ends the call: hangs up a connected one, cancels or refuses a ringing one. */
    public void endCall(int roomId) {
        ILiveRoomManager other = peer;
        if (roomId == 0 || roomId != this.roomId || other == null) {
            return;
        }
        boolean wasConnected = connected;
        this.roomId = other.roomId = 0;
        connected = other.connected = false;
        peer = other.peer = null;
        resetDevice();
        other.resetDevice();
        other.listener.onCallEnd(roomId, wasConnected ? END_REMOTE_HANGUP : END_REMOTE_REFUSED,
                wasConnected ? "Remote Hangup" : "Remote Cancel");
        listener.onCallEnd(roomId, wasConnected ? END_HANGUP : END_CANCELLED, wasConnected ? "Hangup" : "User Cancel");
    }

    /** The microphone on, the earpiece, the front camera. */
    private void resetDevice() {
        micOn = true;
        speakerOn = false;
        cameraFront = true;
    }

    public void enableMic(boolean on) {
        micOn = on;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public void enableSpeaker(boolean on) {
        speakerOn = on;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void switchCamera() {
        cameraFront = !cameraFront;
    }

    public boolean isCameraFront() {
        return cameraFront;
    }
}
