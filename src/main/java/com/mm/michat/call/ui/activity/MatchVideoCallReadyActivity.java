/*
 * Runs the video speed-match waiting screen: it loads match settings from the server, asks for
 * microphone and camera access, joins a match queue, and animates avatar heads around a radar view
 * while waiting. The match mode comes from ApiCredentials.getMatchMode(). In mode "1", an incoming
 * MatchingCallInfo event triggers a before-call check and an outgoing call. In mode "2", the
 * screen mostly mirrors the queue state kept by the MatchManager singleton. CallStatusEvent
 * updates drive the outcome: status 3 plays a match-success animation that then launches the call
 * screen, and status 4 resets the call state. A static Timer posts a timeout message that ends
 * matching, and EventBus delivery is limited to the span between onCreate and onDestroy.
 */
package com.mm.michat.call.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.MatchCallLog;
import com.mm.michat.call.entity.MatchConfigInfo;
import com.mm.michat.call.entity.MatchingCallInfo;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.call.event.QuitMatchCallVideoEvent;
import com.mm.michat.call.ui.widget.RadarScanView;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.common.widget.marqueen.SimpleMarqueeView;
import com.mm.michat.home.ui.fragment.FastFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StatusBarUtil;
import unnamed.PermissionUtil;
import unnamed.LogUtil;
import unnamed.CommonDialog;
import unnamed.CallCheckApi;
import unnamed.ApiCredentials;
import unnamed.AuthHelper;
import unnamed.UserInfoCache;
import unnamed.PromptMarqueeFactory;
import unnamed.LiveCloseInfo;
import unnamed.MatchApi;
import unnamed.RuleDialog;
import unnamed.CallParams;
import unnamed.CallStatusEvent;
import unnamed.CallManager;
import unnamed.CallLauncher;
import unnamed.MatchManager;
import unnamed.MatchFlagEvent;
import unnamed.BeforeCallResult;
import unnamed.LoadCallback;
import unnamed.ChatConstants;
import unnamed.UrlRouter;
import unnamed.ActivityStack;
import unnamed.ScreenUtil;
import unnamed.SharedPrefs;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.CallConfig;
import unnamed.ClickUtil;
import unnamed.CallStateChecker;
import unnamed.DensityUtils;
import unnamed.BeforeCallResultParser;
import unnamed.ForegroundManager;

/**
 * The base activity's hooks (beforeCreate, getIntentData, initView, initData) are overridden
 * below, and the views that follow are bound by ButterKnife from the layout returned by
 * getLayoutResId.
 */
public class MatchVideoCallReadyActivity  extends MichatBaseActivity {
    private static final String TAG = MatchVideoCallReadyActivity.class.getSimpleName();
    @BindView(R.id.iv_statusbg)
    public AppCompatImageView ivStatusbg;
    @BindView(R.id.tv_cancel)
    public AppCompatTextView tvCancel;
    @BindView(R.id.iv_topback)
    public AppCompatTextView ivTopback;
    @BindView(R.id.tv_centertitle)
    public AppCompatTextView tvCentertitle;
    @BindView(R.id.iv_toprules)
    public AppCompatTextView ivToprules;
    @BindView(R.id.rl_titlebar)
    public RelativeLayout rlTitlebar;
    @BindView(R.id.iv_headimage)
    public CircleImageView ivHeadimage;
    @BindView(R.id.tv_nickname)
    public AppCompatTextView tvNickname;
    @BindView(R.id.tv_memotext)
    public AppCompatTextView tvMemotext;
    @BindView(R.id.radarscanview)
    public RadarScanView radarscanview;
    @BindView(R.id.iv_head1)
    public CircleImageView ivHead1;
    @BindView(R.id.layout_head1)
    public RelativeLayout layoutHead1;
    @BindView(R.id.iv_head2)
    public CircleImageView ivHead2;
    @BindView(R.id.layout_head2)
    public RelativeLayout layoutHead2;
    @BindView(R.id.iv_head3)
    public CircleImageView ivHead3;
    @BindView(R.id.layout_head3)
    public RelativeLayout layoutHead3;
    @BindView(R.id.layout_bgradar)
    public ConstraintLayout layoutBgradar;
    @BindView(R.id.tv_earningshinttop)
    public AlxUrlTextView tvEarningshinttop;
    @BindView(R.id.tv_earningshintbottom)
    public SimpleMarqueeView tvEarningshintbottom;
    @BindView(R.id.tv_begin)
    public AppCompatTextView tvBegin;
    @BindView(R.id.layout_beginandcancel)
    public LinearLayout layoutBeginandcancel;
    @BindView(R.id.centerselfhead)
    public CircleImageView centerselfhead;
    @BindView(R.id.tv_selfnickname)
    public AppCompatTextView tvSelfnickname;
    @BindView(R.id.centeroppositehead)
    public CircleImageView centeroppositehead;
    @BindView(R.id.tv_oppositenickname)
    public AppCompatTextView tvOppositenickname;
    @BindView(R.id.iv_matchsuccesstitle)
    public AppCompatImageView ivMatchsuccesstitle;
    @BindView(R.id.iv_matchsuccesslove)
    public AppCompatImageView ivMatchsuccesslove;
    @BindView(R.id.layout_speeddating)
    public ConstraintLayout layoutSpeeddating;
    @BindView(R.id.layout_datingsuccess)
    public LinearLayout layoutDatingsuccess;
    @BindView(R.id.tv_acceptbatingcall)
    public AppCompatTextView tvAcceptbatingcall;
    @BindView(R.id.tv_cancelbatingcall)
    public AppCompatTextView tvCancelbatingcall;
    @BindView(R.id.layout_batingcall)
    public LinearLayout layoutBatingcall;
    @BindView(R.id.layout_buttoncontrol)
    public RelativeLayout layoutButtoncontrol;
    @BindView(R.id.smv_prompt)
    public SimpleMarqueeView smvPrompt;
    @BindView(R.id.iv_ladyhint)
    public AppCompatImageView ivLadyhint;
    @BindView(R.id.laout_prompt)
    public RelativeLayout laoutPrompt;

