package unnamed;

/**
 * Chat settings: the live room the user is in (set by the room when it is joined).
 */
public class ChatConfig {

    /**
     * Starts empty. It is a static shared across the app.
     */
    public static String ROOM_ID = "";
}
