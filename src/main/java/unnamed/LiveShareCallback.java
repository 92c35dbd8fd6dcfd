package unnamed;

/** Told when the user picks a share target. */
public interface LiveShareCallback {
    /**
     * Only a pick is reported; the interface has no call for cancelling.
     */
    void onSuccess();
}
