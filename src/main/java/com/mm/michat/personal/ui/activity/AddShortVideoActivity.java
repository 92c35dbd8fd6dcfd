/*
 * Shows the short videos for the user id from ApiCredentials in a three-column grid, with an
 * example clip, a requirement text, a count and a heat value, and lets the user page through,
 * open, delete, pin or unpin, and upload videos. initData fetches page 0, and bindUserVideoData
 * replaces both the activity's list and the adapter's data. onLoadMore appends later pages and is
 * guarded by loadingMore; it is the adapter's load-more listener and is also called from the
 * scroll listener. Picking a video inserts a placeholder row at position 0 and starts uploadVideo,
 * which updates that row as progress arrives and reloads page 0 when the upload ends.
 * shortVideoModelList and the adapter data are kept in step by hand, so one position indexes both.
 */
package com.mm.michat.personal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.progress.CircleProgressView;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.home.entity.ShortVideoModel;
import com.mm.michat.home.entity.UserShortVideoModel;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CornerTransformation;
import unnamed.FileUploader;
import unnamed.GridSpacingItemDecoration;
import unnamed.HttpCallback;
import unnamed.LogUtil;
import unnamed.MediaPickerLauncher;
import unnamed.PictureSelectorHelper;
import unnamed.ProgressCallback;
import unnamed.ShortVideoNavigator;
import unnamed.ShortVideoRepository;
import unnamed.StatusBarUtil;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UploadResult;
import unnamed.ApiCredentials;
import unnamed.VideoPlayerLauncher;

/**
 * Hosts the list and upload flow. Of the adapter listener callbacks it implements, only onLoadMore
 * does work; onMoreShow and onMoreClick are empty.
 */
public class AddShortVideoActivity extends MichatBaseActivity implements BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.AdapterStateListener {

