package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

/**
 * A conversation with a user or a room over the IM service: sends messages from the logged-in
 * user and hands back the message sent, or the service's code and reason.
 */
public class C2CConversation {

    private final String peer;
    private final TIMConversationType type;

    public C2CConversation(String peer, TIMConversationType type) {
        this.peer = peer;
        this.type = type;
    }

    public void sendMessage(final ChatMessage message, final HttpCallback callback) {
        // The sender id is read at each send, so it is whoever is logged in at that moment.
        TIMManager.getInstance().send(type, peer, ApiCredentials.getUserid(), message.getData(),
                new TIMManager.SendCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        // The IM service's code and description are passed on unchanged.
                        callback.onFail(code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        // Success hands back the same message object that was sent.
                        callback.onSuccess(message);
                    }
                });
    }
}
