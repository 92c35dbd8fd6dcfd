package unnamed;

/** Posted when the user's head photo changed: its URL and the upload's paramA and paramB. */
public class HeadPhotoUpdateEvent {
    /**
     * Final fields: the event is not changed after it is posted.
     */
    public final String url;
    public final String paramA;
    public final String paramB;

    public HeadPhotoUpdateEvent(String url, String paramA, String paramB) {
        this.url = url;
        this.paramA = paramA;
        this.paramB = paramB;
    }
}
