package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file places (head photo, video caches) and small file helpers.
 */
public class FileUtil {

    /**
     * Read when the class loads, so the application context must exist before first use. It points
     * to the app's internal files folder.
     */
    private static final String ROOT = MiChatApplication.getContext().getFilesDir().getPath();

    /** Where the user's head photo is kept for the face check. */
    public static final String HEAD_PHOTO_PATH = ROOT + "/headpho/headpho.jpg";

    /** The player's cache of short videos. */
    public static final String videoCacheDir = ROOT + "/videocache";

    /** The home feed's cache of short videos. */
    public static final String shortVideoCacheDir = ROOT + "/shortvideocache";

    /** The file at the path, or null for an empty path. */
    public static File toFile(String path) {
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** The file at the path when it exists, else null. */
    public static File getFile(String path) {
        File file = toFile(path);
        // isFile is false for a folder or a missing path.
        return file != null && file.isFile() ? file : null;
    }

    /** Copies a file, making the target's folder; false when it can't. */
    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        // The mkdirs result is ignored; a folder that can't be made shows up as the
        // FileOutputStream's IOException.
        target.getParentFile().mkdirs();
        // Both streams close even on failure. A copy that fails part way leaves the part already
        // written at the target.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
