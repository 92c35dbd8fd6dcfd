package unnamed;

/**
 * The kind of the user's call ("2" for a video match), as CallManager holds it.
 */
public class CallUtils {

    public static String getCallType() {
        // This is "0" when no call is under way, because onCallEnd resets the type.
        return String.valueOf(CallManager.getInstance().getCallType());
    }
}
