/*
 * Binds the views of an accusation activity layout into the activity's fields and sends clicks on
 * the back image and the right-hand text to its onViewClicked method. The constructor looks up
 * each view in the source by resource id, failing if any is absent or of the wrong type. It keeps
 * the two clickable views so that unbind can later detach their listeners. unbind must run once,
 * after the views are no longer used; it clears every bound field and listener, and a second call
 * throws.
 */
package unnamed;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.AccusationUserActivity;

public class AccusationUserActivityBinding<T extends AccusationUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove this view's click listener
   * after the field is nulled.
   */
  private View viewTopback;

  private View viewRight;

  public AccusationUserActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.spinnerMode = finder.findRequiredViewAsType(source, R.id.spinner_mode, "field 'spinnerMode'", AppCompatSpinner.class);
    target.etMemo = finder.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.ivAccusationpho = finder.findRequiredViewAsType(source, R.id.iv_accusationpho, "field 'ivAccusationpho'", ImageView.class);
    target.tvCentertitle = finder.findRequiredViewAsType(source, R.id.tv_centertitle, "field 'tvCentertitle'", TextView.class);
    // Looked up as a plain View first because it serves both as a typed field and as a click
    // source; castView then checks the type.
    viewTopback = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
    target.ivTopback = finder.castView(viewTopback, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
    viewTopback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    viewRight = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(viewRight, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinnerMode = null;
    target.etMemo = null;
    target.ivAccusationpho = null;
    target.tvCentertitle = null;
    target.ivTopback = null;
    target.tvRight = null;

    viewTopback.setOnClickListener(null);
    viewTopback = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
