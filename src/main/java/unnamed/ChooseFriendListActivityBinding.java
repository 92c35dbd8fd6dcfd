/*
 * Binds the title text, pager and tab layout of a friend-chooser activity into its fields and
 * sends clicks on the title back view to onViewClick. The back view is only a click source and is
 * not stored on the target, so this binding keeps it itself in order to detach the listener in
 * unbind. After unbind the target reference is null and any further unbind throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.ChooseFriendListActivity;

public class ChooseFriendListActivityBinding<T extends ChooseFriendListActivity> implements Unbinder {
  protected T target;

  private View viewTitleGoback;

  public ChooseFriendListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    // Rapid repeated taps are debounced by the listener before onViewClick is called.
    viewTitleGoback = finder.findRequiredView(source, R.id.iv_title_goback, "method 'onViewClick'");
    viewTitleGoback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.viewPager = null;
    target.commonTabLayout = null;

    viewTitleGoback.setOnClickListener(null);
    viewTitleGoback = null;        this.target = null;
  }
}
