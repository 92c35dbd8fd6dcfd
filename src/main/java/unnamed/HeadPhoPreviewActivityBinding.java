/*
 * Binds a page-label RoundButton, a back ImageView and a HackyViewPager of the target to views in
 * source. A click on the back view is forwarded to the target's no-argument onViewClicked. unbind
 * clears all three fields and the back view's listener, and it may run only once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;
import com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity;

public class HeadPhoPreviewActivityBinding<T extends HeadPhoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.ivTopback is nulled.
   */
  private View ivTopbackView;

  public HeadPhoPreviewActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPager = finder.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", RoundButton.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
    target.ivTopback = finder.castView(view, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
    ivTopbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // No view is passed, since this is the only clickable binding here.
        target.onViewClicked();
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPager = null;
    target.ivTopback = null;
    target.viewPager = null;

    ivTopbackView.setOnClickListener(null);
    ivTopbackView = null;

    this.target = null;
  }
}
