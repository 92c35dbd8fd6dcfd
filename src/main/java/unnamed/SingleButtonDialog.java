/*
 * Shows a modal dialog with a title, a subtitle and one button, and reports the button tap to a
 * confirm listener. The chained setters for button text, button color and subtitle hiding are read
 * only by initView during onCreate. They take effect only when called before the dialog is first
 * shown. The button does not close the dialog; the listener receives the dialog and decides.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView submitView;

    public interface OnConfirmListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private static SingleButtonDialog instance;
    private OnConfirmListener confirmListener;
    private String title;
    private String subTitle;
    private String buttonText;
    private TextView titleView;
    private TextView subTitleView;
    private String buttonColor;
    /**
     * False from creation until the dialog stops.
     */
    public boolean stopped = false;
    boolean hideSubTitle = false;

    /**
     * This constructor leaves title, subtitle and listener null, so both texts show empty and a
     * button tap does nothing.
     */
    public SingleButtonDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SingleButtonDialog(Context context, int themeResId, String title, String subTitle, OnConfirmListener confirmListener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.subTitle = subTitle;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_single_button);
        setCanceledOnTouchOutside(false);

        stopped = false;
        initView();
    }

    public SingleButtonDialog setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    public SingleButtonDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public SingleButtonDialog setHideSubTitle(boolean hideSubTitle) {
        this.hideSubTitle = hideSubTitle;
        return this;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.txt_title);
        subTitleView = (TextView) findViewById(R.id.txt_sub_title);
        submitView = (TextView) findViewById(R.id.submit);

        // The subtitle text is set even when it is then hidden. GONE also removes the subtitle's
        // space from the layout.
        subTitleView.setText(subTitle);
        if (hideSubTitle) {
            subTitleView.setVisibility(View.GONE);
        }
        submitView.setOnClickListener(this);


        // Outside touches do not cancel the dialog; closing is left to the listener.
        setCanceledOnTouchOutside(false);

        titleView.setText(title);
        if (!TextUtils.isEmpty(buttonText)) {
            submitView.setText(buttonText);
        }

        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // an unrecognised string, which would abort view setup.
        if (!TextUtils.isEmpty(buttonColor)) {
            submitView.setTextColor(Color.parseColor(buttonColor));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (confirmListener != null) {
                    // The flag is always true here, since this is the only button.
                    confirmListener.onClick(this, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Together with the reset in onCreate, this lets callers poll stopped to learn whether the
        // dialog has been stopped.
        stopped = true;
    }
}
