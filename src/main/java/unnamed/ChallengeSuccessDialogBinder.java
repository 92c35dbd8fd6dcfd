/*
 * Attaches a dialog's checkpoint text view and close image by resource ID. On unbind it nulls both
 * fields and the dialog reference.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.ChallengeSuccessDialog;

public class ChallengeSuccessDialogBinder<T extends ChallengeSuccessDialog> implements Unbinder {
  protected T target;

  public ChallengeSuccessDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the ID or holds a different widget type, so
    // the fields are not left null after construction.
    target.tv_checkpoint = finder.findRequiredViewAsType(source, R.id.tv_checkpoint, "field 'tv_checkpoint'", TextView.class);
    target.iv_close = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_checkpoint = null;
    target.iv_close = null;

    this.target = null;
  }
}
