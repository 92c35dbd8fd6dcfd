package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QQ's open SDK (sharing to QQ and QZone), which can't be had. It answers on the
 * main thread as the QQ app would after the user shares: done, or an error when the app id or the
 * link is missing. What was shared is kept, one line each ("QQ title url").
 */
public class Tencent {

    public interface IUiListener {
        void onComplete(Object response);

        /**
         * A plain message here; the QQ SDK's listener gets a UiError instead.
         */
        void onError(String message);

        void onCancel();
    }

    private static final List<String> SHARED = new ArrayList<>();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, String title, String summary, String url, String imageUrl, IUiListener listener) {
        share("QQ", title, url, listener);
    }

    public void shareToQzone(Activity activity, String title, String summary, String url, String imageUrl, IUiListener listener) {
        share("QZone", title, url, listener);
    }

    public void releaseResource() {
    }

    public static List<String> shared() {
        return SHARED;
    }

    private void share(final String target, final String title, final String url, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty() || url == null || url.isEmpty()) {
                    listener.onError(target + ": no app id or link");
                    return;
                }
                SHARED.add(target + " " + title + " " + url);
                listener.onComplete("shared to " + target);
            }
        });
    }
}