    /**
     * The last config received from the server; the rules button acts only when it is non-null and
     * has a rule URL.
     */
    MatchConfigInfo matchConfig;

    /**
     * Built-in prompt lines that setRollingInfo falls back to when the server sends no success
     * records; rollingList wraps this array through Arrays.asList, so that default list is
     * fixed-size.
     */
    public String[] hintTexts = {"快来锁定身边缘分，遇见有趣的人",
            "聊天真诚主动，你的受欢迎程度会更高", "与在线用户实时匹配，聊天回复率翻倍", "匹配懂你的人，满足你的表达欲"};
    public List<String> rollingList = Arrays.asList(hintTexts);
    /**
     * Stays null until a non-empty tips list arrives, so an empty list on the first config hides
     * the bottom marquee.
     */
    public List<String> tipList = null;
    /**
     * Replaced on every config or MatchCallLog update, with whatever list arrives, including null.
     */
    public List<String> headUrls = new ArrayList<>();

    /**
     * Holds the latest offer received in mode "1", just before the call for it is started.
     */
    MatchingCallInfo matchingCallInfo = null;
    boolean joining = false;
    /**
     * True from a status-3 CallStatusEvent until status 4; while it is true, stopMatchingAndFinish
     * skips all queue handling and only finishes when asked to go back.
     */
    boolean matched = false;
    /**
     * Set once the before-call check succeeds and dialing is attempted; in mode "1",
     * stopMatchingAndFinish uses it to leave the call room. It is cleared when CallManager returns
     * -1 or the call ends.
     */
    private boolean callStarted = false;
    /**
     * Seconds to wait for a match, copied from the config. It is static, so every instance shares
     * it, and a value of 0 means no timeout timer is started.
     */
    private static int matchTimeout = 0;
    /**
     * Static, so a timer scheduled by one instance is cancelled by stopMatchTimer on any instance.
     */
    public static Timer matchTimer;
    /**
     * Read from the "backtofront" intent extra; when true in mode "2", refreshButtons shows the
     * searching state instead of the start button and posts MatchFlagEvent(false).
     */
    boolean backToFront = false;
    // 匹配超时后由计时器发送消息 0
    Handler timeoutHandler = new Handler(MiChatApplication.getInstance().getMainLooper()){
        // Only message 0 is handled, and only while MatchManager still reports matching, so a
        // timeout that fires after the user has already stopped does nothing. Otherwise it leaves
        // the queue (in mode "1" with the timeout toast) and closes the screen.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                    if (MatchManager.getInstance().isMatching()) {
                        stopMatchingAndFinish(true, true, true);
                    }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Default used when the system brightness setting cannot be read.
     */
    private float originalBrightness = 0.6f;
    /**
     * One shared call description that is reset and refilled for every call attempt, then read
     * again when the success animation launches the call screen.
     */
    private CallParams callParams = new CallParams();
    /**
     * The two permissions are requested separately: audio with request code 1006, camera with
     * 1007.
     */
    private String[] audioPerms = {android.Manifest.permission.RECORD_AUDIO};
    private String[] cameraPerms = {android.Manifest.permission.CAMERA};

