/*
 * Binds a support ViewPager, a MagicIndicator, a back ImageView and a right-hand title TextView of
 * MyKnapsack into its fields, each found in source by id and checked by type. unbind nulls them
 * and may be called only once.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.MyKnapsack;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyKnapsackBinding<T extends MyKnapsack> implements Unbinder {
  protected T target;

  public MyKnapsackBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Field names with underscores appear unchanged in the description strings, which show up in
    // the lookup's error if a view is missing.
    target.conver_magic_indicator = finder.findRequiredViewAsType(source, R.id.conver_magic_indicator, "field 'conver_magic_indicator'", MagicIndicator.class);
    target.iv_title_goback = finder.findRequiredViewAsType(source, R.id.iv_title_goback, "field 'iv_title_goback'", ImageView.class);
    target.tv_righttitle = finder.findRequiredViewAsType(source, R.id.tv_righttitle, "field 'tv_righttitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.conver_magic_indicator = null;
    target.iv_title_goback = null;
    target.tv_righttitle = null;

    this.target = null;
  }
}
