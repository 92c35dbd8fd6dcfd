/*
 * Binds three display views of a dialog and wires its confirm button to the dialog's onViewClick
 * method. Binders that only bind fields have nothing else to undo, but this one keeps the button
 * in rbSureView. That lets unbind remove the click listener as well as null the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.FansPropBagDialog;

public class FansPropBagDialogBinder<T extends FansPropBagDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener, because the button is not stored as a field of
   * the dialog.
   */
  private View rbSureView;

  public FansPropBagDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.tv_gif = finder.findRequiredViewAsType(source, R.id.tv_gif, "field 'tv_gif'", TextView.class);
    target.tv_describe = finder.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_sure, "method 'onViewClick'");
    rbSureView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so rapid
    // taps reach onViewClick once, with the clicked view passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_gif = null;
    target.tv_gif = null;
    target.tv_describe = null;

    rbSureView.setOnClickListener(null);
    rbSureView = null;

    this.target = null;
  }
}
