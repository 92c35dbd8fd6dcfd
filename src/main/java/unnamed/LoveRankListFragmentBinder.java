/*
 * Butter Knife binder for LoveRankListFragment: the constructor looks up the required recyclerView
 * in source and stores it on the target, and unbind clears it once.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.LoveRankListFragment;

public class LoveRankListFragmentBinder<T extends LoveRankListFragment> implements Unbinder {
  protected T target;

  public LoveRankListFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;

    this.target = null;
  }
}
