package com.mm.michat.home.ui.activity;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.fragment.VerticalFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.LiveToMainTabEvent;

/**
 * The app's home, its launcher screen: it hosts the short video feed (VerticalFragment) as its
 * tab, and tells it each time that tab shows.
 */
public class HomeActivity extends MichatBaseActivity {

    public static final String TAB_SHORT_VIDEO = "shortvideo";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // After recreation the fragment manager restores the feed itself, so adding it again would
        // stack a second feed.
        if (getSupportFragmentManager().findFragmentById(R.id.home_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, VerticalFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including returns from other screens, so the feed hears each
        // time its tab shows.
        EventBus.getDefault().post(new LiveToMainTabEvent(TAB_SHORT_VIDEO));
    }
}
