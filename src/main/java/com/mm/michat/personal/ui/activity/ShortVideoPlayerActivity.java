/*
 * Plays a vertically paged list of short videos full screen, one at a time, using a single VOD
 * player that is moved to whichever item the snap helper settles on. The video list and start
 * index come from the launching intent. initView builds the adapter, scrolls to the start index
 * and, after a delay, calls startPlay. When a scroll settles on a different item, the old item's
 * progress UI is reset, currentPosition is updated and startPlay runs again, copying the snapped
 * holder's views into activity fields that the pause, resume and reset methods and the play
 * listener then share. Each holder binds follow, praise, share and avatar actions for its video,
 * updating the UI at once and undoing the change when a request fails.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.LoadingLineView;
import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.home.ui.widget.ShortVideoBottomDialog;
import com.mm.michat.utils.FileUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCredentials;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FollowEvents;
import unnamed.FollowRepository;
import unnamed.HttpCallback;
import unnamed.LogUtil;
import unnamed.MyInfoNavigator;
import unnamed.ShortVideoNavigator;
import unnamed.ShortVideoRepository;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoSnapHelper;

public class ShortVideoPlayerActivity extends MichatBaseActivity {
    
    /**
     * One player instance serves every item, and startPlay points it at the current holder's video
     * view, so only one video plays at a time.
     */
    private TXVodPlayer player = null;
    /**
     * Set up once in initView with a disk cache folder and a limit of 10 cached items, then
     * applied to the player on each startPlay.
     */
    private TXVodPlayConfig playConfig = null;
    /**
     * videoView through progressBar belong to the holder last handled by startPlay and stay null
     * until its first successful run, which is why the pause, resume, reset and destroy paths
     * check them for null.
     */
    private TXCloudVideoView videoView;
    private LoadingLineView loadingView;
    private ImageView thumbView;
    private ImageView playIcon;
    private SeekBar progressBar;
    
    
    /**
     * Adapter index of the playing item, first read from the "position" extra (default 0); the
     * scroll listener compares it with the snapped position to decide whether to switch videos.
     */
    int currentPosition = 0;
    
    @BindView(R.id.shortvideolist) public EasyRecyclerView videolist;
    BaseRecyclerAdapter<ShortVideoModel> adapter;
    LinearLayoutManagerWrapper layoutManager;
    VideoSnapHelper snapHelper;
    /**
     * Refreshed from the layout manager on every scroll callback.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;
    ArrayList<ShortVideoModel> videoList = new ArrayList<>();
    /**
     * Model whose videourl is handed to the player; startPlay replaces it from videoList.
     */
    ShortVideoModel currentVideo = new ShortVideoModel();

    //恢复
    private boolean resumeAllowed = true;
    private boolean autoResume = true;

    @Override protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Window features have to be requested before content is added, so the full-screen flag and
     * the no-title feature are set here, ahead of the layout.
     */
    @Override protected void beforeCreate(Bundle savedInstanceState) {
        //全屏，无标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_shortvideoplayer;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position",0);
        // The list extra replaces the empty list created with the field, and the adapter below is
        // built on it.
        videoList = intent.getParcelableArrayListExtra("ShortVideoModelList");

         player = new TXVodPlayer(this);

        playConfig = new TXVodPlayConfig();

        playConfig.setCacheFolderPath(FileUtil.videoCacheDir);

        playConfig.setMaxCacheItems(10);

        // Each item gets a ShortVideoViewHolder holding the support FragmentManager, which its
        // share dialog uses to show itself.
        adapter = new BaseRecyclerAdapter<ShortVideoModel>(this,videoList) {
            @Override public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(parent,getSupportFragmentManager());
            }
        };
        //setup layoutmanager
        layoutManager = new LinearLayoutManagerWrapper(this);
        videolist.setVerticalScrollBarEnabled(false);

        videolist.setLayoutManager(layoutManager);
        //设置Recyclerview样式
        videolist.setAdapter(adapter);
        videolist.setItemAnimator(null);
        snapHelper = new VideoSnapHelper();
        // Snaps the list so that one item settles at a time; findSnapView on this helper then
        // identifies the item to play.
        snapHelper.attachToRecyclerView(videolist.getRecyclerView());
        videolist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only the idle state is handled, so the video switches once a drag or
                        // fling has fully settled, not while it is moving.
                        View snapView = snapHelper.findSnapView(layoutManager);
                        int snapPosition = recyclerView.getChildAdapterPosition(snapView);
                        // -1 is RecyclerView.NO_POSITION, returned when the snap view has no
                        // adapter position; an unchanged position keeps the current video playing.
                        // Example: settling from item 3 on item 4 resets item 3's bar and
                        // thumbnail, sets currentPosition to 4 and plays item 4.
                        if (currentPosition != snapPosition && snapPosition!=-1) {
                            // Must run before startPlay, while the progress fields still point at
                            // the previous item's views.
                            resetProgressUi();
                            currentPosition = snapPosition;
                            startPlay();
                        }
                        break;
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取可视的第一个view
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                //获取可视的最后一个view
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Scrolls only when the extra is a valid index into the list.
        if (currentPosition>=0 && currentPosition<videoList.size()){
            videolist.scrollToPosition(currentPosition);
        }
        // startPlay reads the snapped child view, so it is delayed 500 ms to let the list lay out
        // the item scrolled to above.
        videolist.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        },500);
    }

    /**
     * Loads currentVideo's URL into the shared player and shows it in the snapped holder's views.
     * Returns without playing when setup is incomplete or currentPosition is past the end of the
     * list; playback starts only when the snapped child's holder is a ShortVideoViewHolder.
     */
    private void startPlay(){
        if (layoutManager == null || videoList == null || currentPosition>=videoList.size()){
            return;
        }
        // The holder comes from the snap view while the URL comes from currentPosition, so both
        // must name the same item; the scroll listener keeps them matched by taking
        // currentPosition from this same snap view.
        View view = snapHelper.findSnapView(layoutManager);
        currentVideo = videoList.get(currentPosition);
        RecyclerView.ViewHolder holder = videolist.getRecyclerView().getChildViewHolder(view);
        if (holder != null && holder instanceof ShortVideoViewHolder) {

            videoView = ((ShortVideoViewHolder)holder).videoView;
            thumbView = ((ShortVideoViewHolder)holder).thumbView;
            playIcon= ((ShortVideoViewHolder)holder).playIcon;
            progressBar = ((ShortVideoViewHolder)holder).progressBar;
            // The bar stays hidden and the loading line stays shown until the listener receives
            // its first progress event.
            progressBar.setVisibility(View.GONE);
            loadingView = ((ShortVideoViewHolder)holder).loadingView;
            loadingView.setVisibility(View.VISIBLE);

            // Rebinding the view moves rendering to the new item; the listener is also replaced on
            // each call.
            player.setPlayerView(videoView);

            player.setVodListener(new VodPlayListener());

            player.enableHardwareDecode(true);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            player.setConfig(playConfig);
            // With autoplay on, playback begins once the URL has loaded, so no separate resume
            // call is needed.
            player.setAutoPlay(true);
            player.startPlay(currentVideo.videourl);

            playIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Puts the previous item back to its unplayed look: progress zeroed and hidden, thumbnail and
     * loading line shown, so it looks right if the user scrolls back to it. Does nothing before
     * the first startPlay, while these fields are still null.
     */
    private void resetProgressUi(){
        if(progressBar != null && loadingView != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            thumbView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        resumePlayback();

    }

    @Override protected void onPause() {
        super.onPause();
        pausePlayback();

    }

    /**
     * Shows the start icon so the paused state is visible.
     */
    private void pausePlayback(){
        if (player != null) {
            player.pause();
        }
        if (playIcon != null) {
            playIcon.setBackgroundResource(R.drawable.icon_record_start);
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resumeAllowed is cleared when the user taps to pause and set again on a tap to resume, so
     * returning to the activity leaves a video the user paused still paused.
     */
    private void resumePlayback(){
        if (resumeAllowed){
            if (player != null) {
                player.resume();
            }
            if (playIcon != null) {
                playIcon.setBackgroundResource(R.drawable.icon_record_pause);
                playIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // stopPlay(true) also clears the last frame; only the video view last bound by startPlay
        // is destroyed here.
        if (player != null) {
            player.stopPlay(true);
        }
        if(videoView != null) {
            videoView.onDestroy();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field videolist to its view.
        ButterKnife.bind(this);
    }

    /**
     * Drives the current item's views through the activity fields, so each event updates whichever
     * holder startPlay bound last.
     */
    class VodPlayListener implements ITXVodPlayListener {
        private VodPlayListener() {
        }

        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
            // Progress events are kept out of the log because they arrive repeatedly during
            // playback.
            if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                LogUtil.d("onPlayEvent = " + event + "---param"+param.toString());
            }
            switch (event) {
                //首帧画面
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME: {
                    // The thumbnail covers the video view until the first frame is shown.
                    if (thumbView.isShown()) {
                        thumbView.setVisibility(View.GONE);
                    }
                    break;
                }
                //网络断开
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT: {
                    ToastUtil.showToast("视频播放失败");
                    break;
                }
                //播放进度
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {
                    // The first progress event ends the loading state and reveals the bar. The
                    // bar's max is reset to the reported duration on every event, so a bar reused
                    // for another video takes on that video's length; for example, progress 3 with
                    // duration 15 fills a fifth of the bar.
                    loadingView.stopLoading();
                    loadingView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    progressBar.setMax(duration);
                    progressBar.setProgress(progress);
                    break;
                }
                //缓冲中
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING: {
                    loadingView.startLoading();
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                }
                //开始播放
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                    loadingView.stopLoading();
                    loadingView.setVisibility(View.GONE);
                    break;
                }
                //播放结束后继续播放
                case TXLiveConstants.PLAY_EVT_PLAY_END: {
                    player.resume();
                    break;
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    }

    /**
     * The listener is detached first so that no further events reach the item views during or
     * after the stop.
     */
    protected void stopPlayback(boolean clearLastFrame) {
        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(clearLastFrame);
        }
    }

   /**
    * Holds one list item's views and its follow and praise state. isPraised is set from the model
    * on every bind, isFollowed only for other users' videos, and clicks flip both.
    */
   public class ShortVideoViewHolder extends BaseViewHolder {
        public TXCloudVideoView videoView;
        public ImageView thumbView;
        public ImageView playIcon;
        public LoadingLineView loadingView;
        public SeekBar progressBar;

        CircleImageView cirheadpho;
        TextView followButton;
        ShineButton sbEvaluationok;
        TextView praiseCountView;
        TextView ivShare;
        TextView shareCountView;
        TextView pricePromptView;
        TextView promptView;

        public FragmentManager fragmentManager;

        boolean isFollowed = false;
        boolean isPraised = false;

        private ShortVideoRepository videoRepository = new ShortVideoRepository();
        private FollowRepository followRepository = new FollowRepository();

        /**
         * Adapter entry point; the data must be a ShortVideoModel, or the cast fails.
         */
        @Override public void setData(Object data) {
            bindData((ShortVideoModel) data);
        }

        //构造方法，完成相关初始化
       public ShortVideoViewHolder(ViewGroup parent, FragmentManager fragmentManager) {
            super(parent, R.layout.item_shortvideoforuser);
            this.fragmentManager = fragmentManager;
            videoView = (TXCloudVideoView) findView(R.id.video_view);
            thumbView = (ImageView) findView(R.id.iv_thumb);
            playIcon = (ImageView) findView(R.id.start);
            loadingView = (LoadingLineView)findView(R.id.lineloading);
            progressBar = (SeekBar)findView(R.id.unmovable_bar);
            cirheadpho = (CircleImageView) findView(R.id.cirheadpho);
            followButton = (TextView) findView(R.id.iv_follow);
            sbEvaluationok = (ShineButton) findView(R.id.sb_evaluationok);
            praiseCountView = (TextView) findView(R.id.tv_evaluationcount);
            ivShare = (TextView) findView(R.id.iv_share);
            shareCountView = (TextView) findView(R.id.tv_sharecount);
            pricePromptView = (TextView) findView(R.id.tv_pricesPrompt);
            promptView = (TextView) findView(R.id.tv_prompt);
        }

       /**
        * Sets counts and states from the model and attaches click listeners that capture this
        * video, so each rebind of a recycled holder replaces them.
        */
       public void bindData(final ShortVideoModel video) {
            super.setData(video);
           // The viewer's own videos hide the follow button; praise is set up for every video.
           final boolean isSelf = ApiCredentials.getUserid().equals(video.userid);
            if (isSelf){
                followButton.setVisibility(View.GONE);
            }else {
                // An empty isfollow counts as followed and hides the button; only "N" shows it,
                // and any other value also counts as followed.
                if(StringUtils.isEmpty(video.isfollow)){
                    isFollowed = true;
                    followButton.setVisibility(View.GONE);
                }else {
                    if (video.isfollow.equals("N")){
                        isFollowed = false;
                        followButton.setVisibility(View.VISIBLE);
                    }else {
                        isFollowed = true;
                        followButton.setVisibility(View.GONE);
                    }
                }
                // The button and flag change at once and the request follows; follow and unfollow
                // restore both if the request fails.
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (isFollowed){
                            isFollowed = false;
                            followButton.setVisibility(View.VISIBLE);
                            unfollow(video);
                        }else {
                            isFollowed = true;
                            followButton.setVisibility(View.GONE);
                            follow(video);
                        }
                    }
                });
            }

            //点赞
            praiseCountView.setText(formatCount("praise",video.praise));
            // Same rule as for following: an empty isUp or any value other than "N" is shown as
            // praised.
            if (StringUtils.isEmpty(video.isUp)){
                isPraised = true;
                sbEvaluationok.setChecked(true,false);
            }else {
                if (video.isUp.equals("N")){
                    isPraised = false;
                    sbEvaluationok.setChecked(false,false);
                }else {
                    isPraised = true;
                    sbEvaluationok.setChecked(true,false);
                }
            }
            // Toggles at once like the follow button; praise and unpraise restore the button and
            // flag if the request fails.
            sbEvaluationok.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (isPraised){
                        sbEvaluationok.setChecked(false);
                        isPraised = false;
                        unpraise(video);
                    }else {
                        sbEvaluationok.setChecked(true,true);
                        isPraised = true;
                        praise(video);
                    }
                }
            });

            // The thumbnail may use the memory cache, so a revisited item can show it without
            // reloading.
            if (!StringUtils.isEmpty(video.videoimgurl)){
                Glide.with(thumbView.getContext())
                        .load(video.videoimgurl)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(thumbView);
            }
            // The loading line runs from bind until the player reports progress or the start of
            // playback.
            loadingView.startLoading();
            //头像
            if (!StringUtils.isEmpty(video.smallheadpho)){
                // Avatars skip the memory cache but keep the disk cache, and fall back to the
                // default head image on error.
                Glide.with(cirheadpho.getContext())
                        .load(video.smallheadpho)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .error(R.drawable.head)
                        .into(cirheadpho);
            }
            //点击头像
            cirheadpho.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (isSelf){
                        MyInfoNavigator.open(getContext());
                    }else {
                        ShortVideoNavigator.open(getContext(), video.userid);
                    }
                }
            });
            //分享
            shareCountView.setText(formatCount("shares",video.shares));
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The viewer's own videos open the dialog with only the share data, while
                    // other users' videos pass the whole model.
                    if (isSelf){
                        new ShortVideoBottomDialog(getContext(),video.share,null).
                                show(fragmentManager);
                    }else {
                        new ShortVideoBottomDialog(getContext(),video).
                                show(fragmentManager);
                    }
                }
            });

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Acts on the activity's single player, so the tap pauses or resumes whatever
                    // video is playing; resumeAllowed records the choice for onResume.
                    if (player.isPlaying()) {
                        resumeAllowed = false;
                        player.pause();
                        playIcon.setVisibility(View.VISIBLE);
                        playIcon.setBackgroundResource(R.drawable.icon_record_start);
                    } else {
                        resumeAllowed =true;
                        player.resume();
                        playIcon.setBackgroundResource(R.drawable.icon_record_pause);
                        playIcon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

       public void praise(final ShortVideoModel model){
            // Sends action code "1" to praise, while unpraise sends "2" for the same video;
            // success needs no UI change because the click already updated it.
            videoRepository.updatePraise(model.videoid, "praise","1", new HttpCallback<String>() {
                @Override public void onSuccess(String data) {

                }

                @Override public void onFail(int error, String msg) {
                    ToastUtil.showToast(msg);
                    sbEvaluationok.setChecked(false,true);
                    isPraised = false;
                }
            });
        }

       public void unpraise(final ShortVideoModel model){
            videoRepository.updatePraise(model.videoid, "praise","2", new HttpCallback<String>() {
                @Override public void onSuccess(String data) {

                }

                @Override public void onFail(int error, String msg) {
                    ToastUtil.showToast(msg);
                    sbEvaluationok.setChecked(true,false);
                    isPraised = true;
                }
            });
        }

       public void follow(final ShortVideoModel video) {
            // On success the model's isfollow becomes "Y", so a later rebind of this item shows
            // the new state, and a FollowChanged event is posted on the default EventBus.
            followRepository.follow(video.userid, new HttpCallback<String>() {
                @Override public void onSuccess(String data) {
                    video.isfollow = "Y";
                    EventBus.getDefault().post(new FollowEvents.FollowChanged(video.userid, true));
                }

                @Override public void onFail(int error, String msg) {
                    ToastUtil.showToast(msg);
                    isFollowed = false;
                    followButton.setVisibility(View.VISIBLE);
                }
            });
        }

       public void unfollow(final ShortVideoModel video) {
            // Mirror of follow: success stores "N" and posts FollowChanged with false, and failure
            // hides the button again.
            followRepository.unfollow(video.userid, new HttpCallback<String>() {
                @Override public void onSuccess(String data) {
                    video.isfollow = "N";
                    EventBus.getDefault().post(new FollowEvents.FollowChanged(video.userid, false));
                }

                @Override public void onFail(int error, String msg) {
                    ToastUtil.showToast(msg);
                    isFollowed = true;
                    followButton.setVisibility(View.GONE);
                }
            });
        }

       /**
        * Counts of zero or less show "0" for praise and a fixed text label for shares; counts up
        * to 9999 show as plain digits; larger counts show in units of ten thousand with a W
        * suffix.
        */
       public String formatCount(String type,int count){
            if(count<=0){
                return type.equals("shares") ? "分享": "0";
            }else if(count<10000){
                return count + "";
            }else{
                // Divides by 10000 and rounds half up to one decimal place: 12345 gives 1.2345,
                // then "1.2W"; 15000 gives "1.5W"; 100000 gives "10.0W" because the double keeps
                // its trailing zero.
                BigDecimal value = new BigDecimal(count/10000.0);
                value= value.setScale(1, BigDecimal.ROUND_HALF_UP);
                return value.doubleValue()+"W";
            }
        }
    }
}
