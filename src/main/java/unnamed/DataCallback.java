package unnamed;

/**
 * <pre>
 * @desc ：数据的封装
 * </pre>
 */
public interface DataCallback {
    /**
     * Delivers the message, its file name and the chat text together.
     */
    void onResult(ChatMessage2 rsp, String fileName, String chatMsg);
}
