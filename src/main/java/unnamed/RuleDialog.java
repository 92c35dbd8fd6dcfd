/*
 * Shows a cancelable rule dialog with a title, an HTML body and a dismiss button. The constructor
 * inflates the layout and fills the views at once, while onCreate only attaches the inflated view
 * at three quarters of the screen width. Links in the HTML are rewritten so that a tap opens
 * through UrlRouter and is logged.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class RuleDialog extends Dialog {

    private Context context;
    private int width;
    private View view;

    private TextView tvTitle;
    private TextView tvContent;
    private RoundButton btnKnow;


    public RuleDialog(@NonNull Context context, String title, String content, boolean contentCenter) {
        super(context, R.style.CenterDialog);
        this.context = context;
        // Computed once, e.g. a 1080 px screen gives (int)(1080 * 0.75) = 810 px.
        width = (int) (DensityUtils.getScreenWidth(this.context) * 0.75);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Inflated with no parent, so onCreate has to supply the layout params.
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_rule,null);
        initViews(context, title, content, contentCenter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WRAP_CONTENT height lets the dialog size to its text at a fixed width; the 20 dp bottom
        // margin is converted to pixels first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT,0);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = DensityUtils.dipToPx(getContext(),20);
        setContentView(view, params);
    }

    /**
     * Runs from the constructor, before onCreate, so views are looked up on the inflated view and
     * not through the dialog.
     */
    void initViews(Context context, String title, String content, boolean contentCenter) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnKnow = (RoundButton) view.findViewById(R.id.button_iknow);

        tvTitle.setText(title);
        tvContent.setText(buildLinkedText(context, content));
        if (contentCenter) {
            tvContent.setGravity(Gravity.CENTER);
        } else {
            tvContent.setGravity(Gravity.LEFT);
        }
        // Without LinkMovementMethod, the ClickableSpans from buildLinkedText would not receive
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the TextView's own long-press
                // handling does not run.
                return true;
            }
        });

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private CharSequence buildLinkedText(final Context context, String content) {
        Spanned spanned = Html.fromHtml(content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        // getSpans returns an array separate from ssb, so bindUrlSpan can remove and add spans
        // inside this loop; content with no links comes back unchanged.
        URLSpan[] urlSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan oldSpan: urlSpans) {
            bindUrlSpan(context, ssb, oldSpan);
        }
        return ssb;
    }

    private void bindUrlSpan(final Context context, SpannableStringBuilder ssb, final URLSpan span) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        // The ClickableSpan takes the URLSpan's place, so that a tap goes through UrlRouter.
        ssb.removeSpan(span);
        // The new span covers the same range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlRouter.open(span.getURL(), context);
                LogUtil.log("URL-click:" + span.getURL());
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
