package unnamed;

import java.io.File;

/** A download's end, on the main thread: the fetched file, or failure. */
public interface DownloadCallback {

    void onSuccess(File file);

    /**
     * No reason is given on failure.
     */
    void onFailed();
}
