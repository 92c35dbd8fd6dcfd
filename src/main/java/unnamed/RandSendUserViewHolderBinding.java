/*
 * Fills a RandSendUserViewHolder's avatar, selection CheckBox, nickname text and item
 * RelativeLayout from views found in source by id. No listeners are set, so unbind only nulls
 * those four fields and the target reference.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.RandSendUserActivityK1;
import com.mm.michat.home.ui.widget.RoundImageView;

public class RandSendUserViewHolderBinding<T extends RandSendUserActivityK1.RandSendUserViewHolder> implements Unbinder {
  protected T target;

  public RandSendUserViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rivHeadpho = finder.findRequiredViewAsType(source, R.id.riv_headpho, "field 'rivHeadpho'", RoundImageView.class);
    // Throws if cb_isselected is absent or is not a CheckBox, before rlItem is looked up.
    target.cbIsselected = finder.findRequiredViewAsType(source, R.id.cb_isselected, "field 'cbIsselected'", CheckBox.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.rlItem = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeat unbind calls throw, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivHeadpho = null;
    target.cbIsselected = null;
    target.tvNickname = null;
    target.rlItem = null;

    this.target = null;
  }
}
