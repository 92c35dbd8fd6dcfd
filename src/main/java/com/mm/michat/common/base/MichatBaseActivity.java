/*
 * Base activity that fixes the order of screen setup in onCreate and gives subclasses empty hooks
 * to override. When hasTitleBar is true, the content is wrapped under a MichatTitleBar, and the
 * base handles the bar's left tap by finishing. It also keeps one loading dialog at a time,
 * dismissed on destroy. It also splits permission results into granted and denied lists.
 */
package com.mm.michat.common.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import unnamed.StatusBarUtil;

/**
 * Base of the app's screens. onCreate runs the template that subclasses fill in: beforeCreate,
 * the layout of getLayoutResId under the title bar (when hasTitleBar), ButterKnife, then
 * getIntentData, initTopTitleBar, initView and initData. Permission results come back as
 * onPermissionsGranted and onPermissionsDenied.
 */
public abstract class MichatBaseActivity extends AppCompatActivity implements MichatTitleBar.TitleBarCall {

    /**
     * Null when hasTitleBar returns false, so only screens that keep the bar may use it in
     * initTopTitleBar.
     */
    protected MichatTitleBar titleBar;
    private ProgressDialog loadingDialog;

    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutResId();

    protected boolean hasTitleBar() {
        return true;
    }

    protected void getIntentData() {
    }

    protected void initTopTitleBar() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before AppCompatActivity.onCreate, so this hook cannot rely on anything that call
        // sets up.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        View content = getLayoutInflater().inflate(getLayoutResId(), null);
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new MichatTitleBar(this);
            root.addView(titleBar);
            // Zero height with weight 1 makes the content fill all the space left under the title
            // bar.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(content);
        }
        // Binds after setContentView so the bound views exist. The later hooks can then use those
        // fields.
        ButterKnife.bind(this);
        // Intent data is read first, because later hooks such as a subclass's title may use it.
        getIntentData();
        initTopTitleBar();
        initView();
        initData();
    }

    /** Colours the status bar; lightMode asks for dark status bar icons. */
    public void setImmersive(int color, boolean lightMode) {
        // A status bar colour is only settable on Lollipop and later; older versions just get the
        // light-mode call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
        StatusBarUtil.setLightMode(this, lightMode);
    }

    public void showLoading(String text) {
        // Dismisses any previous dialog first, so at most one loading dialog is tracked and shown.
        dismissLoading();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs each permission with the result at the same index. CAMERA granted and RECORD_AUDIO
        // denied give onPermissionsGranted([CAMERA]) and then onPermissionsDenied([RECORD_AUDIO]).
        // An empty result calls neither.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void left_1_click() {
        finish();
    }

    @Override
    public void right_1_click() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window goes away.
        dismissLoading();
        super.onDestroy();
    }
}
