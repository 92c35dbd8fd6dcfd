package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Shares a link to the user's QZone through QQ's SDK. */
public class QzoneShare extends QqShare {

    public QzoneShare(WeakReference<Activity> activity, String appId) {
        super(activity, appId);
    }

    /**
     * Same fields and listener wrapping as QqShare; only the SDK call differs.
     */
    @Override
    public void share(ShareContent content, ShareListener listener) {
        tencent.shareToQzone(activity.get(), content.title, content.content, content.url, content.imageUrl, uiListener(listener));
    }
}
