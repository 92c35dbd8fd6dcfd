/*
 * Turns a list of prompt strings into centred, single-line TextViews that all look the same.
 * setData replaces the list, and each getMarqueeViews call builds a new set of views from the
 * current list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one line of text for each prompt that a SimpleMarqueeView rolls through.
 */
public class PromptMarqueeFactory {

    private final Context context;
    /**
     * Starts empty, so getMarqueeViews called before setData returns an empty list. setData keeps
     * the caller's list reference, so later edits to that list show up in the next build.
     */
    private List<String> data = new ArrayList<>();

    public PromptMarqueeFactory(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<View> getMarqueeViews() {
        List<View> views = new ArrayList<>();
        for (String text : data) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            view.setTextColor(context.getResources().getColor(R.color.TextColorPrimary));
            views.add(view);
        }
        return views;
    }
}
