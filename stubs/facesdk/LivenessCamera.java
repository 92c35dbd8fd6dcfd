package facesdk;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the face SDK's liveness check, a camera device that can't be had here. The camera
 * sees the image that a run or a test hands it (lookAt). A check keeps what it sees as the
 * session's living photo and answers JSON: session_id, living_photo (the image in Base64) and
 * risk_tag.living_attack, "0" for an image it can read as a picture, "1" otherwise. With nothing
 * in front of the camera the user has backed out: error 900001.
 */
public class LivenessCamera {

    public static final String CANCELLED = "900001";

    public interface Listener {
        void onResult(String json);

        void onError(String code, String msg);
    }

    private static File scene;
    private static final Map<String, byte[]> sessions = new HashMap<>();

    /** What the camera sees from now on; null for nobody. */
    public static void lookAt(File image) {
        scene = image;
    }

    /** Runs a check on what the camera sees and answers on the main thread. */
    public static void start(final Listener listener) {
        final File seen = scene;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (seen == null) {
                    listener.onError(CANCELLED, "用户取消");
                    return;
                }
                try {
                    byte[] photo = Files.readAllBytes(seen.toPath());
                    String sessionId = UUID.randomUUID().toString();
                    synchronized (sessions) {
                        sessions.put(sessionId, photo);
                    }
                    boolean picture = BitmapFactory.decodeByteArray(photo, 0, photo.length) != null;
                    JSONObject json = new JSONObject()
                            .put("session_id", sessionId)
                            .put("living_photo", Base64.encodeToString(photo, Base64.NO_WRAP))
                            .put("risk_tag", new JSONObject().put("living_attack", picture ? "0" : "1"));
                    listener.onResult(json.toString());
                } catch (IOException | JSONException e) {
                    listener.onError("900002", "camera failed: " + e);
                }
            }
        });
    }

    /** The living photo of a session, or null. */
    static byte[] livingPhoto(String sessionId) {
        synchronized (sessions) {
            return sessions.get(sessionId);
        }
    }
}
