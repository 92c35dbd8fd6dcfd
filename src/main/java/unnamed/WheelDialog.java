/*
 * Builds its whole layout in code in the constructor: a vertical root holding a row with cancel on
 * the left and submit on the right, a line one pixel high, and a wheel filling the rest of the
 * height. Both buttons only dismiss the dialog. The setters restyle these views or the window, and
 * setLineColor builds on the last divider config it was given.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A picker dialog: a top row with cancel and submit over a line, and the wheel below it.
 * ChatConstants.createWheelDialog gives it the app's colours and size.
 */
public class WheelDialog extends Dialog {

    private final LinearLayout root;
    private final TextView cancelView;
    private final TextView submitView;
    private final View topLine;
    private final WheelView wheelView;
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        cancelView = new TextView(context);
        cancelView.setText(R.string.cancel);
        submitView = new TextView(context);
        submitView.setText(R.string.confirm);
        // Width 0 with weight 1 gives cancel all the spare width, which pushes submit to the right
        // end of the row.
        top.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submitView);
        root.addView(top);
        topLine = new View(context);
        root.addView(topLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheelView = new WheelView(context);
        // Height 0 with weight 1 gives the wheel whatever height is left after the top row and the
        // line.
        root.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        submitView.setOnClickListener(close);
        setContentView(root);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
        wheelView.setDividerConfig(config);
    }

    public void setLineColor(int color) {
        // Sets the colour on the config kept from setDividerConfig, or on the default one when
        // none was set, rather than on a new config.
        wheelView.setDividerConfig(dividerConfig.setColor(color));
    }

    public void setTextColor(int color) {
        cancelView.setTextColor(color);
        submitView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setPadding(int padding) {
        root.setPadding(padding, padding, padding, padding);
    }

    public void setSize(int width, int height) {
        // Reads the window's current attributes and writes them back, so only width and height
        // change. Values are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
    }
}
