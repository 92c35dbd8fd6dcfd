/*
 * Shows a centered prompt dialog at 80% of the screen width with a commit button and a prompt text
 * that can open a link. onCreate sizes and dims the window, then initView binds the views and, if
 * a link URL is set, makes the prompt text open it through UrlRouter, and then the commit button
 * is wired. Because linkUrl is read only once in onCreate, setLinkUrl must be called before the
 * dialog is first shown. The listener is read at click time, so setCommitListener may come later.
 * While no listener is set, the commit button neither dismisses nor calls anything.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.AlxUrlTextView;

public class PortraitSpecDialog extends Dialog {
    private RoundButton rbCommit;
    private OnCommitListener commitListener;

    public PortraitSpecDialog(@NonNull Context context) {
        super(context);
    }

    public PortraitSpecDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected PortraitSpecDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private TextView coverPrompt;
    private AlxUrlTextView contentView;
    private String linkUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_portraitspecificationpromptdialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width follows the screen's pixel width, for example 1080 px gives (int)(1080 * 0.8)
        // = 864 px, while the height follows the content.
        lp.width = (int) (dm.widthPixels * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 1.0f; // 透明度
        // Darkens what is behind the dialog to 60%, while the dialog itself stays fully opaque
        // through the alpha above.
        lp.dimAmount = 0.6f;// 设置遮罩层的透明度
        lp.gravity = Gravity.CENTER;// 对话框的显示位置：居中
        dialogWindow.setAttributes(lp);
        // A touch outside the dialog dismisses it without calling the commit listener.
        setCanceledOnTouchOutside(true);
        initView();
        setupCommitButton();
    }

    public void setCommitListener(OnCommitListener listener) {
        this.commitListener = listener;
    }
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    private void setupCommitButton() {
        rbCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    // The dialog is dismissed before the callback runs, so onCommit can open other
                    // screens without this dialog staying on top.
                    PortraitSpecDialog.this.dismiss();
                    commitListener.onCommit();
                }
            }
        });
    }

    private void initView() {
        rbCommit = findViewById(R.id.rb_commit);
        coverPrompt = findViewById(R.id.tv_coverprompt);
        contentView = findViewById(R.id.txt_content);
        // If linkUrl is empty by StringUtils.isEmpty, the prompt text gets no click handler and
        // tapping it does nothing.
        if (!StringUtils.isEmpty(linkUrl)){
            coverPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link opens with the dialog's own context.
                    UrlRouter.openUrl(linkUrl,getContext());
                }
            });
        }
    }

    /**
     * 提交回调接口
     */
    public interface OnCommitListener {
        void onCommit();
    }
}
