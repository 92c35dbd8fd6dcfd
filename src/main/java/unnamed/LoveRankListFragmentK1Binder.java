/*
 * Binds LoveRankListFragmentK1's recyclerView the same way: the constructor throws, naming the
 * field, if the id is missing from source, and unbind nulls the field and target.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.LoveRankListFragmentK1;

public class LoveRankListFragmentK1Binder<T extends LoveRankListFragmentK1> implements Unbinder {
  protected T target;

  public LoveRankListFragmentK1Binder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;

    this.target = null;
  }
}
