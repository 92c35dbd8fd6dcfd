/*
 * Runs a face-verification screen: it shows or lets the user pick a head photo, runs a liveness
 * check through the FaceAuthManager singleton, compares the live face with the head photo, and
 * sends the outcome to the server. A successful check flows from the callback set in initData
 * through handleLivenessResult, startFaceVerify, compareFaceResult and submitAuthResult, which
 * finishes this screen and opens the result page. Photo picks flow from onActivityResult into
 * uploadHeadFromIntent, then into resetHeadpho or a reupload dialog. The static headPhotoUrl,
 * headPhotoParamA and headPhotoParamB fields are shared with FaceAuthResultActivity and with the
 * submit call. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.mm.michat.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtil;
import unnamed.ConfirmDialog;
import unnamed.FaceAuthCloseEvent;
import unnamed.HeadPhotoUpdateEvent;
import unnamed.FaceCompareCallback;
import unnamed.DownloadCallback;
import unnamed.AppConstants;
import unnamed.FaceAuthCallback;
import unnamed.ReqCallback;
import unnamed.HeadPhotoPicker;
import unnamed.ApiCredentials;
import unnamed.PageRouter;
import unnamed.UploadResult;
import unnamed.HttpApi;
import unnamed.FileUploader;
import unnamed.HeadPhotoDownloader;
import unnamed.FaceAuthManager;
import unnamed.LoadingHelper;
import unnamed.PictureSelectorHelper;
import unnamed.SharedPrefs;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class FaceAuthActivity extends MichatBaseActivity {

   String TAG = FaceAuthActivity.class.getSimpleName();


    @Override
    protected int getLayoutResId() {
        return R.layout.face_auth;
    }



    /**
     * Static, so they outlive this instance; upload results with compareResult "1" or "0" fill
     * them, submitAuthResult sends them, and FaceAuthResultActivity reads headPhotoParamB when it
     * reopens this screen. The reupload confirm button and FaceAuthCloseEvent reset them to "".
     */
    public static String headPhotoUrl = "";
    public static String headPhotoParamA = "";
    public static String headPhotoParamB = "";

    /**
     * Taken from the "upload_headpho_url" extra; getIntentData turns a missing extra into "" so
     * initView can call equals on it without a null check.
     */
    String headphoUrl = "";

    @Override
    protected void getIntentData() {
        headphoUrl= this.getIntent().getStringExtra("upload_headpho_url");
        if (headphoUrl== null){
            headphoUrl= "";
        }
    }

    @Override
    protected void initTopTitleBar() {
    }

    /**
     * Set by a successful downloadHead and read when mHandler handles message 1.
     */
    public File headFile;
    RoundButton startAuthButton;

    ImageView addHeadImage;

    TextView modifyHeadImage;

    LinearLayout headPhotoLayout;

    TextView addHeadTips;

    RoundImageView headImageView;


    @Override
    protected void initView() {
        // Registered before any event can arrive; onDestroy unregisters, otherwise the bus would
        // keep a reference to a destroyed activity.
        EventBus.getDefault().register(FaceAuthActivity.this);
        setImmersive(getResources().getColor(R.color.colorPrimary), true);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.colorPrimary);
        titleBar.setCenterText("真人认证", R.color.TitleBarTextColorPrimary);
        titleBar.setTitleBarCall(this);
        startAuthButton = (RoundButton) findViewById(R.id.btn_start_face_auth);
        addHeadImage = (ImageView) findViewById(R.id.img_add_head);
        modifyHeadImage = (TextView) findViewById(R.id.img_modify_head);
        headPhotoLayout = (LinearLayout) findViewById(R.id.layout_head_photo_bg);
        addHeadTips = (TextView) findViewById(R.id.txt_add_head_tips);
        headImageView = (RoundImageView) findViewById(R.id.img_user_headpho);

        headImageView.setType(1);
        // Photo source priority: the intent URL first; then, if the account has no head URL, the
        // add-photo prompt stays and only the modify link is hidden; otherwise the photo is shown,
        // with an URL uploaded earlier in this process preferred over the account's stored one.
        if (!headphoUrl.equals("")){
            modifyHeadImage.setVisibility(View.VISIBLE);
            addHeadImage.setVisibility(View.GONE);
            addHeadTips.setVisibility(View.GONE);
            headImageView.setVisibility(View.VISIBLE);
            String url = headphoUrl;
            downloadHead(url);
            setHeadpho(url);

        }else if (ApiCredentials.getHeadUrl().equals("")) {
            modifyHeadImage.setVisibility(View.GONE);
        } else {
            modifyHeadImage.setVisibility(View.VISIBLE);
            addHeadImage.setVisibility(View.GONE);
            addHeadTips.setVisibility(View.GONE);
            headImageView.setVisibility(View.VISIBLE);
            String url;
            if (!headPhotoUrl.equals("")) {
                url = headPhotoUrl;
            } else {
                url = ApiCredentials.getHeadUrl();
            }

            downloadHead(url);
            setHeadpho(url);
        }

    }

   /**
    * Downloads the photo through HeadPhotoDownloader; on success it copies the file to
    * FileUtil.HEAD_PHOTO_PATH and keeps the downloaded file in headFile. A failed download does
    * nothing.
    */
   void downloadHead(String head) {
       new HeadPhotoDownloader(this, head, new DownloadCallback() {
           @Override
           public void onSuccess(File file) {
               File targetFile = new File(FileUtil.HEAD_PHOTO_PATH);
               FileUtil.copyFile(file.getPath(), targetFile.getPath());

               headFile = file;
           }

           @Override
           public void onFailed() {

           }
       });
   }

    /**
     * Loads a local file into the round view, falling back to head_default; any exception from the
     * load is only printed.
     */
    public void setHeadFromFile(File headfile)
    {
        try {
            Glide.with(this)
                    .load(Uri.fromFile(headfile))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.head_default)
                    .dontAnimate()
                    .centerCrop()
                    .into(headImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHeadpho(String headUrl) {
        // Glide.with on an activity needs the main thread and a live activity, so otherwise the
        // call returns silently.
        if (!Util.isOnMainThread() || isFinishing() )
            return;
        Glide.with(this)
                .load(headUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .error(R.drawable.head_default)
                .into(headImageView);
    }

    /**
     * Confirm clears the shared head-photo fields and reopens the picker with request 103, so the
     * new pick comes back through onActivityResult. Cancel restarts liveness auth with the photo
     * already uploaded and downloads headPhotoUrl again.
     */
    void showReuploadDialog(String title, String content) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.CustomDialog, content, new ConfirmDialog.OnButtonClickListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    headPhotoUrl = "";
                    headPhotoParamA = "";
                    headPhotoParamB = "";
                    HeadPhotoPicker.pick(FaceAuthActivity.this, 103);
                } else {
                    dialog.dismiss();
                    FaceAuthManager.getInstance().startAuth();
                    downloadHead(FaceAuthActivity.headPhotoUrl);
                }
            }
        });
        dialog.reuploadStyle().setCancelTextColor("#9a9a9a").setConfirmTextColor("#ffce21").setConfirmText("重新上传头像").setCancelText("重新认证").setTitle(title).show();
    }


    /**
     * Confirm restarts auth. Cancel closes the screen only when the account already has a head
     * URL; without one the user stays here to upload a photo.
     */
    void showContinueAuthDialog(String title, String content) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.CustomDialog, content, new ConfirmDialog.OnButtonClickListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    FaceAuthManager.getInstance().startAuth();
                } else {
                    dialog.dismiss();
                    if (!ApiCredentials.getHeadUrl().equals("")) {
                        finish();
                    }
                }
            }
        });
        dialog.exitStyle().setCancelTextColor("#9a9a9a").setConfirmTextColor("#ffce21").setConfirmText("继续认证").setCancelText("放弃认证").setTitle(title).show();
    }


    @Override
    protected void initData() {
        // Only successes of type AUTH_LIVENESS move the flow on; other auth types are logged and
        // then dropped.
        FaceAuthManager.getInstance().init(this, new FaceAuthCallback() {
            @Override
            public void onAuthSuccess(int authType, String result) {
                Log.i(TAG, " success authType = " + authType + "  result = " + result);
                if (authType == FaceAuthManager.AUTH_LIVENESS) {
                    handleLivenessResult(result);
                }
            }

            @Override
            public void onAuthFailed(int authType, String errorCode, String msg) {
                Log.i(TAG, " failed authType = " + authType + "  errorCode = " + errorCode + " msg = " + msg);
                // Error code 900001 brings up the continue-or-abandon dialog; any other code is
                // shown as a toast with the message and the code.
                if (errorCode.equals("900001")) {
                    showContinueAuthDialog("温馨提示", "真的需要退出认证吗?\r\n 您可能是明天的女王大人哦~");

                } else {
                    ToastUtil.show(msg + "错误码:" + errorCode);
                }
            }
        });
    }


    /**
     * Filled by handleLivenessResult and read later by compareFaceResult when it submits, because
     * the compare callback receives only the comparison JSON.
     */
    String session_id = "";
    String living_photo = "";
    double faceThreshold = 0.80;

    /**
     * Compares the parsed similarity with a threshold from the nested thresholds object. Example:
     * similarity 0.90, face_compare_dif "2" and thresholds {"1e-4":0.85} give 0.90 > 0.85, so it
     * submits "1". The test is strict, so a similarity equal to the threshold submits "0".
     */
    void compareFaceResult(String jsonStr) {
        try {
            boolean hav_thresholds = false;
            double thresholds = 0;
            double similarity = 0;

            SysParamBean sysParamBean = SysParamBean.parseSysParamData(new SharedPrefs(AppConstants.SYSTEM_SETTING_PREF).getString(AppConstants.SpKeys.SYS_PARAM_DATA, ""));
            JSONObject json = new JSONObject(jsonStr);
            similarity = json.getDouble("similarity");
            if (json.has("thresholds")){
                hav_thresholds = true;
                String thresholdsJson = json.getString("thresholds");
                if (thresholdsJson != null) {
                    json = new JSONObject(thresholdsJson);
                    // With no stored system parameters the "1e-3" key is used. A face_compare_dif
                    // value other than "1", "2" or "3" leaves thresholds at 0, so any positive
                    // similarity passes.
                    if (sysParamBean!= null){
                        if (sysParamBean.config.face_compare_dif.equals("1"))
                        {
                            thresholds = json.getDouble("1e-3");
                        }

                        if (sysParamBean.config.face_compare_dif.equals("2"))
                        {
                            thresholds = json.getDouble("1e-4");
                        }

                        if (sysParamBean.config.face_compare_dif.equals("3"))
                        {
                            thresholds = json.getDouble("1e-5");
                        }
                    }else {
                        thresholds = json.getDouble("1e-3");
                    }
                }
            }
            if (hav_thresholds) {
                if (similarity > thresholds){
                    submitAuthResult(session_id, living_photo, "1");
                }else {
                    submitAuthResult(session_id, living_photo, "0");
                }
            }else{
                ToastUtil.show("未检测到人脸图片");
                LoadingHelper.hideLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PageRouter.openFaceAuthResult(FaceAuthActivity.this, false);
            LoadingHelper.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            PageRouter.openFaceAuthResult(FaceAuthActivity.this, false);
            LoadingHelper.hideLoading();
        }
    }

    /**
     * risk_tag holds a JSON string that is parsed a second time to read living_attack. "0"
     * continues to the face comparison after 100 ms and "1" asks the user to verify again. When
     * risk_tag is absent living_attack stays "", so neither branch runs and the flow stops. A
     * missing session_id or living_photo throws, and the error is only printed.
     */
    void handleLivenessResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            session_id = object.getString("session_id");
            living_photo = object.getString("living_photo");
            String risk_tag = object.has("risk_tag") ? object.getString("risk_tag") : null;
            String living_attack = "";
            if (risk_tag != null) {
                JSONObject riskTag = new JSONObject(risk_tag);
                Log.i(TAG, "living_attack = " + riskTag.get("living_attack"));
                 living_attack = riskTag.getString("living_attack");
            }

            if (living_attack.equals("0")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startFaceVerify(session_id);
                    }
                }, 100);
            }
            if (living_attack.equals("1")) {
                ToastUtil.show("非活体认证，请重新验证");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a loading view that compareFaceResult or submitAuthResult later hides. Only results
     * labelled LABEL_COMPARE are passed on, and progress strings update the loading text.
     */
    void startFaceVerify(String session_id) {
        LoadingHelper.showLoading(FaceAuthActivity.this, "真人认证中...");
        FaceAuthManager.getInstance().compareFace(session_id, new FaceCompareCallback() {

            @Override
            public void optionBack(int label, String value) {
                if (label == FaceAuthManager.LABEL_COMPARE) {
                    compareFaceResult(value);
                }
            }

            @Override
            public void setProgress(String value) {
                LoadingHelper.updateLoading(value);
            }

            @Override
            public void hideProgress() {
            }
        });
    }

    /**
     * Sends the user id, session, live photo, the static head-photo fields and "1" or "0". When
     * the check passed and the saved personal data has verify "1" or "4", it also posts
     * HeadPhotoUpdateEvent. A failed request always opens the failed result page, whatever the
     * comparison said.
     */
    void submitAuthResult(String session_id, String livingPhoto, String compareResult) {
        final boolean isAuthPass = compareResult.equals("1");
        HttpApi.getInstance().submitFaceAuth(ApiCredentials.getUserid(), session_id, livingPhoto, headPhotoUrl, headPhotoParamA, headPhotoParamB, compareResult, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                finish();
                if (isAuthPass) {
                    String save_personal_data = new SharedPrefs(AppConstants.SYSTEM_SETTING_PREF).getString(AppConstants.SpKeys.SAVE_PERSONAL_DATA, "");
                    if (!StringUtils.isEmpty(save_personal_data)) {
                        PersonalListBean bean = PersonalListBean.parseJsonData(save_personal_data);
                        if (bean.verify != null) {
                            if (bean.verify.equals("1") || bean.verify.equals("4")) {
                                EventBus.getDefault().post(new HeadPhotoUpdateEvent(FaceAuthActivity.headPhotoUrl, FaceAuthActivity.headPhotoParamA, FaceAuthActivity.headPhotoParamB));
                            }
                        }
                    }
                }
                PageRouter.openFaceAuthResult(FaceAuthActivity.this, isAuthPass);
                LoadingHelper.hideLoading();
            }

            @Override
            public void onFail(int error, String msg) {
                PageRouter.openFaceAuthResult(FaceAuthActivity.this, false);
                LoadingHelper.hideLoading();
            }
        });
    }

    /**
     * Both the add and the modify controls open the picker with request 103. Starting auth needs
     * either an account head URL or an uploaded headPhotoUrl, and it sends the
     * "live_take_two_force_close" broadcast before the SDK starts.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_head:
                HeadPhotoPicker.pick(this, 103);
                break;
            case R.id.img_modify_head:
                HeadPhotoPicker.pick(this, 103);
                break;
            case R.id.btn_start_face_auth:
                if (ApiCredentials.getHeadUrl().equals("") && headPhotoUrl.equals("")) {
                    ToastUtil.show("请先上传您的个人头像");
                } else {
                    sendBroadcast(new Intent("live_take_two_force_close"));
                    FaceAuthManager.getInstance().startAuth();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request 103 are handled; a cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    uploadHeadFromIntent(data);
                    break;
            }
        }
    }

    /**
     * Clears the bitmap, the drawable and the pending Glide request on the view so the next load
     * does not briefly show the old photo. Exceptions are swallowed.
     */
    void clearHeadImage() {
        try {
            headImageView.setImageBitmap(null);
            headImageView.setImageDrawable(null);
            headImageView.refreshDrawableState();
            Glide.clear(headImageView);
        } catch (Exception e) {
        }
    }

    /**
     * URL of the latest upload; the success handler in resetHeadpho reads it to show, store and
     * download the new photo.
     */
    String pendingHeadUrl = null;

    Bitmap bitmap = null;

    /**
     * Updates the head photo on the server. On success it uses pendingHeadUrl rather than the
     * headpho argument, posts HeadphoChanged, and restarts auth only when do_restart_auth is true.
     * On failure it only shows the server message.
     */
    void resetHeadpho(String headpho, String paramA, String paramB, final boolean do_restart_auth) {
        HttpApi.getInstance().updateHeadpho(headpho, paramA, paramB, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                clearHeadImage();
                FaceAuthActivity.this.setHeadpho(pendingHeadUrl);
                ApiCredentials.setHeadUrl(pendingHeadUrl);
                downloadHead(pendingHeadUrl);
                EventBus.getDefault().post(new RefreshUnReadEvent.HeadphoChanged());

                if (do_restart_auth) {
                    FaceAuthManager.getInstance().startAuth();
                }
            }

            @Override
            public void onFail(int error, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Returns null when the file cannot be opened or decoded; an IOException is only printed.
     */
    public Bitmap decodeBitmap(String path){
        Bitmap decoded=null;
         FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            decoded = BitmapFactory.decodeStream(fis);   //读取图片流
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    /**
     * Message 1 reloads headFile into the view with both caches bypassed, so a file replaced at
     * the same path shows its new content. Other messages go to the default handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Glide.with(FaceAuthActivity.this)
                            .load(Uri.fromFile(headFile))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .dontAnimate()
                            .into(headImageView);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
    /**
     * Shows a loading view and returns at once if nothing was selected. It uploads the compressed
     * file when the picker compressed it, otherwise the cropped file.
     */
    void uploadHeadFromIntent(Intent data) {
        LoadingHelper.showLoading(this, "上传头像中...");
        FileUploader uploadTool = new FileUploader();
        List<LocalMedia> selected = PictureSelectorHelper.obtainSelectedMedia(data);

        if (selected.size() == 0){
            LoadingHelper.hideLoading();
            return;
        }
         uploadTool.upload("image", selected.get(0).isCompressed() ? FileUtil.toFile(selected.get(0).getCompressPath()) : FileUtil.toFile(selected.get(0).getCutPath()), "Y", new ReqCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult data) {

                handleUploadResult(data);
            }

            public void handleUploadResult(UploadResult data) {
                LoadingHelper.hideLoading();
                // compareResult "" updates the account photo and restarts auth. "1" updates the
                // photo without restarting and keeps the fields for submission. "0" keeps the
                // fields but asks for a reupload without updating the account photo. Any other
                // value only hides the loading view.
                if (data.compareResult.equals("")) {
                    resetHeadpho(data.url, data.paramA, data.paramB, true);
                    pendingHeadUrl = data.url;
                    EventBus.getDefault().post(new HeadPhotoUpdateEvent(data.url, data.paramA, data.paramB));
                }

                if (data.compareResult.equals("1")) {
                    pendingHeadUrl = data.url;
                    resetHeadpho(data.url, data.paramA, data.paramB, false);
                    headPhotoUrl = data.url;
                    headPhotoParamA = data.paramA;
                    headPhotoParamB = data.paramB;
                    EventBus.getDefault().post(new HeadPhotoUpdateEvent(data.url, data.paramA, data.paramB));
                }

                if (data.compareResult.equals("0")) {
                    headPhotoUrl = data.url;
                    headPhotoParamA = data.paramA;
                    headPhotoParamB = data.paramB;
                    showReuploadDialog("温馨提示", "经系统检测，您前后两张图片对比不一样，需要重新上传头像~");
                }
            }

            // On upload failure it logs and shows the message, then dismisses the loading view.
            @Override
            public void onFail(int error, String msg) {
                LogUtil.logError(msg);
                ToastUtil.show(msg);
                FaceAuthActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Posted by the second button of FaceAuthResultActivity. It skips an activity that is already
     * finishing or destroyed; otherwise it finishes and clears the static fields so the next
     * session starts without an uploaded photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthCloseEvent myBusEvent) {
        try {
            // isDestroyed needs API 17, hence the runtime version check beside the annotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
                return;
            }
            finish();
            headPhotoUrl = "";
            headPhotoParamA = "";
            headPhotoParamB = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Glide's memory cache, unregisters from the bus and releases the FaceAuthManager
     * singleton's session.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        EventBus.getDefault().unregister(this);
        FaceAuthManager.getInstance().onDestroy();
    }
}
