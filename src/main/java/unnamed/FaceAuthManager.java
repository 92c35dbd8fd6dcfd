package unnamed;

import android.content.Context;

import com.mm.michat.utils.FileUtil;

import java.io.File;

import facesdk.FaceCompareService;
import facesdk.LivenessCamera;

/**
 * The face check over the face SDK (here its stand-in, stubs/facesdk): a liveness check on the
 * camera, answered to the FaceAuthCallback given to init as onAuthSuccess(AUTH_LIVENESS, JSON
 * with session_id, living_photo and risk_tag) or onAuthFailed(AUTH_LIVENESS, code, message); then
 * a compare of the session's living photo with the user's head photo (FileUtil.HEAD_PHOTO_PATH),
 * answered as optionBack(LABEL_COMPARE, JSON with similarity and thresholds).
 */
public class FaceAuthManager {

    public static final int AUTH_LIVENESS = 2;
    public static final int LABEL_COMPARE = 3;

    private static FaceAuthManager instance;
    private Context context;
    private FaceAuthCallback callback;

    public static synchronized FaceAuthManager getInstance() {
        if (instance == null) {
            instance = new FaceAuthManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier screen's context and callback, so only the last init hears results.
     */
    public void init(Context context, FaceAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Starts the liveness check; nothing happens before init. */
    public void startAuth() {
        if (context == null) {
            return;
        }
        LivenessCamera.start(new LivenessCamera.Listener() {
            @Override
            public void onResult(String json) {
                // A result that arrives after onDestroy is dropped, because the callback has been
                // cleared.
                if (callback != null) {
                    callback.onAuthSuccess(AUTH_LIVENESS, json);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.onAuthFailed(AUTH_LIVENESS, code, msg);
                }
            }
        });
    }

    /**
     * onDestroy does not clear compareCallback, so it still gets the result.
     */
    public void compareFace(String sessionId, final FaceCompareCallback compareCallback) {
        // The progress text shows before the compare starts and is hidden when the result arrives.
        compareCallback.setProgress("人脸比对中...");
        FaceCompareService.compare(sessionId, new File(FileUtil.HEAD_PHOTO_PATH), new FaceCompareService.Listener() {
            @Override
            public void onResult(String json) {
                compareCallback.hideProgress();
                compareCallback.optionBack(LABEL_COMPARE, json);
            }
        });
    }

    /** The screen that used the check is gone: results go nowhere. */
    public void onDestroy() {
        // Dropping the context lets the screen be freed. startAuth then does nothing until init
        // runs again.
        context = null;
        callback = null;
    }
}
