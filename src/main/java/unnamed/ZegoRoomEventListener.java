/*
 * Declares callbacks for a live room's events, all taking Zego SDK types or plain values. They
 * cover connection loss, reconnect and kick-out for a room ID, room and big-room messages, user
 * changes, stream add, remove, update and extra-data changes, and publish state. A non-abstract
 * implementer must provide all twelve methods, because none has a default.
 */
package unnamed;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.HashMap;

public interface ZegoRoomEventListener {

    void onTempBroken(int errorCode, String roomID);

    void onDisconnect(int errorCode, String roomID);

    void onKickOut(int reason, String roomID);

    void onReconnect(int errorCode, String roomId);

    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] roomMsgList);

    void onRecvBigRoomMessage(final String roomID, final ZegoBigRoomMessage[] bigRoomMessageList);

    void onUserUpdate(ZegoUserState[] userList, int updateType);

    void onStreamUpdated(int type, ZegoStreamInfo[] streamList);

    void onStreamExtraChanged(int type, ZegoStreamInfo[] streamExtraList);

    void onStreamAdded(int type, ZegoStreamInfo[] streamList);

    void onStreamRemoved(int type, ZegoStreamInfo[] streamList);

    void onPublishStateUpdate(int state, String publishStreamId, HashMap<String, Object> info);
}
