package unnamed;

/** EventBus events about follows. */
public class FollowEvents {

    /** The user followed (or no longer follows) the user userid. */
    public static class FollowChanged {
        public final String userid;
        /**
         * true after following userid, false after no longer following.
         */
        public final boolean followed;

        public FollowChanged(String userid, boolean followed) {
            this.userid = userid;
            this.followed = followed;
        }
    }
}
