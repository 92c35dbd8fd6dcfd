package com.mm.michat.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: onCreateView inflates getContentView; once the view is made (and
 * the subclass has bound it), initView and initData run. lazyFetchData runs once, as soon as the
 * view is made and the fragment is visible to the user.
 */
public abstract class MichatBaseFragment extends Fragment {

    /**
     * Never reset, so with fetched below lazyFetchData runs at most once per instance, even when
     * the view is destroyed and made again.
     */
    private boolean viewReady;
    private boolean fetched;

    protected abstract int getContentView();

    protected abstract void initView();

    protected void initData() {
    }

    protected void lazyFetchData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        viewReady = true;
        // Covers a fragment that is already visible when its view is made; setUserVisibleHint
        // covers one made first and shown later.
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can come before onCreateView; viewReady keeps lazyFetchData from running before the
        // view exists.
        fetchIfVisible();
    }

    private void fetchIfVisible() {
        if (viewReady && !fetched && getUserVisibleHint()) {
            // Set before the call, so a visibility change during lazyFetchData can't start it a
            // second time.
            fetched = true;
            lazyFetchData();
        }
    }
}
