package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the system's picker handed back. A file URI is used in place; a content URI is
 * copied into the app's cache, so the callers always get a file path. A picked video gets a
 * cover: its first frame, saved as a JPEG in the cache.
 */
public class PictureSelectorHelper {

    /**
     * The picked media: one entry for the picked URI (none when there is none or it can't be
     * read), with the video's cover path (null when the file has no frame to show).
     */
    public static List<LocalMedia> obtainSelectedMedia(Intent data) {
        // The list is empty when there is no intent, no URI in it, or the URI can't be read.
        List<LocalMedia> media = new ArrayList<>();
        String path = toFilePath(data == null ? null : data.getData());
        if (path != null) {
            // Nothing is cut or compressed: the cut path is the picked file itself.
            media.add(new LocalMedia(path, path, null, videoCover(path), 0));
        }
        return media;
    }

    /**
     * The video's first frame as a JPEG named after the file plus "_cover.jpg", in the cache's
     * "picked" folder. Any failure is logged and gives null.
     */
    static String videoCover(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File cover = new File(new File(MiChatApplication.getContext().getCacheDir(), "picked"),
                    new File(path).getName() + "_cover.jpg");
            // Needed because a file URI never passes through toFilePath, which is the other place
            // that creates this folder.
            cover.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getPath();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("PictureSelectorHelper", "no cover from " + path + ": " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                LogUtil.e("PictureSelectorHelper", "release: " + e);
            }
        }
    }

    /**
     * A file URI gives its own path. Any other URI is copied into the cache's "picked" folder.
     * Null when there is no URI or the copy fails.
     */
    static String toFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = MiChatApplication.getContext();
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // The time prefix keeps two picks with the same last segment apart, e.g. "123_photo.jpg"
        // and "456_photo.jpg".
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("PictureSelectorHelper", "can't read " + uri + ": " + e);
            return null;
        }
    }
}
