package unnamed;

/**
 * The call being set up: the user it goes to, and the match mode it comes from.
 */
public class CallConfig {
    /**
     * These are static, so the values are shared across the app and stay until overwritten.
     */
    public static String targetUserId;
    public static int matchMode;
}
