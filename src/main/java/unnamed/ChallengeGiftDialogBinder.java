/*
 * Looks up a dialog's content container and confirm button by resource ID, typed as LinearLayout
 * and RoundButton. It stores them on the dialog until unbind nulls them.
 */
package unnamed;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.zego.dialog.ChallengeGiftDialog;

public class ChallengeGiftDialogBinder<T extends ChallengeGiftDialog> implements Unbinder {
  protected T target;

  public ChallengeGiftDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rb_sure = finder.findRequiredViewAsType(source, R.id.rb_sure, "field 'rb_sure'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_content = null;
    target.rb_sure = null;

    // Clearing the reference last makes any later unbind throw, and the binder no longer keeps the
    // dialog reachable.
    this.target = null;
  }
}
