/*
 * Returns a ChatMessage2 either with a result code or with an extra string.
 */
package unnamed;

public interface ResultCallback {
    void onResult(int resultCode, ChatMessage2 response);

    void onResult(ChatMessage2 response, String extra);
}
