/*
 * Returns a MessageVoiceBean either with a result code and message or with a typed message.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVoiceBean;

public interface VoiceMessageCallback<T> {
    void onResult(int resultCode, String msg, MessageVoiceBean messageVoiceBeanRsp);
    void onResult(T msg,  MessageVoiceBean messageVoiceBeanRsp);
}
