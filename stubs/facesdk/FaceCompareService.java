package facesdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.FaceAuthEndpoints;

/**
 * Stand-in for the face SDK's compare service, which can't be had here. It compares a liveness
 * session's living photo (LivenessCamera) with the head photo, colour by colour at 16x16 pixels,
 * and answers {"similarity": 0-100, "thresholds": {"1e-3", "1e-4", "1e-5"}}, the similarity that
 * each false-accept rate needs. When either photo can't be read there is no face to compare: the
 * answer has a similarity of 0 and no thresholds.
 */
public class FaceCompareService {

    public interface Listener {
        void onResult(String json);
    }

    public static void compare(final String sessionId, final File headPhoto, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(answer(sessionId, headPhoto));
            }
        });
    }

    static String answer(String sessionId, File headPhoto) {
        byte[] living = LivenessCamera.livingPhoto(sessionId);
        double likeness = -1;
        try {
            if (living != null) {
                likeness = FaceAuthEndpoints.likeness(living, Files.readAllBytes(headPhoto.toPath()));
            }
        } catch (IOException e) {
            likeness = -1;
        }
        try {
            JSONObject json = new JSONObject();
            if (likeness < 0) {
                return json.put("similarity", 0).toString();
            }
            return json.put("similarity", Math.round(1000 * likeness) / 10.0)
                    .put("thresholds", new JSONObject().put("1e-3", 90.0).put("1e-4", 94.0).put("1e-5", 97.0))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
