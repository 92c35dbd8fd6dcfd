/*
 * Shows short videos as a two-column grid of covers that is loaded from page 0 and grows by
 * further pages as the user scrolls down. initView builds the title bar, the empty and error
 * views, the grid and the adapter. initData then calls onRefresh, whose callbacks use videolist
 * and adapter, so initView must have run first. onRefresh replaces both videos and the adapter
 * contents. onLoadMore is started by the scroll listener, guarded by isLoading, and moves pagenum
 * forward and appends. videos and the adapter hold the same items, so a tapped position can be
 * passed with videos to ShortVideoNavigator.openVideo.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.entity.ShortVideoModel;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.DensityUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.HttpCallback;
import unnamed.ShortVideoNavigator;
import unnamed.ShortVideoRepository;
import unnamed.ToastUtil;
import unnamed.TrendsNavigator;

public class ShortVideoListActivity extends MichatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.AdapterStateListener {
    /**
     * initView dereferences this view at once, so it must be bound before initView runs.
     */
    @BindView(R.id.recyclerView)
    public EasyRecyclerView videolist;

    /**
     * These views belong to videolist's error and empty views and are looked up in initView.
     */
    RoundButton retryButton;
    ImageView ivEmpty;
    TextView tvEmpty;
    View errorView;
    View emptyView;

    BaseRecyclerAdapter<ShortVideoModel> adapter;

    Unbinder unbinder;

    /**
     * Guards onLoadMore so only one page request is in flight; it is cleared on both success and
     * failure of that request.
     */
    private boolean isLoading = false;
    /**
     * Zero-based page index: onRefresh resets it to 0 and onLoadMore increments it before
     * requesting, and takes it back when the request fails.
     */
    private int pagenum;
    /**
     * This is the list handed to the video screen on a tap; onRefresh may replace it with the
     * response list itself.
     */
    private ArrayList<ShortVideoModel> videos = new ArrayList<>();
    private ShortVideoRepository videoRepository = new ShortVideoRepository();


    /**
     * This is refreshed on every scroll and compared with the item count to decide when to load
     * the next page.
     */
    int lastVisiblePosition = 0;
    int[] positions = null;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_video;
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(ShortVideoListActivity.this);
        titleBar.setStatusBarResource(ShortVideoListActivity.this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setCenterText("小视频", R.color.TextColorPrimary3);
        titleBar.setLeftImage(R.drawable.icon_back_black);
        titleBar.setTitleBarCall(this);
        // right_1_click answers this image by opening the add-trends screen.
        titleBar.setRightImage(R.drawable.ic_mytrends_addtrends);

        // The retry button on the error view reruns onRefresh, which is how a failed first load is
        // tried again.
        errorView = videolist.getErrorView();
        retryButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = videolist.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.recycleview_trendsenpty);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有视频哦，分享一下你的视频吧~");
        tvEmpty.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));


        videolist.setRefreshingColorResources(R.color.colorPrimary);
        videolist.setRefreshListener(this);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // The spacing is 5dp converted to pixels for this screen's density.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(DensityUtils.dp2px(this, 5.0F));
        videolist.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        videolist.addItemDecoration(gridSpacingItemDecoration);

        // This manager replaces the staggered one set above. Its span lookup comes from the
        // adapter, so the adapter's own rows can take both columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Each video is a cell showing its cover; a footer row takes both columns.
        adapter = new BaseRecyclerAdapter<ShortVideoModel>(this) {
            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new CoverViewHolder(parent);
            }
        };
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup(2));
        videolist.setLayoutManager(gridLayoutManager);

        videolist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                    lastVisiblePosition = gridManager.findLastVisibleItemPosition();
                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                    // Example: with 10 items and item 8 the last one visible, a downward scroll
                    // (dy > 0) starts a load. Upward scrolls and scrolls during a load never do.
                    if ((lastVisiblePosition == itemCount - 2 || !recyclerView.canScrollVertically(1))
                            && dy > 0 && !isLoading) {
                        onLoadMore();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ShortVideoNavigator.openVideo(ShortVideoListActivity.this, position, videos);
            }
        });

        // While no response has arrived, videos is still empty, so the empty view shows until
        // onRefresh's result replaces it.
        adapter.addAll(videos);
        videolist.setAdapter(adapter);

        if (videos != null && videos.size() <= 0) {
            videolist.showEmpty();
        }


    }

    /**
     * Returns the largest value by a linear scan, for example {3, 7, 5} gives 7. The array must
     * hold at least one value, since element 0 is read first.
     */
    private int findMax(int[] lastPositions) {
        //获取最大的值
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    protected void initData() {
        // The first page is loaded through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void right_1_click() {
        TrendsNavigator.openAddTrends(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page, whatever load-more has reached.
        pagenum = 0;

        videoRepository.getShortVideoList(pagenum, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response is cast to a list of ShortVideoModel; a null response reaches
                // handleResult and is treated like an empty one.
                handleResult(((ArrayList<ShortVideoModel>) data));
            }

            public void handleResult(ArrayList<ShortVideoModel> list) {
                // The recycler is shown first; the empty branch below then switches to the empty
                // view.
                videolist.showRecycler();
                if (list != null && list.size() > 0) {
                    // The old items are cleared; an empty response clears them too and shows the
                    // empty view.
                    videos.clear();
                    adapter.clear();
                    // From here videos is the response list itself, so later pages are appended to
                    // that list.
                    videos = list;
                    adapter.addAll(videos);
                } else {
                    videos.clear();
                    adapter.clear();
                    videolist.showEmpty();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // With items already on screen, a failed refresh keeps them visible; with none,
                // the error view and its retry button show.
                if (videos != null && videos.size() > 0) {
                    videolist.showRecycler();
                } else {
                    videolist.showError();
                }

                // An errorCode of -1 gets a fixed network message, and any other code shows the
                // message sent with the failure.
                if (errorCode == -1) {
                    ToastUtil.showToast("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.showToast(msg);
                }

            }
        });

    }

    @Override
    public void onLoadMore() {

        // A second call while a page is in flight does nothing, so the scroll listener can fire
        // repeatedly without duplicate requests.
        if (!isLoading) {
            isLoading = true;
            // The page number is taken back on failure, so a retry asks for the page that failed.
            pagenum++;
            videoRepository.getShortVideoList(pagenum, new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleResult(((ArrayList<ShortVideoModel>) data));
                }

                public void handleResult(ArrayList<ShortVideoModel> list) {
                    videolist.showRecycler();
                    if (list != null && list.size() > 0) {
                        // Both lists get the same items in the same order, so adapter positions
                        // match indices in videos when a cover is tapped.
                        videos.addAll(list);
                        adapter.addAll(list);
                    }
                    // An empty page still leaves pagenum advanced, so the next scroll asks for the
                    // page after it.
                    isLoading = false;
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    pagenum--;
                    // stopMore and the error footer replace the load-more footer after the
                    // failure.
                    if (null != adapter) {
                        adapter.stopMore();
                        adapter.setError(R.layout.view_adaptererror);
                        isLoading = false;
                    }
                    if (errorCode == -1) {
                        ToastUtil.showToast("网络连接失败，请检查您的网络");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        }
    }


    /**
     * Paging is started by the scroll listener, so showing the footer needs no action here.
     */
    @Override
    public void onMoreShow() {


    }

    @Override
    public void onMoreClick() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One cell of the grid: the video's cover.
     */
    static class CoverViewHolder extends BaseViewHolder {
        ImageView cover;

        CoverViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_shortvideocover);
            cover = findView(R.id.iv_cover);
        }

        @Override
        public void setData(Object data) {
            // Data that is not a ShortVideoModel fails the cast. The cover URL is loaded with
            // Glide, centre-cropped, into the cell's image.
            Glide.with(getContext()).load(((ShortVideoModel) data).videoimgurl).centerCrop().into(cover);
        }
    }

    /**
     * Formats a count for display, for example 12345 gives 1.2W using half-up rounding to one
     * decimal. Counts of zero or less show "分享" for "shares" and "0" for any other key; label must
     * not be null when count is zero or less.
     */
    public String formatCount(String label, int count) {
        if (count <= 0) {

            if (label.equals("shares")) {
                return "分享";
            } else {
                return "0";
            }
        }
        // Counts from 1 to 9999 are shown as plain digits.
        if (count < 10000)
            return "" + count;
        // Example: 99999 gives 9.9999, which rounds to 10.0 and shows as "10.0W". Likewise 10000
        // shows as "1.0W", because the double keeps its trailing ".0".
        return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
    }
}
