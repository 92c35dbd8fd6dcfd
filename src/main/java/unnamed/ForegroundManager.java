package unnamed;

/**
 * Whether the app is in front: some activity of it is started and not yet stopped.
 */
public class ForegroundManager {

    /**
     * Eager singleton with no state of its own; the answer comes from ActivityStack.
     */
    private static final ForegroundManager instance = new ForegroundManager();

    public static ForegroundManager getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return ActivityStack.getInstance().startedCount() > 0;
    }
}
