/*
 * Builds the call options for a session with one peer: auto render, high audio quality, IM
 * support, auto mic, group type "AVChatRoom" and a room id, either passed in or drawn at random
 * and kept in RoomConfig.currentRoomId. If the chained setup throws, it is repeated without the
 * room id.
 */
package unnamed;

import com.tencent.callsdk.ILVCallOption;

import java.util.Random;

public class CallRoomOption extends ILVCallOption {

    /**
     * nextInt gives 0..99999999, the modulo folds that to 0..99999000 and +1000 shifts it to
     * 1000..100000000; e.g. 99999999 % 99999001 = 998, giving 1998.
     */
    int generateRoomId() {
        RoomConfig.currentRoomId = new Random().nextInt(100000000)%99999001+ 1000;
        return RoomConfig.currentRoomId;
    }

    public CallRoomOption(String peerId) {
        super(peerId);
        try {
            super.autoRender(true).highAudioQuality(true).imsupport(true).autoMic(true).setRoomId(generateRoomId()).groupType("AVChatRoom");
        } catch (Exception e) {
            ((ILVCallOption) super.autoRender(true).highAudioQuality(true).imsupport(true).autoMic(true)).groupType("AVChatRoom");
        }
    }

    public CallRoomOption(String peerId, int roomId) {
        super(peerId);
        try {
            // Zero or negative ids fall back to a random one.
            int room = roomId > 0 ? roomId : generateRoomId();
            super.autoRender(true).highAudioQuality(true).imsupport(true).autoMic(true).setRoomId(room).groupType("AVChatRoom");
        } catch (Exception e) {
            ((ILVCallOption) super.autoRender(true).highAudioQuality(true).imsupport(true).autoMic(true)).groupType("AVChatRoom");
        }
    }


}
