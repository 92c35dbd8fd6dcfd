/*
 * Creates one WeChatApi for the activity and app id. It uses the timeline scene only for
 * ShareType.WECHAT_FRIENDS and the chat scene otherwise, including a null shareType, and reports
 * WeChat's reply through ShareListener.
 */
package unnamed;

import android.app.Activity;

import com.mm.michat.common.share.interfaces.ShareType;
import com.tencent.mm.opensdk.WeChatApi;

/** Shares a web page to a WeChat chat, or to the moments (ShareType.WECHAT_FRIENDS). */
public class WechatShare {

    private final WeChatApi api;

    public WechatShare(Activity activity, String appId) {
        api = new WeChatApi(activity, appId);
    }

    public void share(ShareContent content, final ShareListener listener) {
        int scene = content.shareType == ShareType.WECHAT_FRIENDS ? WeChatApi.SCENE_TIMELINE : WeChatApi.SCENE_SESSION;
        api.shareWebPage(scene, content.title, content.content, content.url, content.imageUrl, new WeChatApi.Callback() {
            @Override
            public void onResp(int errCode, String message) {
                // Only errCode 0 counts as success; every other code goes to onError, and onCancel
                // is never called from this class.
                if (errCode == 0) {
                    listener.onComplete(message);
                } else {
                    listener.onError(new Exception(message));
                }
            }
        });
    }

    public void releaseResource() {
        api.detach();
    }
}
