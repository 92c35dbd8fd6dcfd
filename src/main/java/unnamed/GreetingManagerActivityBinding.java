/*
 * Looks up a text view and an EasyRecyclerView in source by resource id and stores them in the
 * target's fields; unbind clears both fields and the target reference and may run only once.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.GreetingManagerActivity;

public class GreetingManagerActivityBinding<T extends GreetingManagerActivity> implements Unbinder {
  protected T target;

  public GreetingManagerActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.txtGreetTotal = finder.findRequiredViewAsType(source, R.id.txt_greet_total, "field 'txtGreetTotal'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtGreetTotal = null;
    target.recyclerView = null;

    this.target = null;
  }
}
