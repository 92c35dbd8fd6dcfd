package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A centred dialog with a title, a message and two buttons; each button does what its listener
 * does (closing is left to the listener).
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.CenterDialog);
    }

    /**
     * build must run before the setters, because they look up views in the content it sets.
     */
    public CommonDialog build() {
        setContentView(R.layout.dialog_common);
        return this;
    }

    /**
     * Overrides Dialog.setTitle to fill the layout's title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_content)).setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(R.id.tv_positive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(R.id.tv_negative, text, listener);
    }

    private void setButton(int id, String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}
