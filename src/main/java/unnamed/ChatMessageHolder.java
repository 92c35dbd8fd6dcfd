/*
 * Wraps one ChatEntity, and the getter returns the same reference held in the public field, so
 * both always read the same object.
 */
package unnamed;

import com.mm.michat.liveroom.model.ChatEntity;

public class ChatMessageHolder {
    public ChatEntity chat;

    public ChatMessageHolder(ChatEntity chat) {
        this.chat = chat;
    }

    public ChatEntity getChat() {
        return chat;
    }
}
