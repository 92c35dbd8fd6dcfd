/*
 * Shows a vertically snapping, full-screen list of short videos and plays the item the list
 * settles on, using one TXVodPlayer shared by every row. When scrolling goes idle, startPlay asks
 * the snap helper for the settled row, moves the player onto that row's video view and stores the
 * row's views in fragment fields. VodPlayListener then drives that row's loading line, seek bar
 * and thumbnail through those fields. onRefresh loads page 0 and replaces the list, and loadMore
 * appends the next page when scrolling nears the end. Tab events, onPause/onResume and taps on the
 * video pause or resume the player, and a tap-pause blocks automatic resumes.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.base.MichatBaseFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCredentials;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FollowRepository;
import unnamed.HttpCallback;
import unnamed.LiveToMainTabEvent;
import unnamed.LogUtil;
import unnamed.ShortVideoNavigator;
import unnamed.ShortVideoRepository;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UrlRouter;
import unnamed.VideoSnapHelper;
import unnamed.VolumeKeyHelper;
import unnamed.FollowEvents;

public class VerticalFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, VolumeKeyHelper.OnVolumeChangeListener {
    public static final String TAG = VerticalFragment.class.getSimpleName();
    @BindView(R.id.videolist)
    public EasyRecyclerView videolist;
    Unbinder binder;
    BaseRecyclerAdapter<ShortVideoModel> videoAdapter;
    LinearLayoutManagerWrapper layoutManager;
    /**
     * Both are refreshed on every scroll callback; only lastVisiblePosition feeds the load-more
     * check.
     */
    int lastVisiblePosition;
    int firstVisiblePosition;
    /**
     * loadingView, thumbView, playButton, progressBar and videoView point at the views of the row
     * now playing. startPlay sets them together; they stay null until the first start.
     */
    private LoadingLineView loadingView;
    VideoSnapHelper snapHelper;
    private ImageView thumbView;
    private ImageView playButton;
    /**
     * Must stay aligned index for index with the adapter's items, because startPlay reads it by
     * adapter position. A refresh swaps in the response list itself.
     */
    ArrayList<ShortVideoModel> videoList = new ArrayList<>();
    View emptyView;
    TextView tvEmpty;
    ImageView ivEmpty;
    TextView reloadText;
    public String tabName;
    /**
     * Starts as an empty model, so getCurrentVideo returns a non-null object before anything has
     * played.
     */
    ShortVideoModel currentVideo = new ShortVideoModel();
    /**
     * Adapter position of the playing row, or -1 for none. startPlay returns early when the
     * settled position equals it.
     */
    int currentPosition = -1;
    private SeekBar progressBar;
    /**
     * Page index for the next request: onRefresh resets it to 0 and loadMore advances it by one.
     */
    int pagenum = 0;
    /**
     * True when the user type is "2". It is read by every row bind to choose the anchor or viewer
     * layout.
     */
    boolean isAnchor = true;
    /**
     * Keeps more than one loadMore request from running at a time. It is cleared on success, and
     * on failure only while the adapter exists.
     */
    private boolean isLoadingMore = false;

    private TXCloudVideoView videoView;
    /**
     * A single player for the whole list; startPlay moves it from one row's video view to the
     * next.
     */
    private TXVodPlayer vodPlayer = null;
    private TXVodPlayConfig playConfig = null;
    /**
     * Becomes false when the user taps the video to pause it, and true when the user taps again.
     * Only resumePlayer reads it, so lifecycle and tab resumes keep a manual pause. A newly
     * settled row still auto-plays.
     */
    private boolean isPlayAllowed = true;
    /**
     * Before the first play nothing is loaded, so the first visible tab event calls startPlay
     * instead of resume.
     */
    private boolean isFirstPlay = true;

    /**
     * True between onPause and onResume. The first-frame handler reads it to pause a video that
     * auto-played meanwhile.
     */
    private boolean isPaused = false;


    /**
     * Carries an empty argument bundle; the fragment reads no arguments.
     */
    public static VerticalFragment newInstance() {
        Bundle args = new Bundle();
        VerticalFragment fragment = new VerticalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_vertical;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        vodPlayer = new TXVodPlayer(getContext());
        playConfig = new TXVodPlayConfig();
        playConfig.setCacheFolderPath(FileUtil.shortVideoCacheDir);
        // The player's cache in the short-video folder is limited to 10 items.
        playConfig.setMaxCacheItems(10);

        videoAdapter = new BaseRecyclerAdapter<ShortVideoModel>(getActivity()) {

            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows get the child fragment manager so their share dialog is shown inside this
                // fragment.
                return new ShortVideoHolder(parent, getChildFragmentManager());

            }
        };
        // Taken once here, before any row binds, so every row sees the same anchor flag.
        isAnchor = ApiCredentials.getUserType().equals("2");
        layoutManager = new LinearLayoutManagerWrapper(getActivity());
        emptyView = videolist.getEmptyView();
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        reloadText = (TextView) emptyView.findViewById(R.id.tv_reloading);
        // Tapping the reload text on the empty view runs a full refresh from page 0.
        reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        videolist.setRefreshingColorResources(R.color.colorPrimary);
        videolist.setVerticalScrollBarEnabled(false);
        videolist.setLayoutManager(layoutManager);
        videolist.setRefreshingColorResources(R.color.colorPrimary);
        videolist.setAdapter(videoAdapter);
        // With no item animator, adapter updates change rows without animating them.
        videolist.setItemAnimator(null);
        videolist.setRefreshListener(this);
        //设置snaphelper
        snapHelper = new VideoSnapHelper();
        // Attached to the inner RecyclerView so a fling settles on one row; startPlay later asks
        // it which row that is.
        snapHelper.attachToRecyclerView(videolist.getRecyclerView());
        videolist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //开始自动播放
                        startPlay();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
                lastVisiblePosition = manager.findLastVisibleItemPosition();
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                //判断当前滚动的位置是不是到达了最后一条数据，也可以通过recyclerView向下滚动来判断
                if ((lastVisiblePosition == totalCount - 2 || !recyclerView.canScrollVertically(1)) && dy > 0 && !isLoadingMore) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts playback of the row the snap helper reports. Nothing happens when that row already
     * plays, or when it has no adapter position (-1).
     */
    private void startPlay() {
        View currentView = snapHelper.findSnapView(layoutManager);
        int position = videolist.getRecyclerView().getChildAdapterPosition(currentView);
        LogUtil.d("position = " + position + "---currentPosition=" + currentPosition);
        if (currentPosition == position || position == -1) {
            return;
        }
        // Runs before the view fields are reassigned, so it restores the previous row's thumbnail,
        // loading line and progress bar.
        resetPlayState();
        currentPosition = position;
        // Relies on videoList matching the adapter; a position past its end would throw here.
        currentVideo = videoList.get(currentPosition);
        RecyclerView.ViewHolder holder = videolist.getRecyclerView().getChildViewHolder(currentView);
        // Only a ShortVideoHolder has the player views; for any other holder, position and model
        // are updated but no playback starts.
        if (holder != null && holder instanceof ShortVideoHolder) {
            videoView = ((ShortVideoHolder) holder).videoView;
            thumbView = ((ShortVideoHolder) holder).thumbView;
            playButton = ((ShortVideoHolder) holder).playButton;
            progressBar = ((ShortVideoHolder) holder).progressBar;
            progressBar.setVisibility(View.GONE);
            loadingView = ((ShortVideoHolder) holder).loadingView;
            loadingView.setVisibility(View.VISIBLE);

            vodPlayer.setPlayerView(videoView);
            // A new listener is set on each start. It reads the fragment fields and so updates
            // whichever row was captured last.
            vodPlayer.setVodListener(new VodPlayListener());
            vodPlayer.enableHardwareDecode(true);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setConfig(playConfig);
            // Auto-play starts as soon as the source loads. The first-frame event pauses it again
            // when the tab is not current or the fragment is paused.
            vodPlayer.setAutoPlay(true);
            vodPlayer.startPlay(currentVideo.videourl);
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns player events into UI changes on the row now playing. Every view it touches comes from
     * the fragment fields set in startPlay.
     */
    class VodPlayListener implements ITXVodPlayListener {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            // Progress events come often, so only other events are logged.
            if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                LogUtil.d("onPlayEvent = " + event + "---param" + param.toString());
            }

            // Sets the bar's max to the duration and its position to the progress, both read from
            // the event bundle. Example: duration 15 and progress 6 put the bar at 6 of 15. The
            // loading line is hidden because playback is advancing.
            if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                loadingView.stopLoading();
                loadingView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

                progressBar.setMax(duration);
                progressBar.setProgress(progress);
                // Returns early so that progress events skip the other branches.
                return;
            } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                // The thumbnail covers the video view until the first decoded frame is shown.
                if (thumbView.isShown()) {
                    thumbView.setVisibility(View.GONE);
                }
                LogUtil.d("2003"+getUserVisibleHint());
                // Playback may have been started by auto-play while the tab was hidden or the
                // fragment was paused. The first frame is shown, then the player is paused so it
                // is not heard in the background. Until a tab event has set tabName, the short
                // video tab is not known to be current, so the player is paused then too.
                if(!"shortvideo".equals(tabName) || isPaused) {
                    pausePlayer();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                vodPlayer.resume();
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                loadingView.startLoading();
                loadingView.setVisibility(View.VISIBLE);
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                loadingView.stopLoading();
                loadingView.setVisibility(View.GONE);
            } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                ToastUtil.show("视频播放失败");
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {

        }
    }


    /**
     * Removes the listener before stopping, so later events cannot touch row views. The flag goes
     * straight to stopPlay and decides whether the last frame stays on screen.
     */
    protected void stopPlayback(boolean clearLastFrame) {
        if (vodPlayer != null) {
            vodPlayer.setVodListener(null);
            vodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Does nothing until startPlay has captured a row, since the view fields are null before that.
     * thumbView is set at the same time as the other two, so it is non-null here.
     */
    private void resetPlayState() {
        if (progressBar != null && loadingView != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            thumbView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the model of the last started row, or the empty initial model.
     */
    public ShortVideoModel getCurrentVideo() {
        return currentVideo;
    }

    /**
     * Inner class, so it reads the fragment's isAnchor, vodPlayer and isPlayAllowed. Its own
     * playButton field hides the fragment's field of the same name. isFollowed and isPraised are
     * per row and are reset from the model on each bind.
     */
    public class ShortVideoHolder extends BaseViewHolder {
        public TXCloudVideoView videoView;
        public ImageView thumbView;
        public ImageView playButton;
        public LoadingLineView loadingView;
        public SeekBar progressBar;
        RelativeLayout callLayout;
        CircleImageView cirheadpho;
        TextView followButton;
        ShineButton sbEvaluationok;
        TextView praiseCount;
        TextView ivShare;
        TextView shareCount;
        LinearLayout hintLayout;
        ImageView addVideoButton;
        TextView addVideoText;
        TextView pricesPromptView;
        TextView promptView;
        public FragmentManager fragmentManager;
        boolean isFollowed = false;
        boolean isPraised = false;
        private ShortVideoRepository videoApi = new ShortVideoRepository();
        private FollowRepository followApi = new FollowRepository();

        @Override
        public void setData(Object data) {
            // The adapter supplies untyped data; this cast assumes every item is a
            // ShortVideoModel.
            bindVideo((ShortVideoModel) data);
        }

        public ShortVideoHolder(ViewGroup parent, FragmentManager fragmentManager) {
            super(parent, R.layout.item_shortvideo);
            this.fragmentManager = fragmentManager;
            videoView = (TXCloudVideoView) findView(R.id.video_view);
            thumbView = (ImageView) findView(R.id.iv_thumb);
            playButton = (ImageView) findView(R.id.start);
            loadingView = (LoadingLineView) findView(R.id.lineloading);
            progressBar = (SeekBar) findView(R.id.unmovable_bar);
            callLayout = (RelativeLayout) findView(R.id.rl_callbutton);
            cirheadpho = (CircleImageView) findView(R.id.cirheadpho);
            followButton = (TextView) findView(R.id.iv_follow);
            sbEvaluationok = (ShineButton) findView(R.id.sb_evaluationok);
            praiseCount = (TextView) findView(R.id.tv_evaluationcount);
            ivShare = (TextView) findView(R.id.iv_share);
            shareCount = (TextView) findView(R.id.tv_sharecount);
            hintLayout = (LinearLayout) findView(R.id.ll_hint);
            addVideoButton = (ImageView) findView(R.id.iv_addshortvideo);
            addVideoText = (TextView) findView(R.id.tv_addshortvideo);
            pricesPromptView = (TextView) findView(R.id.tv_pricesPrompt);
            promptView = (TextView) findView(R.id.tv_prompt);
        }


        /**
         * Fills a recycled row from one model. The click listeners are replaced on each bind, so
         * they always act on the model bound last.
         */
        public void bindVideo(final ShortVideoModel video) {
            super.setData(video);
            // When the URL is empty the image view is not touched and keeps whatever it showed
            // before.
            if (!StringUtils.isEmpty(video.videoimgurl)) {
                Glide.with(thumbView.getContext()).load(video.videoimgurl)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(thumbView);
            }
            loadingView.startLoading();
            // Anchors get the add-video controls and no call button. Viewers see the call button
            // unless either check flag is "1".
            if (isAnchor) {
                callLayout.setVisibility(View.GONE);
                hintLayout.setVisibility(View.GONE);
                addVideoButton.setVisibility(View.VISIBLE);
                addVideoText.setVisibility(View.VISIBLE);
            } else {
                if (MiChatApplication.isappcheck.equals("1") || MiChatApplication.paymentCheck.equals("1")) {
                    callLayout.setVisibility(View.GONE);
                } else {
                    callLayout.setVisibility(View.VISIBLE);
                }
                addVideoButton.setVisibility(View.INVISIBLE);
                addVideoText.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isEmpty(video.smallheadpho)) {
                Glide.with(cirheadpho.getContext()).load(video.smallheadpho)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .error(R.drawable.head)
                        .into(cirheadpho);
            }
            cirheadpho.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShortVideoNavigator.open(ShortVideoHolder.this.getContext(), video.userid);
                }
            });
            // Only "N" means not followed. Any other value, including empty, counts as followed
            // and hides the button.
            if (!StringUtils.isEmpty(video.isfollow) && video.isfollow.equals("N")) {
                isFollowed = false;
                followButton.setVisibility(View.VISIBLE);
            } else {
                isFollowed = true;
                followButton.setVisibility(View.GONE);
            }
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the flag and the button before the request. The follow and unfollow
                    // failure callbacks undo both.
                    if (isFollowed) {
                        isFollowed = false;
                        followButton.setVisibility(View.VISIBLE);
                        unfollow(video);
                    } else {
                        isFollowed = true;
                        followButton.setVisibility(View.GONE);
                        follow(video);
                    }
                }
            });
            praiseCount.setText(formatCount("praise", video.praise));
            // Same rule as for following: only "N" means not praised. The check is set without
            // animation while binding.
            if (!StringUtils.isEmpty(video.isUp) && video.isUp.equals("N")) {
                isPraised = false;
                sbEvaluationok.setChecked(false, false);
            } else {
                isPraised = true;
                sbEvaluationok.setChecked(true, false);
            }
            sbEvaluationok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is changed locally right away. The failure callbacks restore the
                    // checked state and flag, video.praise and the displayed count.
                    if (isPraised) {
                        sbEvaluationok.setChecked(false);
                        isPraised = false;
                        video.praise -= 1;
                        praiseCount.setText(formatCount("praise", video.praise));
                        cancelPraise(video);
                    } else {
                        sbEvaluationok.setChecked(true, true);
                        isPraised = true;
                        video.praise += 1;
                        praiseCount.setText(formatCount("praise", video.praise));
                        sendPraise(video);
                    }
                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses or resumes the shared player, whichever row is tapped, and records
                    // the choice in isPlayAllowed. Only this row's play button changes.
                    if (vodPlayer.isPlaying()) {
                        isPlayAllowed = false;
                        vodPlayer.pause();
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setBackgroundResource(R.drawable.icon_record_start);
                    } else {
                        isPlayAllowed = true;
                        vodPlayer.resume();
                        playButton.setBackgroundResource(R.drawable.icon_record_pause);
                        playButton.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Zero or a negative count shows the share label instead of a number.
            shareCount.setText(formatCount("shares", video.shares));
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShortVideoBottomDialog(getContext(), video)
                            .show(fragmentManager);
                }
            });
            addVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Anchors whose auth status is "1" go to the add-video page; everyone else
                    // goes to the anchor auth page.
                    if (isAnchor && ApiCredentials.getAuthStatus().equals("1")) {
                        UrlRouter.open("in://addshortvideo", ShortVideoHolder.this.getContext());
                    } else {
                        UrlRouter.open("in://anchorauthinfo", ShortVideoHolder.this.getContext());
                    }
                }
            });
            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiChatActivity.getInstance().openChat(ShortVideoHolder.this.getContext(), 1000, video.userid, "fast");
                }
            });
            // Both prompt texts are set only when non-empty; otherwise the recycled row keeps its
            // earlier text.
            if (!StringUtils.isEmpty(video.pricesPrompt))
                pricesPromptView.setText(video.pricesPrompt);
            if (!StringUtils.isEmpty(video.prompt))
                promptView.setText(video.prompt);
        }

        /**
         * Sends "1" as the praise value; cancelPraise sends "2" for the same video and type.
         * Success changes nothing, since the UI was already updated.
         */
        public void sendPraise(final ShortVideoModel video) {
            videoApi.updatePraise(video.videoid, "praise", "1", new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    // Rolls back the optimistic praise: the check state, the flag and the count;
                    // the animation plays to show the reversal.
                    ToastUtil.show(errMsg);
                    sbEvaluationok.setChecked(false, true);
                    isPraised = false;
                    video.praise -= 1;
                    praiseCount.setText(formatCount("praise", video.praise));
                }
            });
        }

        public void cancelPraise(final ShortVideoModel video) {
            videoApi.updatePraise(video.videoid, "praise", "2", new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                    // Restores the praised state without animation and puts back the one
                    // subtracted on click.
                    sbEvaluationok.setChecked(true, false);
                    isPraised = true;
                    video.praise += 1;
                    praiseCount.setText(formatCount("praise", video.praise));
                }
            });
        }

        /**
         * On success the model is marked "Y" and a FollowChanged event is posted for other
         * subscribers. On failure the flag and the button go back to unfollowed.
         */
        public void follow(final ShortVideoModel video) {
            followApi.follow(video.userid, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    video.isfollow = "Y";
                    EventBus.getDefault().post(new FollowEvents.FollowChanged(video.userid, true));
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                    isFollowed = false;
                    followButton.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Mirror of follow: success marks the model "N" and posts the change; failure restores the
         * followed state and hides the button.
         */
        public void unfollow(final ShortVideoModel video) {
            followApi.unfollow(video.userid, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    video.isfollow = "N";
                    EventBus.getDefault().post(new FollowEvents.FollowChanged(video.userid, false));
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                    isFollowed = true;
                    followButton.setVisibility(View.GONE);
                }
            });
        }



        /**
         * Formats counts for display. Examples: 0 gives "0", or the share label for "shares"; 9999
         * gives "9999"; 12345 gives 1.2345 ten-thousands, rounded half-up to one decimal, so
         * "1.2W"; 10000 gives "1.0W".
         */
        public String formatCount(String label, int count) {
            if (count <= 0) {
                if (label.equals("shares")) {
                    return "分享";
                }
                return "0";
            } else if (count < 10000) {
                return count + "";
            } else {
                return new BigDecimal((double) count / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
            }
        }
    }

    @Override
    public void onRefresh() {
        pagenum = 0;

        videolist.showProgress();

        new ShortVideoRepository().getShortVideoList(pagenum, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                onVideosLoaded((ArrayList<ShortVideoModel>) data);
            }

            public void onVideosLoaded(ArrayList<ShortVideoModel> datas) {
                // Existing items are replaced by the new page's data; an empty response clears them
                // and shows the empty view. currentPosition pointed into the old items, so the next
                // settle starts the video it comes to rest on, even at the same position.
                currentPosition = -1;
                if (datas != null && datas.size() > 0) {
                    videoList.clear();
                    videoAdapter.clear();
                    // The old list is emptied first and then dropped for the response list. From
                    // here on, videoList and the adapter share the same models.
                    videoList = datas;
                    videoAdapter.addAll(videoList);
                } else {
                    videoList.clear();
                    videoAdapter.clear();
                    videolist.showEmpty();
                    tvEmpty.setText("暂无视频，请稍后重试");
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Existing rows stay visible when the refresh fails; only an empty list shows the
                // error text. Error code -1 gets a fixed network message, and other codes show the
                // server message.
                if (videoList != null && videoList.size() > 0) {
                    videolist.showRecycler();
                } else {
                    videolist.showEmpty();
                    tvEmpty.setText("当前网络连接失败，请稍后后重试");
                }

                if (errCode == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(errMsg);
                }
            }
        });
    }

    public void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // The page number is advanced before the request and taken back on failure, so a retry
        // asks for the same page again.
        pagenum++;
        new ShortVideoRepository().getShortVideoList(pagenum, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                onMoreVideosLoaded((ArrayList<ShortVideoModel>) data);
            }

            public void onMoreVideosLoaded(ArrayList<ShortVideoModel> datas) {
                // The recycler is shown again even when the page is empty. An empty page adds
                // nothing but leaves pagenum advanced, so the next call asks for the page after
                // it.
                videolist.showRecycler();
                if (datas != null && datas.size() > 0) {
                    videoList.addAll(datas);
                    videoAdapter.addAll(datas);
                }

                isLoadingMore = false;
            }

            @Override
            public void onFail(int error, String msg) {
                // isLoadingMore is cleared only inside the adapter check. The adapter's error
                // footer view is set for the failed page.
                pagenum--;
                if (videoAdapter != null) {
                    videoAdapter.stopMore();
                    videoAdapter.setError(R.layout.view_adaptererror);
                    isLoadingMore = false;
                }
                if (error == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    protected void lazyFetchData() {
        LogUtil.d("lazyFetchData");
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e("setUserVisibleHint: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("onViewCreated: " + getUserVisibleHint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds videolist to the view made by the base class; the binding is released
        // in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null. The player is stopped and its last frame
        // cleared, and the video view it last used is destroyed. EventBus stays registered until
        // onDestroy, which is why onEventBus checks videolist for null.
        super.onDestroyView();
        binder.unbind();
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVolumeChanged(int volume) {
        LogUtil.e("onVolumeChanged: " + volume);
    }

    @Override
    public void onPause() {
        LogUtil.e("onPause");
        super.onPause();
        isPaused = true;
        pausePlayer();
    }

    @Override
    public void onResume() {
        LogUtil.e("onResume");
        super.onResume();
        isPaused = false;
        if (!StringUtils.isEmpty(tabName) && tabName.equals("shortvideo") && getUserVisibleHint()) {
            resumePlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final LiveToMainTabEvent liveToMainTabEvent) {
        LogUtil.i("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getTabName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if (liveToMainTabEvent == null) {
            return;
        }
        // Kept for onResume and the first-frame handler, which both compare it with "shortvideo".
        tabName = liveToMainTabEvent.getTabName();
        if (!tabName.equals("shortvideo")) {
            pausePlayer();
        } else {
            LogUtil.d("onEventBus " + getUserVisibleHint());
            if (getUserVisibleHint()) {
                // The first play waits 500 ms and then calls startPlay, which needs a settled
                // child row. isFirstPlay is cleared after that call, whatever startPlay did, so
                // later visits resume instead.
                if (isFirstPlay) {
                    if (videolist != null) {
                        videolist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startPlay();
                                isFirstPlay = false;
                            }
                        }, 500);
                    }
                } else {
                    resumePlayer();
                }
            } else {
                // The short video tab is selected but the fragment is not marked visible, so
                // playback is paused.
                pausePlayer();
            }
        }
    }

    /**
     * Pauses and shows the start icon on the captured row. isPlayAllowed is left alone, so
     * resumePlayer can undo this pause.
     */
    private void pausePlayer() {
        if (vodPlayer != null) {
            LogUtil.d("mTXVodPlayer !=nul");
            vodPlayer.pause();
        } else {
            LogUtil.d("mTXVodPlayer ==null");
        }

        if (playButton != null) {
            playButton.setBackgroundResource(R.drawable.icon_record_start);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resumes the player and hides the play button only when the user has not paused by tapping.
     */
    private void resumePlayer() {
        //用户手动暂停后不自动恢复播放
        if (isPlayAllowed) {
            if (vodPlayer != null) {
                vodPlayer.resume();
            }
            if (playButton != null) {
                playButton.setBackgroundResource(R.drawable.icon_record_pause);
                playButton.setVisibility(View.INVISIBLE);
            }
        }
    }


}
