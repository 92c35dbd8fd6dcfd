/*
 * Bundles two ints, a code and a call id, with a message string as public, mutable fields set once
 * by the constructor.
 */
package unnamed;

public class CallInfo {
    public int code;
    public int callId;
    public String message;

    public CallInfo(int code, int callId, String message) {
        this.code = code;
        this.callId = callId;
        this.message = message;
    }
}
