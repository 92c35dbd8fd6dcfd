/*
 * Shows the top strip of a video call: the other user's avatar and name, a follow button, a camera
 * switch and a call-status line, all inflated from one layout. Data arrives through bindInviteUser
 * or bindCustomParam. Both load the avatar with Glide and fill in the name; the host toggles
 * single items with the show and hide helpers. Taps on the camera switch and the follow button go
 * to the OperationCallback as ChangeCamera or Follow, so setOnControlListener must run before
 * either can be tapped.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.call.entity.OperationType;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.call.model.InviteCalledUserInfo;

import unnamed.OperationCallback;
import unnamed.CallControl;
import unnamed.StringUtils;

public class CallVideoTopView extends LinearLayout implements View.OnClickListener {
    private RelativeLayout callLayout;
    private LinearLayout topUserInfoLayout;
    private TextView nameText;
    private CircleImageView userHeadView;
    private RoundButton followButton;
    private TextView changeCameraIcon;
    private OperationCallback controlListener;
    private CallControl callControl;
    private TextView callStateText;

    public CallVideoTopView(Context context) {
        super(context);
        initView();
    }

    public CallVideoTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallVideoTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Only the camera switch and the follow button get this view as their click handler.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_call_video_top, this);
        callLayout = view.findViewById(R.id.ll_call_layout);
        topUserInfoLayout = view.findViewById(R.id.ll_topuserinfo);
        nameText = view.findViewById(R.id.tv_name);
        userHeadView = view.findViewById(R.id.civ_userhead);
        followButton = view.findViewById(R.id.rb_follow);
        callStateText = view.findViewById(R.id.tv_call_state);
        changeCameraIcon = view.findViewById(R.id.iv_changecamera);
        changeCameraIcon.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    /**
     * Swaps the user info for the status line. showTopUserInfo shows both together instead of
     * hiding the status.
     */
    public void showCallStateText() {
        topUserInfoLayout.setVisibility(View.GONE);
        callStateText.setVisibility(View.VISIBLE);
    }

    public void showTopUserInfo() {
        topUserInfoLayout.setVisibility(View.VISIBLE);
        callStateText.setVisibility(View.VISIBLE);
    }

    /**
     * A null argument leaves the view unchanged. The avatar loads only for a non-empty URL, so an
     * empty URL keeps the image already shown. The name falls back to the user number when the
     * nickname is empty; for example, no nickname and number 1001 shows 1001.
     */
    public void bindInviteUser(InviteCalledUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        topUserInfoLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(userInfo.getHeadUrl())) {
            // Skips the memory cache but keeps the original download in the disk cache. The image
            // loads as a bitmap at high priority, with no fade animation.
            Glide.with(getContext())
                    .load(userInfo.getHeadUrl())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(userHeadView);
        }
        if (!StringUtils.isEmpty(userInfo.getNickName())) {
            nameText.setText(userInfo.getNickName());
        } else {
            nameText.setText(userInfo.getUserNum());
        }
    }


    public void setInviteCallTopHeadPho(){
    }

    /**
     * A null argument is ignored. Unlike bindInviteUser, this does not show the user-info layout
     * and has no name fallback, so an empty nickname keeps the current name.
     */
    public void bindCustomParam(SendCallCustomParam customParam) {
        if (customParam == null) {
            return;
        }
        if (!StringUtils.isEmpty(customParam.headpho)) {
            Glide.with(getContext())
                    .load(customParam.headpho)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(userHeadView);
        }
        if (!StringUtils.isEmpty(customParam.nickname)) {
            nameText.setText(customParam.nickname);
        }
    }


    public void hideFollowButton() {
        if (followButton != null) {
            followButton.setVisibility(View.GONE);
        }
    }

    public void showFollowButton() {
        if (followButton != null) {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideChangeCamera() {
        if (changeCameraIcon != null) {
            changeCameraIcon.setVisibility(View.GONE);
        }
    }

    public void showChangeCamera() {
        if (changeCameraIcon != null) {
            changeCameraIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also forces the status line visible, so setting text alone is enough to show it.
     */
    public void setCallStatus(String status) {
        if (callStateText != null) {
            callStateText.setVisibility(View.VISIBLE);
            callStateText.setText(status);
        }
    }

    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    public void setOnControlListener(OperationCallback onControlListener) {
        this.controlListener = onControlListener;
    }

    /**
     * Same effect as showChangeCamera or hideChangeCamera, chosen by the flag.
     */
    public void setCameraImageVisible(boolean visible){
        if(visible){
            changeCameraIcon.setVisibility(VISIBLE);
        }else{
            changeCameraIcon.setVisibility(GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // Any id other than these two does nothing.
        switch (v.getId()) {
            case R.id.iv_changecamera:
                controlListener.onOperation(OperationType.ChangeCamera);
                break;
            case R.id.rb_follow:
                controlListener.onOperation(OperationType.Follow);
                break;
        }
    }


}
