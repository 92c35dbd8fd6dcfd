package com.tencent.mm.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WeChat's open SDK (sharing a web page to a chat or to the moments), which can't be
 * had. It answers on the main thread as WeChat would after the user shares: code 0, or -1 with a
 * message when the app id or the link is missing. What was shared is kept, one line each
 * ("WeChat title url" or "Moments title url").
 */
public class WeChatApi {

    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    public interface Callback {
        void onResp(int errCode, String message);
    }

    private static final List<String> SHARED = new ArrayList<>();
    private final String appId;

    public WeChatApi(Context context, String appId) {
        this.appId = appId;
    }

    public void shareWebPage(final int scene, final String title, String description, final String url,
                             String imageUrl, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String target = scene == SCENE_TIMELINE ? "Moments" : "WeChat";
                if (appId == null || appId.isEmpty() || url == null || url.isEmpty()) {
                    callback.onResp(-1, target + ": no app id or link");
                    return;
                }
                SHARED.add(target + " " + title + " " + url);
                callback.onResp(0, "shared to " + target);
            }
        });
    }

    public void detach() {
    }

    public static List<String> shared() {
        return SHARED;
    }
}
