/*
 * Downloads a photo by URL on HttpApi's background pool. It writes the body into a temporary .part
 * file in the head photo folder and renames it to the target name only once the whole body has
 * arrived, so a half-written file never carries that name. The file, or null on failure, is then
 * posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a head photo, as soon as it is made, into the folder of FileUtil.HEAD_PHOTO_PATH (one
 * file a URL) and hands the file to the callback on the main thread.
 */
public class HeadPhotoDownloader {

    /**
     * The constructor starts the download at once and does not read the context. The callback gets
     * one of onSuccess or onFailed.
     */
    public HeadPhotoDownloader(Context context, final String url, final DownloadCallback callback) {
        // A handler on the main looper makes the callback run on the UI thread, not on the pool
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        HttpApi.background(new Runnable() {
            @Override
            public void run() {
                final File file = fetch(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            callback.onSuccess(file);
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        });
    }

    private static File fetch(String url) {
        // The folder is the parent of HEAD_PHOTO_PATH. The result of mkdirs is not checked; a
        // folder that can't be made surfaces when the temp file is created.
        File dir = new File(FileUtil.HEAD_PHOTO_PATH).getParentFile();
        dir.mkdirs();
        // The name is "download_" plus the URL's last path segment, so ".../a/123.jpg" gives
        // download_123.jpg. A URL with no path segment gives download_null.
        File target = new File(dir, "download_" + Uri.parse(url).getLastPathSegment());
        File part = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status but 200 fails here, before any file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            part = File.createTempFile("download", ".part", dir);
            // Try-with-resources closes both streams before the rename, so the whole file is
            // written out first.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("can't keep " + target);
            }
            return target;
        } catch (IOException | RuntimeException e) {
            LogUtil.e("HeadPhotoDownloader", "can't fetch " + url + ": " + e);
            // Only the partial file is removed; part stays null if the failure came before it was
            // created.
            if (part != null) {
                part.delete();
            }
            return null;
        }
    }
}
