package unnamed;

/** The volume keys' helper: what a screen implements to hear of the new volume. */
public class VolumeKeyHelper {

    public interface OnVolumeChangeListener {
        /**
         * The level is passed on as given; no range is checked here.
         */
        void onVolumeChanged(int volume);
    }
}
