/*
 * Shows the face-verification outcome from the boolean extra "isAuthOK", which defaults to false.
 * The failed state offers a retry that reopens FaceAuthActivity with its static headPhotoParamB,
 * and a second button that posts FaceAuthCloseEvent so FaceAuthActivity closes and clears its
 * photo fields. A contact button appears only when a system user id is stored. In the success
 * state the first button just closes the screen.
 */
package com.mm.michat.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.FaceAuthCloseEvent;
import unnamed.PageRouter;
import unnamed.SharedPrefs;
import unnamed.StringUtils;
import unnamed.UrlRouter;

public class FaceAuthResultActivity extends MichatBaseActivity {

	
	@Override
	protected int getLayoutResId() {
		return R.layout.face_auth_result;
	}
	boolean isAuthOK = false;
	@Override
	protected void getIntentData() {				
		this.isAuthOK = this.getIntent().getBooleanExtra("isAuthOK", false);
	}
	
	@Override
	protected void initTopTitleBar() {
	}
	ImageView resultImage;
	TextView resultTitle;
	TextView resultSubtitle;
	TextView resultTip;
	RoundButton firstButton;
	RoundButton secondButton;
	RoundButton rbLianxikefu;
	/**
	 * Read from system settings in initView; an empty value hides the contact button.
	 */
	String systemUser;
	
	public void onClick(View view) {
		switch (view.getId()) {	
		
		// Opens an in-app message link addressed to the stored system user.
		case R.id.rb_lianxikefu:
			UrlRouter.open("in://sendmsg?userid="+systemUser, this);
			break;
		case R.id.btn_1:
			if (isAuthOK) {
				finish();
			} else {
				// Reopens verification before finishing, so a retry starts on a fresh
				// FaceAuthActivity.
				PageRouter.openFaceAuth(this, FaceAuthActivity.headPhotoParamB);
				finish();
			}
			break;
		case R.id.btn_2:
			EventBus.getDefault().post(new FaceAuthCloseEvent());
			finish();
			break;
		}
	}
	
	@Override
	protected void initView() {
		systemUser = new SharedPrefs(SharedPrefs.sysSettingPrefName).getString(SharedPrefs.systemUser, "");
		setImmersive(getResources().getColor(R.color.colorPrimary), true);
		titleBar.setLeftImage(R.drawable.ic_top_back);
		titleBar.setCenterText("身份认证",R.color.TitleBarTextColorPrimary);
		titleBar.setTitleBarBackColor(R.color.colorPrimary);
		titleBar.setTitleBarCall(this);
		resultImage = (ImageView) findViewById(R.id.img_result);
		resultTitle = (TextView) findViewById(R.id.txt_result1);
		resultSubtitle = (TextView) findViewById(R.id.txt_result2);
		resultTip = (TextView) findViewById(R.id.txt_result3);
		firstButton = (RoundButton) findViewById(R.id.btn_1);
		secondButton = (RoundButton) findViewById(R.id.btn_2);
		rbLianxikefu = (RoundButton) findViewById(R.id.rb_lianxikefu);
		
		// Only the failed state changes the texts and shows the second button; the success state
		// keeps the layout's defaults apart from its image.
		if (!isAuthOK) {
			resultImage.setImageDrawable(getResources().getDrawable(R.drawable.face_auth__failed));
			resultTitle.setText("身份认证未通过");
			resultSubtitle.setText("系统无法识别您的美貌");
			resultTip.setText("请按照相关的指引进行认证...");
			firstButton.setText("重新认证");
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText("暂不认证");

			if (!StringUtils.isEmpty(systemUser))
				rbLianxikefu.setVisibility(View.VISIBLE);
			else rbLianxikefu.setVisibility(View.GONE);
		} else {
			resultImage.setImageDrawable(getResources().getDrawable(R.drawable.face_auth_ok));
			rbLianxikefu.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
