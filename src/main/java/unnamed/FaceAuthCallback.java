package unnamed;

/**
 * The face check's result (FaceAuthManager): success with the check's type and its JSON, or
 * failure with the type, an error code ("900001": the user backed out) and a message.
 */
public interface FaceAuthCallback {

    void onAuthSuccess(int authType, String result);

    /**
     * errorCode is text, so codes must be compared as strings.
     */
    void onAuthFailed(int authType, String errorCode, String msg);
}