    /**
     * The example container, its thumbnail and its play icon are shown only when the loaded model
     * has both an example image url and an example video url.
     */
    @BindView(R.id.ll_example)
    public LinearLayout llExample;
    @BindView(R.id.iv_examplethumb)
    public ImageView ivExamplethumb;
    @BindView(R.id.iv_exampleplay)
    public ImageView ivExampleplay;
    /**
     * Set only when the model's requirement text is non-empty, so an empty value keeps whatever
     * the layout already shows.
     */
    @BindView(R.id.tv_coverrequire)
    public AlxUrlTextView tvCoverrequire;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_heat)
    public TextView tvHeat;
    @BindView(R.id.tv_covertitle)
    public TextView tvCovertitle;
    /**
     * After each page-0 load, either this grid or ivEmptyvideoorerror is visible, never both.
     */
    @BindView(R.id.rv_shortvideo)
    public EasyRecyclerView rvShortvideo;
    @BindView(R.id.iv_emptyvideoorerror)
    public ImageView ivEmptyvideoorerror;
    @BindView(R.id.fac_addshortvideo)
    public FloatingActionButton facAddshortvideo;

    /**
     * Holds the same items in the same order as shortVideoModelList, so every index-based edit
     * below is applied to both.
     */
    private BaseRecyclerAdapter<ShortVideoModel> videoAdapter;
    private ShortVideoRepository shortVideoRepository = new ShortVideoRepository();
    private FileUploader fileUploader = new FileUploader();
    /**
     * Passed to MediaPickerLauncher and matched in onActivityResult to recognise the picker's
     * result.
     */
    public static final int REQUEST_PICK_VIDEO = 993;
    /**
     * Zero-based page index. initData resets it to 0, and onLoadMore moves it forward one page at
     * a time.
     */
    int pagenum = 0;
    /**
     * Assigned only in bindUserVideoData and read by the example-clip click handler.
     */
    UserShortVideoModel userVideoModel;
    /**
     * Replaced by the server's list on a non-empty page-0 load. Upload placeholders are inserted
     * at index 0 and later pages are appended at the end.
     */
    public ArrayList<ShortVideoModel> shortVideoModelList = new ArrayList();
    /**
     * Set when a picked video is queued and again by each progress callback. Cleared when the
     * upload succeeds, fails or cannot start, and while set it blocks the picker button.
     */
    private boolean uploading = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addshortvideo;
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setLightMode(this, true);
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setLeftImage(R.drawable.ic_loginback);
        titleBar.setCenterText("本人短视频", R.color.black);
        titleBar.setTitleBarCall(this);
        // Anonymous adapter that uses ShortVideoViewHolder for every item and adds a progress-only
        // rebind path.
        videoAdapter = new BaseRecyclerAdapter<ShortVideoModel>(this) {
            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(parent);
            }

            @Override
            public void onBindItemViewHolder(BaseViewHolder holder, int position) {
                super.onBindItemViewHolder(holder, position);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                if (payloads.isEmpty()) {
                    LogUtil.e("--------------------------no  payloads");
                    onBindViewHolder(holder, position);
                } else {
                    // a payload only refreshes the upload progress
                    LogUtil.e("--------------------------false  payloads");
                    // Reads from shortVideoModelList rather than the adapter, which works because
                    // both hold the same objects at the same positions. The progress value is
                    // written through the adapter's item 0, which is this same object.
                    ShortVideoModel model = shortVideoModelList.get(position);
                    if (model != null) {
                        ShortVideoViewHolder viewHolder = (ShortVideoViewHolder) holder;
                        // The values arriving here run from 0 to 99, because a rounded 100 takes
                        // the full-rebind path instead. For example, a progress of 0.374 arrives
                        // here as Math.round(37.4) = 37.
                        viewHolder.uploadProgress.setProgress(model.getProgress(),true);
                        viewHolder.uploadProgress.setMax(100);
                    }
                }
            }
        };
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the clicked position together with the whole activity list, so the viewer
                // can start at that item.
                ShortVideoNavigator.openVideo(AddShortVideoActivity.this, position, shortVideoModelList);
            }
        });
        videoAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // The model comes from the adapter, and the same position is later used to edit
                // both lists in operateVideo.
                showVideoActionSheet(position, videoAdapter.getAllData().get(position));
                return false;
            }
        });
        // The span lookup is built by the adapter for the same column count of 3, so the two
        // numbers must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(videoAdapter.getSpanSizeLookup(3));
        rvShortvideo.setLayoutManager(layoutManager);
        // With edge padding on, a row of three has four 2dp gaps, 8dp in all. That is the width
        // bindVideo subtracts before dividing the screen by three.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(DensityUtils.dp2px(AddShortVideoActivity.this, 2f));
        spacingItemDecoration.setPaddingEdgeSide(true);
        spacingItemDecoration.setPaddingStart(true);
        spacingItemDecoration.setPaddingHeaderFooter(true);
        rvShortvideo.addItemDecoration(spacingItemDecoration);
        // Adds the adapter's "more" footer and registers this activity as its load-more listener.
        videoAdapter.setMore(R.layout.view_more, this);
        rvShortvideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = gridManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // load the next page near the end of the list while scrolling down
                if (lastVisiblePosition == totalItemCount - 4 || !recyclerView.canScrollVertically(1)) {
                    if (dy > 0) {
                        if (!loadingMore) {
                            onLoadMore();
                        }
                    }
                }
            }
        });
        rvShortvideo.setAdapter(videoAdapter);
    }

    /**
     * The example thumbnail and the play icon share one branch. The add button opens the video
     * picker unless an upload is running.
     */
    @OnClick({R.id.iv_examplethumb,R.id.iv_exampleplay, R.id.fac_addshortvideo})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_examplethumb:
            case R.id.iv_exampleplay:
                // userVideoModel stays null until the first successful page-0 load has been bound.
                if (!StringUtils.isEmpty(userVideoModel.shortVideoExampleUrl)) {
                    VideoPlayerLauncher.play(AddShortVideoActivity.this,userVideoModel.shortVideoExampleUrl, userVideoModel.shortVideoExampleImgurl);
                } else {
                    ToastUtil.show("视频数据错误");
                }
                break;
            case R.id.fac_addshortvideo:
                if (uploading) {
                    ToastUtil.show("视频上传中");
                } else {
                    MediaPickerLauncher.pickVideo(this, REQUEST_PICK_VIDEO);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Resetting the page here means that after any reload, including the one that follows an
        // upload, the next onLoadMore asks for page 1.
        pagenum = 0;
        shortVideoRepository.getUserShortVideos(ApiCredentials.getUserid(), pagenum, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                onUserVideosLoaded((UserShortVideoModel) data);
            }

            private void onUserVideosLoaded(UserShortVideoModel videoModel) {
                // A null result changes nothing on screen.
                if (videoModel != null) {
                    bindUserVideoData(videoModel);
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // A failed load clears nothing; the visible view is chosen from whatever the list
                // already holds.
                if (shortVideoModelList != null) {
                    if (shortVideoModelList.size() > 0) {
                        ivEmptyvideoorerror.setVisibility(View.GONE);
                        rvShortvideo.setVisibility(View.VISIBLE);
                    } else {
                        ivEmptyvideoorerror.setVisibility(View.VISIBLE);
                        rvShortvideo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Applies a page-0 result to the header views and the grid. Because an upload also ends in
     * initData, this is how the placeholder row is replaced by the server's list.
     */
    private void bindUserVideoData(UserShortVideoModel videoModel) {
        userVideoModel = videoModel;
        if (!StringUtils.isEmpty(videoModel.shortVideoRequest)) {
            tvCoverrequire.setText(videoModel.shortVideoRequest);
        }
        if (!StringUtils.isEmpty(videoModel.shortVideoExampleImgurl) && !StringUtils.isEmpty(videoModel.shortVideoExampleUrl)) {
            // Loads the example thumbnail with a corner transformation of 6. It skips the memory
            // cache and uses Glide's full disk caching at high priority.
            Glide.with(AddShortVideoActivity.this).load(videoModel.shortVideoExampleImgurl).transform(new BitmapTransformation[]{new CornerTransformation(AddShortVideoActivity.this, 6)}).
                    skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(ivExamplethumb);
            llExample.setVisibility(View.VISIBLE);
            ivExampleplay.setVisibility(View.VISIBLE);
        } else {
            llExample.setVisibility(View.GONE);
            ivExampleplay.setVisibility(View.GONE);
        }
        tvCount.setText(videoModel.videoCount);
        tvHeat.setText(videoModel.videoHeat);
        // An empty result clears the old items and hides the grid. After a result with items the
        // field refers to the model's own list, so later appends also change
        // videoModel.shortVideoModelList.
        if (videoModel.shortVideoModelList != null && videoModel.shortVideoModelList.size() > 0) {
            shortVideoModelList.clear();
            shortVideoModelList = videoModel.shortVideoModelList;
            videoAdapter.clear();
            videoAdapter.addAll(shortVideoModelList);
            videoAdapter.notifyDataSetChanged();
            ivEmptyvideoorerror.setVisibility(View.GONE);
            rvShortvideo.setVisibility(View.VISIBLE);
        } else {
            shortVideoModelList.clear();
            videoAdapter.clear();
            ivEmptyvideoorerror.setVisibility(View.VISIBLE);
            rvShortvideo.setVisibility(View.GONE);
        }
    }

    public class ShortVideoViewHolder extends BaseViewHolder {
        /**
         * Java runs these field initializers after the super constructor has inflated
         * item_usershortvideo, so findView can already find the item's views.
         */
        public ImageView ivVideothumb = findView(R.id.iv_videothumb);
        public RoundButton topButton = findView(R.id.rb_top);
        public TextView heatText = findView(R.id.tv_userheat);
        public ImageView uploadIcon = findView(R.id.iv_tr);
        public CircleProgressView uploadProgress = findView(R.id.uploadprogress);
        public TextView statusText = findView(R.id.tv_shortvideostatus);

        public ShortVideoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_usershortvideo);
        }

        @Override
        public void setData(Object data) {
            bindVideo((ShortVideoModel) data);
        }

        public void bindVideo(ShortVideoModel shortVideoModel) {
            // Sets the thumbnail size for one column. For example, on a 1080px screen at density
            // 3, 8dp is 24px, so the width is (1080 - 24) / 3 = 352. The height is 352 / 9 = 39
            // (integer division) times 12 = 468.
            int width = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 8f)) / 3;
            int height = width / 9 * 12;
            ivVideothumb.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            // A row being uploaded shows only the upload icon and the progress ring. Other rows
            // use status "0" for under review, "1" for approved and "2" for rejected; any other
            // value leaves these views as a recycled holder last set them.
            if (shortVideoModel.isUpload) {
                uploadIcon.setVisibility(View.VISIBLE);
                uploadProgress.setVisibility(View.VISIBLE);
                topButton.setVisibility(View.GONE);
                heatText.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
            } else {
                uploadIcon.setVisibility(View.GONE);
                uploadProgress.setVisibility(View.GONE);
                if (shortVideoModel.status.equals("0")) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("审核中");
                    heatText.setVisibility(View.GONE);
                    topButton.setVisibility(View.GONE);
                } else if (shortVideoModel.status.equals("1")) {
                    statusText.setVisibility(View.GONE);
                    statusText.setText("审核通过");
                    heatText.setText(shortVideoModel.heat + "");
                    heatText.setVisibility(View.VISIBLE);
                    // The pin badge appears only on approved items whose top value is "1".
                    if (shortVideoModel.top.equals("1")) {
                        topButton.setVisibility(View.VISIBLE);
                    } else {
                        topButton.setVisibility(View.GONE);
                    }
                } else if (shortVideoModel.status.equals("2")) {
                    statusText.setVisibility(View.GONE);
                    statusText.setText("审核未通过");
                    heatText.setVisibility(View.GONE);
                    topButton.setVisibility(View.GONE);
                }
            }
            // The thumbnail loads only when both urls are non-empty. For an upload placeholder
            // these are local file paths, which Glide can also load.
            if (!StringUtils.isEmpty(shortVideoModel.videourl) && !StringUtils.isEmpty(shortVideoModel.videoimgurl)) {
                Glide.with(getContext()).load(shortVideoModel.videoimgurl).
                        skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(ivVideothumb);
            }
        }
    }


    /**
     * Written by the scroll listener on each scroll event.
     */
    int lastVisiblePosition = 0;

    @Override
    public void onMoreShow() {

    }

    @Override
    public void onMoreClick() {

    }

    /**
     * Prevents a second page request while one is in flight. It is set before the request and
     * cleared in both callbacks; on failure it is cleared only when the adapter exists.
     */
    private boolean loadingMore = false;

    @Override
    public void onLoadMore() {
        if (!loadingMore) {
            loadingMore = true;
            // The page number goes up before the request and comes back down on failure, so a
            // retry asks for the same page.
            pagenum++;
            shortVideoRepository.getUserShortVideos(ApiCredentials.getUserid(), pagenum, new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    appendUserVideos((UserShortVideoModel) data);
                }

                private void appendUserVideos(UserShortVideoModel videoModel) {
                    // A null or empty page is treated as the end of the list: the load-more footer
                    // is paused and replaced by the no-more layout. loadingMore is cleared either
                    // way.
                    if (videoModel != null && videoModel.shortVideoModelList != null && videoModel.shortVideoModelList.size() > 0) {
                        // The page is appended to both lists so their positions stay aligned.
                        shortVideoModelList.addAll(videoModel.shortVideoModelList);
                        videoAdapter.addAll(videoModel.shortVideoModelList);
                    } else {
                        videoAdapter.pauseMore();
                        videoAdapter.setNoMore(R.layout.view_nomore);
                    }
                    loadingMore = false;
                }

                @Override
                public void onFail(int resultCode, String msg) {
                    // Undoes the increment from onLoadMore. The error footer replaces the
                    // load-more footer.
                    pagenum--;
                    if (videoAdapter != null) {
                        videoAdapter.pauseMore();
                        videoAdapter.setError(R.layout.view_adaptererror);
                        loadingMore = false;
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_VIDEO:
                    // Only the first selected item is used, and it must have both a path and a
                    // cover path.
                    List<LocalMedia> selectedMedias = PictureSelectorHelper.obtainSelectedMedia(data);
                    if (selectedMedias != null && selectedMedias.size() != 0) {
                        final String videoPath = selectedMedias.get(0).getPath();
                        String videoImgurl = selectedMedias.get(0).getCoverPath();
                        selectedMedias.get(0).getDuration();
                        if (!StringUtils.isEmpty(videoPath) && !StringUtils.isEmpty(videoImgurl)) {
                            // The flag is set before the placeholder is created. The placeholder
                            // is marked as uploading, so its holder shows the progress ring
                            // instead of status, heat and pin.
                            uploading = true;
                            ShortVideoModel model = new ShortVideoModel();
                            model.videourl = videoPath;
                            model.videoimgurl = videoImgurl;
                            model.setUpload(true);
                            // Inserts the placeholder at index 0 of both lists and scrolls to the
                            // top so the new row is visible. The progress handler later relies on
                            // it staying at index 0.
                            shortVideoModelList.add(0, model);
                            videoAdapter.insert(model, 0);
                            rvShortvideo.scrollToPosition(0);
                            videoAdapter.notifyDataSetChanged();
                            uploadVideo(videoPath, videoImgurl);
                        } else {
                            ToastUtil.show("文件异常,请重新选择上传");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds a two-item sheet: item 1 deletes, and item 2 toggles the pin, labelled by the current
     * top value. A pinned item sends "2" to unpin it; any other item sends "1" to pin it.
     */
    protected void showVideoActionSheet(final int position, final ShortVideoModel model) {
        String setTopStr = "置顶";
        if (model.top.equals("1")) {
            setTopStr = "取消置顶";
        }
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 1:
                        operateVideo(position, model, "delete", "");
                        break;
                    case 2:
                        if (model.top.equals("1")) {
                            operateVideo(position, model, "top", "2");
                        } else {
                            operateVideo(position, model, "top", "1");
                        }
                        break;
                }
            }
        };
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue, listener).addSheetItem(setTopStr, ActionSheetDialog.SheetItemColor.Blue, listener).show();
    }

    /**
     * Sends the action to the server and changes local state only on success. position is the one
     * captured when the sheet opened, and it is used to edit both the adapter and
     * shortVideoModelList. A successful unpin with value "2" is stored locally as top "0".
     */
    public void operateVideo(final int position, final ShortVideoModel model, final String action, final String value) {
        shortVideoRepository.operateShortVideo(model.videoid, action, value, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (action.equals("delete")) {
                    videoAdapter.remove(position);
                    shortVideoModelList.remove(position);
                    videoAdapter.notifyDataSetChanged();
                } else if (action.equals("top")) {
                    if (value.equals("1")) {
                        videoAdapter.getAllData().get(position).top = "1";
                        shortVideoModelList.get(position).top = "1";
                        videoAdapter.notifyItemChanged(position);
                    } else {
                        videoAdapter.getAllData().get(position).top = "0";
                        shortVideoModelList.get(position).top = "0";
                        videoAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // A resultCode of -1 is treated as a network failure here, as it is in the upload
                // callback.
                if (resultCode == -1) {
                    ToastUtil.show("网络连接失败，请稍后重试");
                } else {
                    if (action.equals("delete")) {
                        ToastUtil.show("视频删除失败，请稍后重试");
                    } else if (action.equals("top")) {
                        ToastUtil.show("操作失败，请稍后重试");
                    }
                }
            }
        });
    }


    protected void uploadVideo(final String videoPath, String videoImgUrl) {
        try {
            // Both the video file and its cover are required. A missing one clears the upload flag,
            // takes the placeholder row out again and shows a toast.
            File videoFile = FileUtil.getFile(videoPath);
            File imgFile = FileUtil.getFile(videoImgUrl);
            if (videoFile != null && imgFile != null) {
                // Uploads the video and its cover with the type "video". Success and failure both
                // end in initData, which reloads page 0 and replaces the placeholder with the
                // server's list.
                fileUploader.upload("video", videoFile, imgFile, new ProgressCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleUploadSuccess((UploadResult) object);
                    }


                    private void handleUploadSuccess(UploadResult uploadResult) {
                        LogUtil.log(uploadResult.toString());
                        uploading = false;
                        initData();
                    }

                    @Override
                    public void onFail(int resultCode, String msg) {
                        LogUtil.log(resultCode + msg);
                        uploading = false;
                        if (resultCode == -1) {
                            ToastUtil.show("视频上传失败，请检查网络后重试");
                        } else {
                            ToastUtil.show(msg);
                        }
                        initData();
                    }

                    @Override
                    public void inProgress(final float progress, long total, long id) {
                        // Each progress callback sets the upload flag again, so the picker stays
                        // blocked while progress keeps arriving.
                        uploading = true;
                        LogUtil.log(total + " " + progress + " " + id);
                        try {
                            // Progress is not posted to the UI once the activity is finishing or
                            // destroyed. Any exception from this step is logged and ignored.
                            if (!isFinishing() && !isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Turns the 0–1 fraction into a percent. A fraction of
                                        // 0.996 rounds to 100, which clears the upload mark on
                                        // item 0 and triggers a full rebind that shows the normal
                                        // row. Any lower value stores the percent and refreshes
                                        // only the progress ring through the payload path.
                                        int progressInt = Math.round(progress * 100);
                                        if(videoAdapter!=null) {
                                            if (progressInt == 100) {
                                                videoAdapter.getAllData().get(0).setUpload(false);
                                                videoAdapter.notifyItemChanged(0);
                                            } else {
                                                videoAdapter.getAllData().get(0).setProgress(progressInt);
                                                videoAdapter.notifyItemChanged(0, 1);
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }

                });
            } else {
                // With either file missing, the upload flag is cleared and the placeholder is
                // removed from index 0 of both lists.
                uploading = false;
                shortVideoModelList.remove(0);
                videoAdapter.remove(0);
                ToastUtil.show("视频文件异常");
            }
        } catch (Exception e) {
            // An exception while starting the upload clears the flag and is only logged.
            uploading = false;
            LogUtil.log(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // class has done its onCreate work.
        ButterKnife.bind(this);
    }
}