    /**
     * Reads the system brightness setting, which runs from 0 to 255, and scales it to 0..1; for
     * example, 153 gives 0.6. If the setting is missing, the exception is printed and 0.6 is
     * returned.
     */
    public float getScreenBrightness(){
        float nowBrightnessValue = 0.6f;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS)/255.0f;
            LogUtil.d("亮度变化"+nowBrightnessValue);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return  nowBrightnessValue;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_match_videocall_ready;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Keeps the screen on, applies the current system brightness to this window and disables the
     * keyguard, so the waiting screen stays visible while matching.
     */
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        ScreenUtil.keepScreenOn(this);
        originalBrightness = getScreenBrightness();
        ScreenUtil.setScreenBrightness(this, originalBrightness);
        ScreenUtil.disableKeyguard();

    }

    /**
     * Registers for the match, quit, log and call-status events handled by the onEventBus methods.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregistering and cancelling the pending timeout here means no timer message or bus event
     * acts on this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopMatchTimer();
    }

    /**
     * A missing extra defaults to false, the normal fresh-start case.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        this.backToFront = getIntent().getBooleanExtra("backtofront",false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Sets a white status bar with dark icons and pads the top image by the status-bar height so
     * content clears it. It then starts the config request that fills the rest of the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        setImmersive(getResources().getColor(R.color.white),false);
        StatusBarUtil.setStatusBarMode(this,true);
        ivStatusbg.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);

        requestMatchConfig();


    }

    /**
     * Shows the user's own avatar at once, then asks the server for the match config with the
     * argument "2". Both outcomes end in refreshButtons (success through setMatchingData), so the
     * buttons appear even when the request fails. Error code -1 gets a network toast; any other
     * failure shows the server's message.
     */
    private void requestMatchConfig() {
        Glide.with(this).load(ApiCredentials.getHeadUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.drawable.head_default).priority(Priority.HIGH).into(centerselfhead);

        MatchApi api = new MatchApi();
        api.getMatchConfig("2", new LoadCallback<MatchConfigInfo>() {

            @Override
            public void onSuccess(MatchConfigInfo data) {
                handleMatchConfig(data);
            }

            public void handleMatchConfig(MatchConfigInfo data) {
                // The response can arrive after the screen has closed; in that case no views are
                // touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                setMatchingData(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (errCode == -1) {
                    ToastUtil.showToast("网络连接失败,请重试");
                } else {
                    ToastUtil.showToast(errMsg);
                }
                refreshButtons();
            }
        });
    }

    /**
     * A null config is ignored and leaves the buttons untouched. Otherwise it stores the config
     * and its timeout, reloads the avatar, and fills the three heads, the success prompt and the
     * bottom tips. It shows the rules button only when a rule URL is present, then updates the
     * buttons.
     */
    public void setMatchingData(MatchConfigInfo data) {
        if (data == null) {
            return;
        }
        matchConfig = data;
        matchTimeout = data.matchTimeout;
        Glide.with(this).load(ApiCredentials.getHeadUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.drawable.head_default).priority(Priority.HIGH).into(centerselfhead);

        setMatchHeadphoList(data.matchHeadphoPv);
        setRollingInfo(data.matchSuccess_Cdr);
        if (data.rotationHint != null) {
           setBottomTips(data.rotationHint.tips);
        } else {
            tvEarningshintbottom.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.ruleExplainUrl)) {
            ivToprules.setVisibility(View.VISIBLE);
        } else {
            ivToprules.setVisibility(View.GONE);
        }

        refreshButtons();
    }

    /**
     * In mode "2", a fresh screen with no active match shows the start button. If the queue is
     * already running, or the screen was brought back from the background, it shows the searching
     * state and the one-time hint instead. Every other mode shows the start button.
     */
    public void refreshButtons() {
        if (ApiCredentials.getMatchMode().equals("2")) {
            // 自由模式
            if (backToFront == false && !MatchManager.getInstance().isMatching()) {
                //开始
                tvBegin.setVisibility(View.VISIBLE);
            } else {
                //点击取消
                showMatchingUi();
                showLadyHint();

                if (backToFront) {
                    EventBus.getDefault().post(new MatchFlagEvent(false));
                }
            }
        } else {
            // 全选一模式
            tvBegin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty server list is shown and kept for later calls. Otherwise the previous list is
     * used, which starts as the four built-in hints. The code shown here only ever assigns
     * non-empty lists to rollingList.
     */
    public void setRollingInfo(List<String> data){
        if (data != null && data.size() > 0) {
            rollingList = data;
            PromptMarqueeFactory factory = new PromptMarqueeFactory(this);
            factory.setData(rollingList);
            smvPrompt.setMarqueeFactory(factory);
            smvPrompt.startFlipping();
            laoutPrompt.setVisibility(View.VISIBLE);
        } else if(rollingList != null && rollingList.size() > 0){
            PromptMarqueeFactory factory = new PromptMarqueeFactory(this);
            factory.setData(rollingList);
            smvPrompt.setMarqueeFactory(factory);
            smvPrompt.startFlipping();
            laoutPrompt.setVisibility(View.VISIBLE);
        }else{
            smvPrompt.stopFlipping();
            laoutPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setRollingInfo, but for the bottom marquee. Because tipList starts null, an
     * empty list before any tips have arrived hides the bar.
     */
    public void setBottomTips(List<String> data){
        if (data != null && data.size() > 0) {
            tipList = data;
            PromptMarqueeFactory factory = new PromptMarqueeFactory(this);
            factory.setData(tipList);
            tvEarningshintbottom.setMarqueeFactory(factory);
            tvEarningshintbottom.startFlipping();
            tvEarningshintbottom.setVisibility(View.VISIBLE);
        } else if(tipList != null && tipList.size() > 0){
            PromptMarqueeFactory factory = new PromptMarqueeFactory(this);
            factory.setData(tipList);
            tvEarningshintbottom.setMarqueeFactory(factory);
            tvEarningshintbottom.startFlipping();
            tvEarningshintbottom.setVisibility(View.VISIBLE);
        }else{
            tvEarningshintbottom.stopFlipping();
            tvEarningshintbottom.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the first three URLs into the three heads. For a list shorter than three, get throws,
     * the exception is swallowed, and the remaining heads keep their old image. For example, a
     * two-item list fills heads 1 and 2 and leaves head 3 unchanged; a null list skips all three.
     */
    public void setMatchHeadphoList(List<String> data){
        headUrls = data;
        try {
            if (headUrls != null && headUrls.get(0) != null){
                Glide.with(this).load(headUrls.get(0)).into(ivHead1);
            }
            if (headUrls != null && headUrls.get(1) != null){
                Glide.with(this).load(headUrls.get(1)).into(ivHead2);
            }
            if (headUrls != null && headUrls.get(2) != null){
                Glide.with(this).load(headUrls.get(2)).into(ivHead3);
            }

        }catch (Exception e){

        }

    }

    /**
     * Fills the two profile slots used by the success animation: the user's own avatar and
     * nickname come from ApiCredentials, the peer's from the match info. Empty values leave the
     * previous image or text in place.
     */
    public void setManMatchUserInfo(MatchingCallInfo info) {

        if (!StringUtils.isEmpty(ApiCredentials.getHeadUrl())) {
            Glide.with(this).load(ApiCredentials.getHeadUrl()).error(R.drawable.head_default).into(centerselfhead);
        }
        if (!StringUtils.isEmpty(ApiCredentials.getNickname())) {
            tvSelfnickname.setText(ApiCredentials.getNickname());
        }

        if (!StringUtils.isEmpty(info.getHeadUrl())) {
            Glide.with(this).load(info.getHeadUrl()).error(R.drawable.head_default).into(centeroppositehead);
        }
        if (!StringUtils.isEmpty(info.getNickName())) {
            tvOppositenickname.setText(info.getNickName());
        }
    }

    /**
     * The microphone is checked first, then the camera; startJoin runs directly only when both are
     * held. A missing permission is requested with code 1006 (audio) or 1007 (camera), and the
     * flow continues in onPermissionsGranted or onPermissionsDenied.
     */
    private void checkPermissions() {
        if (PermissionUtil.hasPermissions(MatchVideoCallReadyActivity.this, audioPerms)) {
            if (PermissionUtil.hasPermissions(MatchVideoCallReadyActivity.this, cameraPerms)) {
                startJoin();
            } else {
                PermissionUtil.requestPermissions(this, "视频速配需要摄像头权限", 1007, cameraPerms);
            }

        } else {
            PermissionUtil.requestPermissions(this, "视频速配需要麦克风权限", 1006, audioPerms);
        }
    }


    /**
     * 加入匹配队列
     */
    public void startJoin() {
        // Joining is refused while a video chat is waiting or any call is active (inCallFlag
        // non-zero).
        if (LiveConstants.isVideoWaiting){
            ToastUtil.showToast("视频聊等待中，请结束视频聊后使用该功能");
            return;
        }

        if (MiChatApplication.inCallFlag != 0) {
            ToastUtil.showToast("当前正在通话中，请结束通话后使用视频速配");
            return;
        }
        MatchApi matchApi = new MatchApi();
        // On success, the manager is prepared before the matching flag is set. The searching UI
        // then starts, and the timeout is armed only for a positive matchTimeout; for example, 30
        // seconds schedules the timeout after 30000 ms.
        matchApi.joinMatch("join", new LoadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                MatchManager.getInstance().prepareMatch();
                MatchManager.getInstance().setMatching(true);

                showMatchingUi();
                joining = true;

                if (matchTimeout > 0) {
                    startMatchTimer();
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                joining = false;
                // Codes -805 and -807 end silently; 502 treats errMsg as a route and opens it; -1
                // is a network failure; any other code shows the server message.
                if (errCode == -805 || errCode == -807) {
                } else if (errCode == 502) {
                    if (errMsg != null) {
                        UrlRouter.open(errMsg, MiChatApplication.getInstance());
                    }
                } else if (errCode == -1) {
                    ToastUtil.showToast("网络连接失败，请重试");
                } else {
                    ToastUtil.showToast(errMsg);
                }
            }
        });
    }

    /**
     * Puts the screen into the searching state: the radar is set to searching, the heads animate
     * in, cancel replaces start, and the call accept/decline row is hidden.
     */
    public void showMatchingUi() {
        if (radarscanview != null) {
            radarscanview.setSearching(true);
            animateHeadsIn();
        }
        layoutBeginandcancel.setVisibility(View.VISIBLE);
        tvBegin.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        layoutBatingcall.setVisibility(View.GONE);
    }

    /**
     * Cancels any earlier timer first, so at most one timeout is pending. The task runs on the
     * Timer's own thread, so it only posts message 0, and timeoutHandler acts on it on the main
     * thread.
     */
    synchronized public void startMatchTimer() {
        stopMatchTimer();
        matchTimer = new Timer();
        matchTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                timeoutHandler.sendEmptyMessage(0);
            }
        }, matchTimeout * 1000);
    }

    synchronized public void stopMatchTimer() {
        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
    }

    /**
     * The reverse of showMatchingUi: the radar stops searching, the heads shrink away, and start
     * replaces cancel.
     */
    public void showBeginUi() {
        if (radarscanview != null) {
            radarscanview.setSearching(false);
            animateHeadsOut();
        }
        layoutBeginandcancel.setVisibility(View.VISIBLE);
        tvBegin.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * back 是否关闭页面
     * stopQueue 是否主动退出匹配
     * timeout 是否由匹配超时触发
     */
    public void stopMatchingAndFinish(boolean back, boolean stopQueue, final boolean timeout) {
        LogUtil.d("matchtest","stopMatchingAndFinish");
            // Once matched, queue handling is skipped. Mode "1" leaves any started call room,
            // shows a toast only when still matching and closing, always clears the queue, and
            // finishes only when back is true. Other modes either stop the queue, show a toast and
            // go home (stopQueue), or keep matching in the background and post
            // MatchFlagEvent(true); both paths finish regardless of back. Example: the back key in
            // mode "2" while matching passes (true, false, false), so the queue stays active and
            // the flag event is posted.
            if (!matched) {
                if (ApiCredentials.getMatchMode().equals("1")) {

                    if (callStarted) {
                        //视频已经呼出
                        CallManager.getInstance().exitRoom(callParams.aVRoomID);
                    }
                    LogUtil.d("Matchtest","stopMatchingAndFinish 516");
                    // 全选一模式
                    if (MatchManager.getInstance().isMatching() && back) {
                        if (timeout) {
                            ToastUtil.showToast("超时等待,还没排到人,玩玩其他的吧");
                        } else {
                            ToastUtil.showToast( "退出视频速配");
                        }
                    }

                    stopMatchQueue();
                    if (back) {
                        finish();
                    }
                } else {
                    if (stopQueue) {
                        stopMatchQueue();
                        ToastUtil.showToast("退出视频速配");
                        CallLauncher.backToHome(MatchVideoCallReadyActivity.this);
                    } else {
                        if (MatchManager.getInstance().isMatching()) {
                            EventBus.getDefault().post(new MatchFlagEvent(true));
                        }
                    }
                    finish();
                }
            } else {
                if (back) {
                    finish();
                }
            }
    }

    /**
     * Clears all match state held by the manager and returns the buttons to the start state; it
     * does not close the screen.
     */
    public void stopMatchQueue() {
        LogUtil.d("Matchtest","stopMatchQueue 549");
        joining = false;
        MatchManager.getInstance().setMatching(false);
        MatchManager.getInstance().clearMatch();
        MatchManager.getInstance().releaseMatch();
        showBeginUi();
    }

    /**
     * finishActivity is passed through to RuleDialog; the quit event passes true and the rules
     * button passes false.
     */
    protected void showRuleDialog(String title, String text, boolean finishActivity) {
        new RuleDialog(MatchVideoCallReadyActivity.this, title, text, finishActivity).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG,"onKeyDown max:" + keyCode);
        switch (keyCode) {
            // Returning true consumes the back key so the default finish does not run. Closing is
            // left to stopMatchingAndFinish with stopQueue false, which keeps the queue.
            case KeyEvent.KEYCODE_BACK:
                // 返回键
                stopMatchingAndFinish(true, false, false);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode,perms);

        LogUtil.d("PERMISSIONTEST","requestCode"+requestCode);
        switch (requestCode){
            // Code 1006 means audio was granted. If the camera is still missing, it is requested
            // again under code 1006, so the next grant arrives here with both permissions held and
            // joins.
            case 1006:
                if (PermissionUtil.hasPermissions(MatchVideoCallReadyActivity.this,cameraPerms)){
                    startJoin();
                }else{
                    LogUtil.d("PERMISSIONTEST","没有视频权限，去申请");
                    PermissionUtil.requestPermissions(this, "视频速配需要摄像头权限", 1006,cameraPerms);
                }
                break;
            // Camera granted; audio was already held before this request was made.
            case 1007:
                startJoin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode,perms);
        switch (requestCode){
            // A refused microphone shows a dialog that points to system settings, while code 1007
            // still goes on to startJoin.
            case 1006:
                showMicPermissionDialog();
                break;
            case 1007:
                startJoin();
                break;
            default:
                break;
        }
    }

    //是否提示开启麦克风权限
    public void showMicPermissionDialog(){
        // The dialog cannot be cancelled by back or outside taps. The positive button opens the
        // sound-permission route without dismissing the dialog, and the negative button only
        // dismisses it. Any exception while building or showing the dialog is logged.
        try {
            final CommonDialog dialog = new CommonDialog(this).build();
            dialog.setCancelable(false);
            dialog.setTitle("麦克风权限获取失败");
            dialog.setMessage("使用视频速配功能需要麦克风权限，请前往系统设置设置");
            dialog.setPositiveButton("立即设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.open("in://power?type=sound",MatchVideoCallReadyActivity.this);

                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

    }

    /**
     * Posts LiveCloseInfo with the BACKGROUND type, then shows a dialog built like the microphone
     * one that opens the camera-permission route.
     */
    public void showVideoPermission(){
        EventBus.getDefault().post(new LiveCloseInfo(null, LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE.BACKGROUND));
        try {
            final CommonDialog dialog = new CommonDialog(this).build();
            dialog.setCancelable(false);
            dialog.setTitle("摄像头启动失败");
            dialog.setMessage("使用视频速配功能需要摄像头权限，请前往系统设置设置");
            dialog.setPositiveButton("立即设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.open("in://power?type=camera",MatchVideoCallReadyActivity.this);

                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    /**
     * A match offer is acted on only while this screen is alive, the queue is active and no call
     * is running, and only in mode "1"; a null info is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MatchingCallInfo info) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!MatchManager.getInstance().isMatching()) {
            return;
        }

        if (MiChatApplication.inCallFlag != 0) {
            return;
        }

        if (ApiCredentials.getMatchMode().equals("1") && info != null) {//全选一模式
            this.matchingCallInfo = info;
            startCallWithInfo(matchingCallInfo);
        }
    }

    /**
     * Only matters while matching: an optional tip dialog (show_tips equal to 1) is shown, then
     * the queue is left with back set to false. In modes other than "1", the screen still
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(QuitMatchCallVideoEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (MatchManager.getInstance().isMatching()) { // 匹配中退出，取消加入匹配
            if (event.show_tips == 1) {
                showRuleDialog("提示", event.tips, true);
            }
            stopMatchingAndFinish(false, true, false);
        }
    }

    /**
     * Live updates of the head images and the success prompt are applied only while the queue is
     * active; updates that arrive otherwise are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MatchCallLog data) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (data != null && MatchManager.getInstance().isMatching()) {  //全选一模式和自由模式匹配动态修改
            setMatchHeadphoList(data.matchHeadphoPv);
            setRollingInfo(data.matchSuccess_Cdr);
        }
    }
    /**
     * An empty peer id stops here. Otherwise the global target is set and LiveCloseInfo of type
     * MAKECALL is posted before the server check runs.
     */
    void startCallWithInfo(MatchingCallInfo info) {
        if (MiChatApplication.inCallFlag != 0) {
            ToastUtil.showToast("正在通话中,须结束当前通话!");
            return;
        }
        if (StringUtils.isEmpty(info.getToUserid())) {
            return;
        }
        CallConfig.targetUserId = info.getToUserid();

        EventBus.getDefault().post(new LiveCloseInfo(null, LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE.MAKECALL));

        CallCheckApi api = new CallCheckApi();
        api.checkBeforeCall(ApiCredentials.getUserid(), CallConfig.targetUserId, ChatConstants.matchVideoType, "Y", "", info.getCallid(), new LoadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if(isDestroyed() || isFinishing()){
                    return;
                }
                Log.i(TAG," remote getBeforCallCheck data = "+ data);
                String userinfo = "";
                // Peer info for the call screen is the cached JSON when the user is cached;
                // otherwise it is a SendCallCustomParam built from the match info's nickname and
                // avatar and serialised with Gson.
                if (UserInfoCache.getUserInfo(CallConfig.targetUserId) != null) {
                    userinfo = UserInfoCache.getUserInfo(CallConfig.targetUserId).json;
                    LogUtil.d("userinfo="+userinfo);
                } else if (!StringUtils.isEmpty(info.getToUserid())) {
                    SendCallCustomParam param = new SendCallCustomParam();
                    param.nickname = info.getNickName();
                    param.headpho = info.getHeadUrl();
                    Gson gson = new Gson();
                    userinfo = gson.toJson(param, SendCallCustomParam.class);
                    LogUtil.d("userinfo="+userinfo);
                } else {
                    LogUtil.d("nickname=" + null);
                }
                BeforeCallResult beforeCallResult = BeforeCallResultParser.parse(data);
                // The shared params are cleared first so no values from a previous call remain.
                // callType 2 and matchMode 1 are fixed for match calls. If the check reply cannot
                // be parsed, only the default from-page is set, and the price and tips keep their
                // reset values.
                callParams.reset();
                callParams.toUserid = CallConfig.targetUserId = info.getToUserid();
                callParams.callType = 2;
                if (beforeCallResult != null) {
                    callParams.fromPage = beforeCallResult.getFromPage();
                    callParams.calledTips = beforeCallResult.getCalledTips();
                    callParams.callPrice = beforeCallResult.getCallPrice();
                    callParams.callFrom = beforeCallResult.getCallFrom();
                }else{
                    callParams.fromPage = MiChatActivity.DEFAULT_FROM;
                }
                callParams.userInfo = userinfo;
                callParams.callScene = ChatConstants.matchVideoType;
                callParams.aVRoomID = info.getCallid();
                callParams.matchMode = 1;

                CallConfig.matchMode = 1;
                // Marks the call as started and cancels the timeout, so a late timer cannot end
                // matching during call setup. The profile slots are filled before dialing.
                callStarted = true;
                stopMatchTimer();
                setManMatchUserInfo(info);
                startCall(callParams);

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                LogUtil.d(errMsg);
                Log.i(TAG," remote getBeforCallCheck error = ");
                // -5 shows a FastFragment with the message, -8 starts the auth flow, and -9 opens
                // the bind-mobile route from the top activity, with a toast if that throws. Other
                // codes parse errMsg as a result: no tipsType shows a plain tip, otherwise its URL
                // is opened; an unparseable message shows nothing.
                if(errCode == -5) {
                    new FastFragment(MatchVideoCallReadyActivity.this, errMsg).show(getSupportFragmentManager());
                } else if(errCode == -8) {//请实名交朋友
                    AuthHelper.startAuth(MatchVideoCallReadyActivity.this, errMsg);
                } else if (errCode == -9) {
                    try {
                        UrlRouter.open("in://bindmobile?type=makevideo", ActivityStack.getInstance().getTopActivity());
                    } catch (Exception e) {
                        ToastUtil.showToast("请先绑定手机");
                    }
                } else {
                    BeforeCallResult callResult = BeforeCallResultParser.parse(errMsg);
                    if (callResult != null) {
                        if (callResult.getTipsType() == null) {
                            // 走 showtip
                            ToastUtil.showTip(callResult.getContent());
                        } else {
                            // 走api跳转
                            UrlRouter.open(callResult.getTipsUrl(), MatchVideoCallReadyActivity.this);
                        }
                    }
                }
            }
        });

    }
    /**
     * CallManager returns the room id it used, or -1 on failure. Failure clears callStarted and
     * the params and exits the room the live SDK reports. Success keeps the returned id, replacing
     * the proposed one if they differ, and binds the params to MatchManager.
     */
    private void startCall(CallParams callParams) {

        int aVRoomID = CallManager.getInstance().startCall(callParams.toUserid, callParams.callType, callParams.callScene, callParams.calledTips, callParams.callPrice, callParams.callFrom,callParams.aVRoomID);
        if (aVRoomID == -1) {
            callStarted = false;
            this.callParams.reset();
            CallManager.getInstance().exitRoom(ILiveRoomManager.getInstance().getRoomId());
        } else {
            if (aVRoomID != this.callParams.aVRoomID) {
                this.callParams.aVRoomID = aVRoomID;
            }
            MatchManager.getInstance().bindCall(this.callParams);
        }
    }

    // 监听邀请被接受结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallStatusEvent data) {
        // Already-handled events and events from other call scenes are ignored; an event with an
        // empty scene is still processed.
        if (data.isHandled == 1) {
            return;
        }
        if (!StringUtils.isEmpty(data.callScene) && !data.callScene.equals(ChatConstants.matchVideoType)) {
            return;
        }
        // Status 3 means the call connected. matched is set so that later stop requests only
        // finish, and the timeout is cancelled. Mode "1" clears the queue and relabels start as
        // continue; the success animation then launches the call screen.
        if (data.status == 3) {  //创建连接
            this.matched = true;
            stopMatchTimer();
            if (ApiCredentials.getMatchMode().equals("1")) {
                LogUtil.d("Matchtest","stopMatchingAndFinish 男生匹配成功一通后 526");
                tvBegin.setText("继续速配");
                stopMatchQueue();
            } else {
                //重置按钮
                showBeginUi();
            }

            //播放配对成功动画
            animateProfiles();

        } else if (data.status == 4) { //连接关闭

            //通话结束
            callParams.reset();
            // Status 4 means the call closed. The call state is cleared in every mode, but only
            // modes other than "1" act on the end result.
            callStarted = false;
            this.matched = false;
            if (!ApiCredentials.getMatchMode().equals("1")) {

                LogUtil.d("data.endResult"+data.endResult);
                LogUtil.d("data.endInfo"+data.endInfo);
                // End result 3, or end result 4 with end info "User Cancel", stops matching and
                // closes the screen with the queue left. Any other result returns to searching if
                // the queue is still on, or to the start state if not.
                if (data.endResult == 3) {
                    if (MatchManager.getInstance().isMatching()) {
                        MatchManager.getInstance().setMatching(false);
                    }
                    showBeginUi();
                    stopMatchingAndFinish(true, true, false);
                }else if((data.endResult == 4) && !StringUtils.isEmpty(data.endInfo) && "User Cancel".equals(data.endInfo)){
                    if (MatchManager.getInstance().isMatching()) {
                        MatchManager.getInstance().setMatching(false);
                    }
                    showBeginUi();
                    stopMatchingAndFinish(true, true, false);
                } else {
                    if (MatchManager.getInstance().isMatching()) {
                        showMatchingUi();
                    } else {
                        showBeginUi();
                    }
                }
            }
        }
    }

    /**
     * The heads are made visible, then grow from scale 0 and fade in, each over 500 ms, with start
     * delays of 100, 300 and 500 ms. The set ends at about 1000 ms and hands over to
     * startHeadFloat. The listener is added right after start and still receives the end, because
     * the set finishes later on the main thread.
     */
    public void animateHeadsIn(){
        layoutHead1.setVisibility(View.VISIBLE);
        layoutHead2.setVisibility(View.VISIBLE);
        layoutHead3.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.play(propertyAnimator(layoutHead1, "scaleX",0.0f, 1f, 500,100))
                .with(propertyAnimator(layoutHead1, "scaleY", 0.0F,1f,500,100))
                .with(alphaAnimator(layoutHead1, 0, 1f, 500,100))

                .with(propertyAnimator(layoutHead2, "scaleX", 0.0F,1f,500,300))
                .with(propertyAnimator(layoutHead2, "scaleY",0.0F, 1f, 500,300))
                .with(alphaAnimator(layoutHead2, 0, 1f, 500,300))

                .with(propertyAnimator(layoutHead3, "scaleX",0.0F, 1f, 500,500))
                .with(propertyAnimator(layoutHead3, "scaleY",0.0F, 1f, 500,500))
                .with(alphaAnimator(layoutHead3, 0, 1f, 500,500));
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startHeadFloat();
            }
        });
    }

    void startHeadFloat(){
        // An endless back-and-forth vertical drift in pixels: head 1 moves 0 to 35 over 1200 ms,
        // head 2 moves 0 to -30 over 800 ms, and head 3 moves -15 to 15 over 1100 ms. The
        // different periods keep the heads out of step.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,Animation.ABSOLUTE,35);
        translateAnimation1.setDuration(1200);
        translateAnimation1.setRepeatCount(Animation.INFINITE);
        translateAnimation1.setRepeatMode(Animation.REVERSE);
        layoutHead1.startAnimation(translateAnimation1);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,Animation.ABSOLUTE,-30);
        translateAnimation2.setDuration(800);
        translateAnimation2.setRepeatCount(Animation.INFINITE);
        translateAnimation2.setRepeatMode(Animation.REVERSE);
        layoutHead2.startAnimation(translateAnimation2);

        TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -15,Animation.ABSOLUTE,15);
        translateAnimation3.setDuration(1100);
        translateAnimation3.setRepeatCount(Animation.INFINITE);
        translateAnimation3.setRepeatMode(Animation.REVERSE);
        layoutHead3.startAnimation(translateAnimation3);
    }

    /**
     * All heads shrink and fade together over 500 ms. At the end, the drift animations are cleared
     * and the heads are made INVISIBLE, so they keep their layout space for the next
     * animateHeadsIn.
     */
    public void animateHeadsOut(){
        AnimatorSet set = new AnimatorSet();
        set.play(propertyAnimator(layoutHead1, "scaleX",1f, 0.0f, 500,0))
                .with(propertyAnimator(layoutHead1, "scaleY", 1f,0.0F,500,0))
                .with(alphaAnimator(layoutHead1, 1f, 0, 500,0))

                .with(propertyAnimator(layoutHead2, "scaleX", 1f,0.0F,500,0))
                .with(propertyAnimator(layoutHead2, "scaleY", 1f,0.0F, 500,0))
                .with(alphaAnimator(layoutHead2, 1f, 0, 500,0))

                .with(propertyAnimator(layoutHead3, "scaleX", 1f,0.0F, 500,0))
                .with(propertyAnimator(layoutHead3, "scaleY", 1f,0.0F, 500,0))
                .with(alphaAnimator(layoutHead3, 1f, 0, 500,0));
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //stopheadfloat
                layoutHead1.clearAnimation();
                layoutHead2.clearAnimation();
                layoutHead3.clearAnimation();
                layoutHead1.setVisibility(View.INVISIBLE);
                layoutHead2.setVisibility(View.INVISIBLE);
                layoutHead3.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void animateProfiles(){
        AnimatorSet animatorSet =new AnimatorSet();
        // The horizontal offset is a third of the avatar width, plus the heart width, plus 24 dp.
        // Example: a 180 px avatar and a 90 px heart at density 2 give 60 + 90 + 48 = 198 px; the
        // user's own profile moves left and the peer's moves right by that amount. Widths are read
        // at call time, so the views must already be laid out.
        int imageWidthHspace = centerselfhead.getWidth() / 3;
        int imageWidthLove = ivMatchsuccesslove.getWidth() + DensityUtils.dp2px(this,24);
        animatorSet.play(translationXAnimator(centerselfhead, 0f, - imageWidthHspace - imageWidthLove, 500, 100))
                .with(translationXAnimator(tvSelfnickname, 0f, - imageWidthHspace - imageWidthLove, 500, 100))
                .with(alphaAnimator(tvSelfnickname, 0f, 1, 300, 500 ))

                .with(translationXAnimator(centeroppositehead, 0f, imageWidthHspace + imageWidthLove, 500, 100))
                .with(translationXAnimator(tvOppositenickname, 0f, imageWidthHspace + imageWidthLove, 500, 100))
                .with(alphaAnimator(tvOppositenickname, 0f, 1, 300, 500 ))

                .with(alphaAnimator(ivMatchsuccesstitle, 0f, 1, 500, 100))
                .with(alphaAnimator(ivMatchsuccesslove, 0f, 1, 500, 100));
        animatorSet.start();

        //second

        AnimatorSet animatorSet2 =new AnimatorSet();
        // The second set moves everything back to the centre and fades the nicknames, title and
        // heart out. It only starts from the first set's end listener.
        animatorSet2.play(translationXAnimator(centerselfhead, - imageWidthHspace - imageWidthLove,  0, 500, 100))
                .with(translationXAnimator(tvSelfnickname, - imageWidthHspace - imageWidthLove,  0, 500, 100))
                .with(alphaAnimator(tvSelfnickname, 1, 0, 300, 500 ))

                .with(translationXAnimator(centeroppositehead, imageWidthHspace + imageWidthLove,  0, 500, 100))
                .with(translationXAnimator(tvOppositenickname, imageWidthHspace + imageWidthLove,  0, 500, 100))
                .with(alphaAnimator(tvOppositenickname, 1, 0, 300, 500 ))

                .with(alphaAnimator(ivMatchsuccesstitle, 1f, 0, 500, 100))
                .with(alphaAnimator(ivMatchsuccesslove, 1f, 0, 500, 100));

        //two animatorset

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.i("TokenListener","onAnimationEnd");
                // After the split animation, the call screen is launched unless
                // IliveMatchVideoCallActivity is already open. When CallStateChecker reports
                // ready, launching also needs the screen on and the app in the foreground;
                // otherwise matching stops and this screen closes. The return animation runs in
                // every case.
                if(CallStateChecker.isCallReady() ){
                    if(MiChatApplication.isScreenOn != 0 && ForegroundManager.getInstance().isForeground()){
                        if(!ActivityStack.getInstance().isActivityOpen(IliveMatchVideoCallActivity.class.getName())){
                            LogUtil.i("TokenListener","onAnimationEnd111111");
                            CallLauncher.launch(MatchVideoCallReadyActivity.this,callParams.toUserid,callParams.userInfo,callParams.aVRoomID,callParams.fromPage,callParams.callScene,callParams.calledTips,-1,callParams.callPrice,callParams.callFrom,true);
                        }
                    }else{
                        stopMatchingAndFinish(true, true, false);
                    }

                }else{
                    if(!ActivityStack.getInstance().isActivityOpen(IliveMatchVideoCallActivity.class.getName())){
                        LogUtil.i("TokenListener","onAnimationEnd22222222");
                        CallLauncher.launch(MatchVideoCallReadyActivity.this,callParams.toUserid,callParams.userInfo,callParams.aVRoomID,callParams.fromPage,callParams.callScene,callParams.calledTips,-1,callParams.callPrice,callParams.callFrom,true);
                    }
                }
                animatorSet2.start();

            }
        });
    }

    /**
     * All three helpers build linear ObjectAnimators that wait delay ms and then run for duration
     * ms; this one animates alpha.
     */
    public ObjectAnimator alphaAnimator(View view, float start, float end,long duration, long delay){
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", start, end);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * Same builder for translationX, which is measured in pixels.
     */
    public ObjectAnimator translationXAnimator(View view, float start, float end,long duration, long delay){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * General form for any float property, used here for scaleX and scaleY.
     */
    public ObjectAnimator propertyAnimator(View view,String property ,float start, float end,long duration, long delay){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }
    /**
     * The hint image appears once per install: the pref flag is written before the image is shown,
     * and hideHintRunnable hides it 5000 ms later.
     */
    private void showLadyHint() {
        SharedPrefs sharedPref = new SharedPrefs(SharedPrefs.PREFS_NAME);
        boolean isShown = sharedPref.getBoolean(SharedPrefs.onceMatchHintKey, false);
        if (!isShown) {
            sharedPref.put(SharedPrefs.onceMatchHintKey, true);
            ivLadyhint.setVisibility(View.VISIBLE);
            mMainHandler.postDelayed(hideHintRunnable, 5000);
        }
    }
    /**
     * Fields are initialised at construction, before showLadyHint can run, so declaring this
     * handler after that method is harmless.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private Runnable hideHintRunnable=new Runnable() {
        @Override
        public void run() {
            if (ivLadyhint!=null)
                ivLadyhint.setVisibility(View.GONE);
        }
    };

    /**
     * The back arrow behaves like the back key. Rules need a non-fast click and a loaded rule URL.
     * Start goes through the permission checks. Cancel leaves the queue with stopQueue true, which
     * in modes other than "1" also closes the screen. The two call-row buttons do nothing here.
     */
    @OnClick({R.id.iv_topback, R.id.iv_toprules, R.id.tv_begin, R.id.tv_cancel, R.id.tv_acceptbatingcall, R.id.tv_cancelbatingcall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topback:
                stopMatchingAndFinish(true, false, false);
                break;
            case R.id.iv_toprules:
                if (!ClickUtil.isFastClick(view.getId()) && matchConfig != null && !StringUtils.isEmpty(matchConfig.ruleExplainUrl)) {
                    showRuleDialog("规则说明", matchConfig.ruleExplainUrl, false);
                }
                break;
            case R.id.tv_begin:
                //点击开始匹配
                checkPermissions();
                break;
            case R.id.tv_cancel:
                stopMatchingAndFinish(false, true, false);
                break;
            case R.id.tv_acceptbatingcall:
                break;
            case R.id.tv_cancelbatingcall:
                break;
            default:
                break;
        }
    }
}
