package unnamed;

/**
 * The state of the user's call, as CallManager holds it.
 */
public class CallStateChecker {

    /** Whether the call has connected. */
    public static boolean isCallReady() {
        // Goes through getInstance, so the state is always the logged-in user's manager's.
        return CallManager.getInstance().getState() == CallManager.STATE_CONNECTED;
    }
}
