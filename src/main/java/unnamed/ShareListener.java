package unnamed;

/** How a share ended, as the share app answers. */
public interface ShareListener {
    void onComplete(Object object);

    /**
     * QqShare and WechatShare put the share app's message into the exception.
     */
    void onError(Exception e);

    void onCancel();
}
