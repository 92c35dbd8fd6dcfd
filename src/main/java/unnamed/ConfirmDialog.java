package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * Dialog with a title, a content text and two buttons, cancel and confirm; a tap hands the dialog
 * and which button to the listener, which decides whether to close it. Texts and colours are set
 * before the dialog is shown.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnButtonClickListener listener;
    private String title;
    private String confirmText;
    private String cancelText;
    private String confirmTextColor;
    private String cancelTextColor;

    /**
     * theme is a style resource id.
     */
    public ConfirmDialog(Context context, int theme, String content, OnButtonClickListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    /** The re-upload question has to be answered: neither back nor a tap outside closes it. */
    public ConfirmDialog reuploadStyle() {
        setCancelable(false);
        return this;
    }

    /** The leave question: back closes it and stays, a tap outside does nothing. */
    public ConfirmDialog exitStyle() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * The setters only store values. onCreate reads them once when the dialog is first shown, so
     * later calls do not change what it shows.
     */
    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setConfirmTextColor(String color) {
        this.confirmTextColor = color;
        return this;
    }

    public ConfirmDialog setCancelTextColor(String color) {
        this.cancelTextColor = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(title);
        // With no title, the title view is hidden.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.txt_content)).setText(content);
        setButton((TextView) findViewById(R.id.btn_confirm), confirmText, confirmTextColor);
        setButton((TextView) findViewById(R.id.btn_cancel), cancelText, cancelTextColor);
    }

    private void setButton(TextView button, String text, String color) {
        // Empty text or an empty colour keeps the layout's own.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        if (!TextUtils.isEmpty(color)) {
            // parseColor takes forms like "#RRGGBB" or "#AARRGGBB". Anything else throws
            // IllegalArgumentException.
            button.setTextColor(Color.parseColor(color));
        }
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any button other than confirm counts as cancel. The dialog stays open unless the
            // listener dismisses it.
            listener.onClick(this, v.getId() == R.id.btn_confirm);
        }
    }
}
