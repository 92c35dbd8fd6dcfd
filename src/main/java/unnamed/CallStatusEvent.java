package unnamed;

/**
 * A call's state, posted by CallManager: status 3 when the call connects, 4 when it ends (with the
 * call SDK's endResult and endInfo). isHandled 1 marks an event that was already dealt with.
 */
public class CallStatusEvent {
    public int status;
    public String callScene;
    public int endResult;
    public String endInfo;
    /**
     * The constructor leaves this at 0, meaning not yet handled.
     */
    public int isHandled;

    public CallStatusEvent(int status, String callScene, int endResult, String endInfo) {
        this.status = status;
        this.callScene = callScene;
        this.endResult = endResult;
        this.endInfo = endInfo;
    }
}
