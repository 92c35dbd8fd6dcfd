/*
 * Sets the player activity's videolist field to the EasyRecyclerView with id shortvideolist when
 * built, and nulls it on unbind, which may run only once.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.ShortVideoPlayerActivity;

/**
 * Binds the player activity's view field.
 */
public class ShortVideoPlayerActivityBinding<T extends ShortVideoPlayerActivity> implements Unbinder {
  protected T target;

  public ShortVideoPlayerActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id here is shortvideolist, not the recyclerView id the list screen's binding uses,
    // though both fill a field named videolist.
    target.videolist = finder.findRequiredViewAsType(source, R.id.shortvideolist, "field 'videolist'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videolist = null;

    this.target = null;
  }
}
