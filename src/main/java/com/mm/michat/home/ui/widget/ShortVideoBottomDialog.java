/*
 * Shows a bottom sheet of share targets for a short video, or for share data passed in directly,
 * and sends that data to the chosen platform. A constructor stores the share info and builds the
 * QQ, Qzone and WeChat helpers, using the context as an Activity. After recreation, onCreate
 * rebuilds the helpers from the info that onSaveInstanceState put in the bundle. initListeners
 * wires the options to onClick, which fires the optional callback, bumps the share counter, fills
 * a ShareContent from the share info, hands it to the matching helper and then closes the dialog.
 */
package com.mm.michat.home.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mm.michat.R;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;
import com.mm.michat.common.widget.BaseBottomDialog;
import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.liveroom.constants.LiveConstants;

import java.lang.ref.WeakReference;

import unnamed.LiveShareCallback;
import unnamed.QqShare;
import unnamed.QzoneShare;
import unnamed.ShareContent;
import unnamed.ShareListener;
import unnamed.ToastUtil;
import unnamed.WechatShare;

@SuppressLint("ValidFragment")
public class ShortVideoBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Set only by the constructors. A non-null value must be an Activity, since each helper is
     * built from it through a cast.
     */
    Context mContext;
    ShareInfo shareInfo;
    /**
     * Optional, and set only by the three-argument constructor when a context is given. It is told
     * of a tap before the share itself runs.
     */
    LiveShareCallback shareCallback;
    /**
     * Serves both the WeChat chat option and the Moments option; the two differ only in the share
     * type of the content.
     */
    WechatShare wechatShare;
    QzoneShare qzoneShare;
    QqShare qqShare;
    @Override
    public int getLayoutRes() {
        return R.layout.bottom_shortvideo;
    }

    /**
     * Lets the framework recreate the dialog. On this path onCreate takes the share info back from
     * the saved state and builds the share helpers again; the callback is not kept.
     */
    public ShortVideoBottomDialog() {

    }

    /**
     * Takes the share info from the video model. With a null context no helpers are built and
     * dismiss is called instead. The QQ and Qzone helpers both use the QQ app id.
     */
    public ShortVideoBottomDialog(Context mContext, ShortVideoModel video){
        this.mContext = mContext;
        this.shareInfo = video.share;
        if (mContext == null){
            dismiss();
        } else {
            qqShare = new QqShare(new WeakReference<Activity>((Activity) mContext), shareInfo.qq_shareappid);
            qzoneShare = new QzoneShare(new WeakReference<Activity>((Activity) mContext), shareInfo.qq_shareappid);
            wechatShare = new WechatShare((Activity) mContext, shareInfo.wx_shareappid);
        }
    }

    /**
     * Works like the video constructor but takes the share info and a callback directly. The
     * callback is kept only when the context is non-null.
     */
    public ShortVideoBottomDialog(Context mContext, ShareInfo shareInfo, LiveShareCallback liveShareCallback){
        this.mContext = mContext;
        this.shareInfo = shareInfo;
        if (mContext == null){
            dismiss();
        } else {
            shareCallback = liveShareCallback;
            qqShare = new QqShare(new WeakReference<Activity>((Activity) mContext), shareInfo.qq_shareappid);
            qzoneShare = new QzoneShare(new WeakReference<Activity>((Activity) mContext), shareInfo.qq_shareappid);
            wechatShare = new WechatShare((Activity) mContext, shareInfo.wx_shareappid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation: a dialog built by a constructor already has shareInfo, so
        // its helpers are not built twice. getActivity supplies the Activity here because mContext
        // is never set on this path.
        if (shareInfo == null && savedInstanceState != null) {
            shareInfo = savedInstanceState.getParcelable("shareInfo");
            qqShare = new QqShare(new WeakReference<Activity>(getActivity()), shareInfo.qq_shareappid);
            qzoneShare = new QzoneShare(new WeakReference<Activity>(getActivity()), shareInfo.qq_shareappid);
            wechatShare = new WechatShare(getActivity(), shareInfo.wx_shareappid);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back. The helpers themselves are not saved;
        // onCreate rebuilds them from this value.
        outState.putParcelable("shareInfo", shareInfo);
    }

    @Override
    public void initListeners(View mRoot) {
        // Cancel, the five platform rows and the complaint row all go to onClick. The complaint
        // row has no case there, so tapping it only closes the dialog.
        mRoot.findViewById(R.id.tv_cancle).setOnClickListener(this);
        mRoot.findViewById(R.id.mRlQQ).setOnClickListener(this);
        mRoot.findViewById(R.id.mRlQzone).setOnClickListener(this);
        mRoot.findViewById(R.id.mRlWeibo).setOnClickListener(this);
        mRoot.findViewById(R.id.mRlWechat).setOnClickListener(this);
        mRoot.findViewById(R.id.mRlWeixinCircle).setOnClickListener(this);
        mRoot.findViewById(R.id.rl_tousu).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.mRlWechat:
                // The callback hears of the tap before the share starts, so it runs whatever the
                // share's outcome.
                if (shareCallback != null){
                    shareCallback.onSuccess();
                }
                // Static counter, so it totals taps across every dialog instance; each share tap
                // adds one.
                LiveConstants.shareCount += 1;
                ShareContent wechatContent = new ShareContent();
                wechatContent.content = shareInfo.body;
                wechatContent.title = shareInfo.title;
                wechatContent.url = shareInfo.url;
                wechatContent.imageUrl = shareInfo.imgurl;
                // Sent as a web page with title, body text, link and image URL. ShareType.WECHAT
                // targets a chat, while the Moments branch below sends the same fields with
                // WECHAT_FRIENDS.
                wechatContent.contentType = ContentType.WEBPAG;
                wechatContent.shareType = ShareType.WECHAT;
                wechatShare.share(wechatContent, new ShareListener() {
                    @Override
                    public void onComplete(Object object) {
                        ToastUtil.show("onComplete -->" + object.toString());
                        // The WeChat helper is released only when a share completes. After that
                        // the field stays null until a new dialog is built.
                        wechatShare.releaseResource();
                        wechatShare = null;
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show("onError--->" + e.toString());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show("onCancel");
                    }
                });
                break;
            case R.id.mRlWeixinCircle:
                if (shareCallback != null){
                    shareCallback.onSuccess();
                }
                LiveConstants.shareCount += 1;
                ShareContent momentsContent = new ShareContent();
                momentsContent.content = shareInfo.body;
                momentsContent.title = shareInfo.title;
                momentsContent.url = shareInfo.url;
                momentsContent.imageUrl = shareInfo.imgurl;
                momentsContent.contentType = ContentType.WEBPAG;
                momentsContent.shareType = ShareType.WECHAT_FRIENDS;
                wechatShare.share(momentsContent, new ShareListener() {
                    @Override
                    public void onComplete(Object object) {
                        ToastUtil.show("onComplete -->" + object.toString());
                        wechatShare.releaseResource();
                        wechatShare = null;
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show("onError--->" + e.toString());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show("onCancel");
                    }
                });
                break;
            case R.id.mRlQQ:
                if (shareCallback != null){
                    shareCallback.onSuccess();
                }
                LiveConstants.shareCount += 1;
                // QQ and Qzone content sets only text, title, link and image; content type and
                // share type are left unset.
                ShareContent content = new ShareContent();
                content.content = shareInfo.body;
                content.title = shareInfo.title;
                content.url = shareInfo.url;
                content.imageUrl = shareInfo.imgurl;
                qqShare.share(content, new ShareListener() {
                    @Override
                    public void onComplete(Object object) {
                        ToastUtil.show("onComplete -->" + object.toString());
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show("onError--->" + e.toString());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show("onCancel");
                    }
                });
                // Released as soon as share returns rather than in a callback, so the QQ helper
                // serves one share per dialog instance.
                qqShare.releaseResource();
                qqShare = null;
                break;
            case R.id.mRlQzone:
                if (shareCallback != null){
                    shareCallback.onSuccess();
                }
                LiveConstants.shareCount += 1;
                ShareContent qzoneContent = new ShareContent();
                qzoneContent.content = shareInfo.body;
                qzoneContent.title = shareInfo.title;
                qzoneContent.url = shareInfo.url;
                qzoneContent.imageUrl = shareInfo.imgurl;
                qzoneShare.share(qzoneContent, new ShareListener() {
                    @Override
                    public void onComplete(Object object) {
                        ToastUtil.show("onComplete -->" + object.toString());
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show("onError--->" + e.toString());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show("onCancel");
                    }
                });
                // As with QQ, the helper is released right after share returns.
                qzoneShare.releaseResource();
                qzoneShare = null;
                break;
            // Weibo has no share path; the tap only reaches the dismiss below.
            case R.id.mRlWeibo:
                break;
        }
        // Every tap ends here, so any option closes the sheet. For cancel, this follows the
        // dismiss already made in its case.
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
