package com.mm.michat.call.ui.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.CallLauncher;

/**
 * The match's video call with the other user.
 */
public class IliveMatchVideoCallActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ilive_match_video_call;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        SendCallCustomParam user = new Gson().fromJson(getIntent().getStringExtra(CallLauncher.EXTRA_USERINFO), SendCallCustomParam.class);
        if (user != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(user.nickname);
        }
    }
}
