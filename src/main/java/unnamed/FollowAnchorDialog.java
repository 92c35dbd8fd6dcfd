/*
 * Shows a bottom-anchored sheet with an anchor's head image, a name and a confirm button, and
 * reports the confirm tap to a listener. The constructor only stores the name and head value.
 * onCreate inflates the layout and styles the window, then initView binds the views and fills
 * them, so those values must be given before the dialog is first shown. The listener can be
 * registered any time before the tap, because onClick reads it only then.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class FollowAnchorDialog  extends Dialog implements View.OnClickListener {

    private Context mContext;
    private CircleImageView cir_head;
    private TextView tv_name;
    private RoundButton rb_sure;

    private String anchor_head;
    private String name;
    private OnFollowClickListener listener;

    public interface OnFollowClickListener {
        void onFollowClick();
    }

    public FollowAnchorDialog(Context context, int theme, String name, String anchor_head) {
        super(context, theme);
        this.mContext = context;
        this.name = name;
        this.anchor_head = anchor_head;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_follow_anchor, null));
        Window window = getWindow();
        if(window != null) {
            // Zeroing the decor padding lets the content reach the window edges, so the
            // match-parent width spans the full display.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, height fitted to content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomDialog_Animation;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        cir_head = findViewById(R.id.cir_head);
        tv_name = findViewById(R.id.tv_name);
        rb_sure = findViewById(R.id.rb_sure);
        HeadImageLoader.loadHead(anchor_head, cir_head);
        // An empty or null name keeps whatever text the layout already provides.
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        rb_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click closes the dialog first. Only the confirm button then notifies the listener,
        // and with no listener set the tap just closes the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.rb_sure:
                if (listener != null) {
                    listener.onFollowClick();
                }
                break;
            default:
                break;
        }
    }

    public void setFollowClickListener(OnFollowClickListener listener) {
        this.listener = listener;
    }
}
