/*
 * Shows a fixed-width dialog with a user's head image, nickname, age and a price or prompt line,
 * plus submit and cancel buttons. The constructors only store values. onCreate inflates the
 * layout, and initView copies each non-empty value into its view, loads the head image through
 * Glide and sizes the window. Button clicks go to FeeNoticeListener along with the dialog itself.
 * Neither button dismisses the dialog here, so the listener has to.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.home.entity.ShortVideoModel;

/**
 * 发起视频聊天弹框
 *
 *
 */
public class FeeNoticeDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private String nickname;
	private String price;
	private String age;
	private String headUrl;
	CircleImageView imgHead;
	TextView txtNickname;
	TextView priceText;
	TextView ageText;
	private TextView submitButton;
	FeeNoticeListener listener;

	public FeeNoticeDialog(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Leaves age, price, head URL and listener null, so those views keep their layout defaults and
	 * both buttons do nothing.
	 */
	public FeeNoticeDialog(Context context,
			int theme, String nickname) {
		super(context, theme);
		mContext = context;
		this.nickname = nickname;
	}

	public FeeNoticeDialog(Context context,
			int theme, String nickname,String age, String price, String headurl,FeeNoticeListener listener) {
		super(context, theme);
		mContext = context;
		this.nickname = nickname;
		this.age = age;
		this.price = price;
		this.headUrl = headurl;
		this.listener = listener;
	}

	/**
	 * Its prompt text is shown in the price view.
	 */
	public FeeNoticeDialog(Context context,
			int theme, ShortVideoModel bean,FeeNoticeListener listener) {
		super(context, theme);
		mContext = context;
		nickname = bean.nickname;
		age = bean.age;
		price = bean.prompt;
		headUrl = bean.smallheadpho;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_shorevideo_feenotice);
		setCanceledOnTouchOutside(false);
		initView();
	}

	void initView() {
		imgHead = this.findViewById(R.id.img_head);
		txtNickname = this.findViewById(R.id.txt_nickname);
		priceText = this.findViewById(R.id.txt_price);
		ageText = this.findViewById(R.id.txt_age);
		submitButton = this.findViewById(R.id.txt_submit);
		submitButton.setOnClickListener(this);
		this.findViewById(R.id.txt_cancel).setOnClickListener(this);

		// Null or empty values are skipped, so the layout's own text stays.
		if (!StringUtils.isEmpty(nickname)){
			txtNickname.setText(nickname);
		}
		if (!StringUtils.isEmpty(price)){
			priceText.setText(price);
		}
		if (!StringUtils.isEmpty(age)){
			ageText.setText("年龄: "+age);
		}
		if (!StringUtils.isEmpty(headUrl)){
			loadHead(headUrl,imgHead);
		}
		if(submitButton != null) {
			// setCompoundDrawables draws nothing until bounds are set, so the bounds come from the
			// drawable's minimum size; the 42 px left padding moves the icon in from the edge.
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.call_video_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			submitButton.setPadding(42,0,0,0);
			submitButton.setCompoundDrawables(drawable, null, null, null);
		}
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// For a 1080 px wide screen, 1080 * 2 / 3 = 720, plus 120 gives 840 px; the integer
		// division truncates before the addition.
		params.width = (DensityUtils.getScreenWidth(mContext) * 2 / 3)  + 120; //设置dialog的宽度为屏幕宽度的三分之二再加120
		getWindow().setAttributes(params);     //设置生效
	}

	/**
	 * Skips the memory cache and shows head_default until the image arrives; any thrown exception
	 * is only printed.
	 */
	private void loadHead(String headpic, ImageView imageView) {
		try {
			Glide.with(imageView.getContext())
					.load(headpic)
					.placeholder(R.drawable.head_default)
					.priority(Priority.HIGH)
					.dontAnimate()
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.into(imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_submit:
				if (listener != null) {
					listener.onSubmit(this);
				}
				break;
			case R.id.txt_cancel:
				if (listener != null) {
					listener.onCancel(this);
				}
				break;
			case R.id.cb_hint:
				break;
		}
	}

	public interface FeeNoticeListener {
		void onSubmit(Dialog dialog);

		void onCancel(Dialog dialog);
	}
}
