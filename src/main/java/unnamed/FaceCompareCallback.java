package unnamed;

/**
 * A face compare's course (FaceAuthManager.compareFace): progress texts, then optionBack with the
 * label of what comes (3: the compare's JSON) and its value.
 */
public interface FaceCompareCallback {

    /**
     * Ends the progress texts that setProgress shows.
     */
    void optionBack(int label, String value);

    void setProgress(String value);

    void hideProgress();
}
