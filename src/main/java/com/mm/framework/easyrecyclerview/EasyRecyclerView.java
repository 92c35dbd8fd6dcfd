package com.mm.framework.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mm.michat.R;

/**
 * A RecyclerView under a pull-to-refresh layout, with an empty view and an error view in its
 * place: showRecycler, showEmpty, showError and showProgress pick which one is seen. Pull to refresh is on once
 * a refresh listener is set, over the empty view too, whose reload word calls that listener unless
 * a screen sets its own click on it.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final View emptyView;
    private final View errorView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        // Off until setRefreshListener runs, so a pull does nothing before a listener exists.
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The parent is passed only for layout params; both views are added by hand below, after
        // refreshLayout, so they draw over it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_recycler_empty, this, false);
        errorView = LayoutInflater.from(context).inflate(R.layout.view_recycler_error, this, false);
        addView(emptyView);
        addView(errorView);
        // Starts on the list, with the empty and error views gone.
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** A change of the adapter's data ends a refresh's progress. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Only onChanged is overridden, so only whole-data notifications end the progress. The
        // adapter must not be null, and each call registers one more observer on it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        recyclerView.setVerticalScrollBarEnabled(enabled);
    }

    public void setRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
        View reload = emptyView.findViewById(R.id.tv_reloading);
        // A click that the screen set on the reload word before this call is kept. Once a click is
        // set, a later setRefreshListener doesn't change what the word calls.
        if (!reload.hasOnClickListeners()) {
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRefresh();
                }
            });
        }
    }

    public void setRefreshingColorResources(int... colors) {
        refreshLayout.setColorSchemeResources(colors);
    }

    public void showRecycler() {
        show(refreshLayout);
    }

    /** The list with the refresh's progress over it, until the data changes or a view is picked. */
    public void showProgress() {
        show(refreshLayout);
        // Set after show(), because show() turns refreshing off.
        refreshLayout.setRefreshing(true);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View view) {
        // Every switch first stops the progress, showProgress included, which turns it back on
        // afterwards.
        refreshLayout.setRefreshing(false);
        // The refresh layout also stays visible under the empty view, so a pull still works there;
        // only the list inside it hides.
        refreshLayout.setVisibility(view == refreshLayout || view == emptyView ? VISIBLE : GONE);
        recyclerView.setVisibility(view == refreshLayout ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }
}
