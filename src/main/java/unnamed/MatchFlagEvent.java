package unnamed;

/**
 * Posted when the match screen leaves while still matching (true) and when it is in front again
 * (false).
 */
public class MatchFlagEvent {
    /**
     * Public and mutable, unlike the other events here.
     */
    public boolean matching;

    public MatchFlagEvent(boolean matching) {
        this.matching = matching;
    }
}
