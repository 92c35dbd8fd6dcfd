/*
 * Returns a MessageVideoBean either with a result code and message or with a typed message.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVideoBean;

public interface VideoMessageCallback<T> {
    void onResult(int resultCode, String msg, MessageVideoBean messageVideoBeanRsp);
    void onResult(T msg, MessageVideoBean messageVideoBeanRsp);
}
