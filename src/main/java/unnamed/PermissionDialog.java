/*
 * Shows a centered permission prompt with an icon, a message, two rounded buttons and a close
 * image. Callers store text, icon and listeners through the setters and then show the dialog.
 * onCreate sizes the window, inflates the layout, finds the views, copies the stored values into
 * them and wires the clicks. The values are copied only in onCreate, so setters called after the
 * first show do not change what is displayed. Each click dismisses the dialog and then calls its
 * listener, but only when that listener is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class PermissionDialog extends Dialog {
    private OpenPmListener openPmListener;
    private HowToOpenListener howToOpenListener;
    private CloseListener closeListener;

    private int iconRes;
    private String message;
    private String openPmText;
    private String howToOpenText;

    private RoundButton openPmButton;
    private RoundButton howToOpenButton;
    private ImageView close;
    private ImageView pmTypeIcon;
    private TextView pmTypeText;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected PermissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 获取对话框当前的参值
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕宽、高用
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕宽、高
        // With a transparent window background, the layout's own background sets the visible
        // shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lp.dimAmount = 0.2f;
        // On a 1080 px wide screen this gives 648 px; the cast drops any fraction.
        lp.width = (int) (dm.widthPixels * 0.6); // 宽度设置为屏幕宽度的60%
        lp.alpha = 1.0f;
        // Replaces the 0.2 set above, so the content behind is dimmed at 0.6.
        lp.dimAmount = 0.6f;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.dialog_permission);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        bindListeners();
    }

    /**
     * A null text keeps the earlier or layout text, but the listener is always replaced, even by
     * null.
     */
    public void setOpenPm(String text, OpenPmListener listener) {
        if (text != null) {
            openPmText = text;
        }

        openPmListener = listener;
    }

    public void setHowToOpen(String text, HowToOpenListener listener) {
        if (text != null) {
            howToOpenText = text;
        }
        howToOpenListener = listener;
    }

    public void setOnClose(CloseListener listener) {
        closeListener = listener;
    }

    private void bindListeners() {
        openPmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored and the dialog stays open.
                if (openPmListener != null) {
                    PermissionDialog.this.dismiss();

                    openPmListener.onOpenPm();
                }
            }
        });

        howToOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (howToOpenListener != null) {
                    PermissionDialog.this.dismiss();

                    howToOpenListener.onHowToOpen();
                }
            }
        });

        // Outside touches do not cancel this dialog, and without a close listener tapping this
        // image neither dismisses it nor calls anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    PermissionDialog.this.dismiss();

                    closeListener.onClose();
                }
            }
        });
    }

    private void initData() {
        if (openPmText != null) {
            openPmButton.setText(openPmText);
        }

        if (howToOpenText != null) {
            howToOpenButton.setText(howToOpenText);
        }

        if (message != null) {
            pmTypeText.setText(message);
        }

        // 0 means no icon was set, so the layout's own image stays.
        if (iconRes != 0) {
            pmTypeIcon.setImageResource(iconRes);
        }

    }

    private void initView() {
        openPmButton = this.findViewById(R.id.rb_openpm);
        howToOpenButton = this.findViewById(R.id.rb_howtoopen);
        close = this.findViewById(R.id.iv_close);
        pmTypeIcon = this.findViewById(R.id.iv_pmtype);
        pmTypeText = this.findViewById(R.id.tv_pmtype);
    }

    /**
     * Takes a drawable resource id and must be set before the first show.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public interface OpenPmListener {
        void onOpenPm();
    }

    public interface HowToOpenListener {
        void onHowToOpen();
    }

    public interface CloseListener {
        void onClose();
    }
}
