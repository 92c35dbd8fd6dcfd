/*
 * Creates one Tencent SDK instance for the app id and activity, and shares title, text, link and
 * image to QQ through it. The SDK's callbacks are turned into ShareListener calls, and QzoneShare
 * reuses the same fields and bridge.
 */
package unnamed;

import android.app.Activity;

import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;

/** Shares a link to a QQ chat through QQ's SDK. */
public class QqShare {

    /**
     * Held weakly and read with get() at construction and at each share, so it gives null once the
     * activity is collected.
     */
    final WeakReference<Activity> activity;
    final Tencent tencent;

    public QqShare(WeakReference<Activity> activity, String appId) {
        this.activity = activity;
        tencent = Tencent.createInstance(appId, activity.get());
    }

    public void share(ShareContent content, ShareListener listener) {
        tencent.shareToQQ(activity.get(), content.title, content.content, content.url, content.imageUrl, uiListener(listener));
    }

    public void releaseResource() {
        tencent.releaseResource();
    }

    /** Hands the SDK's answer on to the listener. */
    static Tencent.IUiListener uiListener(final ShareListener listener) {
        return new Tencent.IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onComplete(response);
            }

            @Override
            public void onError(String message) {
                // The SDK's error text is wrapped in an Exception, which matches how WechatShare
                // reports its failures.
                listener.onError(new Exception(message));
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }
}
