/*
 * Turns a voice message bean into a stored chat message and a session record that is queued, using
 * a lazily created shared instance. saveVoiceMessage copies the bean's target id, message id,
 * getMsg_sel value, timestamp, file path and duration into these records. dispatch instead
 * forwards the bean to MessageDispatcher.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVoiceBean;
import com.mm.michat.chat.entity.CustomMessage;

public class VoiceMessageSender {
    public static VoiceMessageSender instance;

    public static VoiceMessageSender getInstance() {
        if (instance == null) {
            instance = new VoiceMessageSender();
        }
        return instance;
    }

    void dispatch(MessageVoiceBean audioBean) {
        MessageDispatcher.getInstance().handleVoice(audioBean);
    }

    public void saveVoiceMessage(MessageVoiceBean audioBean, String senderName) {
        ChatMessage2 message = new ChatMessage2();
        ChatSessionRecord sessionRecord = new ChatSessionRecord();
        message.setKind(MessageKind.VOICE);
        sessionRecord.setKind(MessageKind.SESSION);
        message.setUser_id(audioBean.getTarget_id());
        message.setMsg_id(audioBean.getMsg_id());
        message.setMsg_rand(audioBean.getMsg_rand());
        message.setMsg_seq(audioBean.getMsg_sel());
        message.setTimestamp(audioBean.getTimestamp());
        message.setType(CustomMessage.TYPE_VOICE);
        message.setDesrc("");
        // Saved as an outgoing message that is still sending, with direction 1, task id 1, read
        // status 0 and the sender name kept in extra.
        message.setStatus(MessageStatus.SENDING);
        message.setDirection(1);
        message.setTaskId(1L);
        message.setReadStatus(0);
        message.setChannel(MessageChannel.PRIVATE);
        message.setFilePath(audioBean.getFilePath());
        message.setDuration(audioBean.getDuration());
        message.setExtra(senderName);
        MessageStore.save(message);

        // The session record starts with zero unread, empty last content and state 0, and shares
        // the message's target, id, getMsg_sel value and timestamp.
        sessionRecord.setUnreadCount(0L); // 初始化为0
        sessionRecord.setUser_id(audioBean.getTarget_id());
        sessionRecord.setMsg_id(audioBean.getMsg_id());
        sessionRecord.setMsg_seq(audioBean.getMsg_sel());
        sessionRecord.setTimestamp(audioBean.getTimestamp());
        sessionRecord.setMsgType(CustomMessage.TYPE_VOICE);
        sessionRecord.setLastContent("");
        sessionRecord.setState(0);// 重置
        MessageQueue.enqueue(sessionRecord);
    }
}
