package facesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the face SDK's compare service, which can't be had here. It compares a liveness
 * session's living photo (LivenessCamera) with the head photo, colour by colour at 16x16 pixels,
 * and answers {"similarity": 0-100, "thresholds": {"1e-3", "1e-4", "1e-5"}}, the similarity that
 * each false-accept rate needs. When either photo can't be read there is no face to compare: the
 * answer has a similarity of 0 and no thresholds.
 */
public class FaceCompareService {

    private static final int SIZE = 16;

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
        Bitmap face = living == null ? null : BitmapFactory.decodeByteArray(living, 0, living.length);
        Bitmap head = decode(headPhoto);
        try {
            JSONObject json = new JSONObject();
            if (face == null || head == null) {
                return json.put("similarity", 0).toString();
            }
            return json.put("similarity", similarity(face, head))
                    .put("thresholds", new JSONObject().put("1e-3", 90.0).put("1e-4", 94.0).put("1e-5", 97.0))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bitmap decode(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    /** 100 for the same picture, less the more the colours differ. */
    static double similarity(Bitmap a, Bitmap b) {
        Bitmap small = Bitmap.createScaledBitmap(a, SIZE, SIZE, true);
        Bitmap other = Bitmap.createScaledBitmap(b, SIZE, SIZE, true);
        double difference = 0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int p = small.getPixel(x, y);
                int q = other.getPixel(x, y);
                difference += Math.abs(level(p, Color.red(p)) - level(q, Color.red(q)))
                        + Math.abs(level(p, Color.green(p)) - level(q, Color.green(q)))
                        + Math.abs(level(p, Color.blue(p)) - level(q, Color.blue(q)));
            }
        }
        return Math.round(1000 * (1 - difference / (3 * SIZE * SIZE * 255))) / 10.0;
    }

    /** A colour channel of the pixel over a white ground. */
    private static double level(int pixel, int channel) {
        double alpha = Color.alpha(pixel) / 255.0;
        return channel * alpha + 255 * (1 - alpha);
    }
}
