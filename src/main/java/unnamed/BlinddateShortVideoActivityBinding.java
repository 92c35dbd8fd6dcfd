/*
 * Finds six views of a short-video activity layout by resource id and stores each in the matching
 * field of the target activity. No click listeners are attached, so unbind only has to null those
 * fields and drop its reference to the target. Each lookup fails if the view is missing or of the
 * wrong type, so the layout must contain all six ids.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.BlinddateShortVideoActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BlinddateShortVideoActivityBinding<T extends BlinddateShortVideoActivity> implements Unbinder {
  protected T target;

  public BlinddateShortVideoActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.videoMagicIndicator = finder.findRequiredViewAsType(source, R.id.video_magic_indicator, "field 'videoMagicIndicator'", MagicIndicator.class);
    target.flShortvideocontent = finder.findRequiredViewAsType(source, R.id.fl_shortvideocontent, "field 'flShortvideocontent'", FrameLayout.class);
    target.rltitleBar = finder.findRequiredViewAsType(source, R.id.rltitlebar, "field 'rltitleBar'", RelativeLayout.class);
    target.iv_back1 = finder.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the guard makes a second call fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatusbg = null;
    target.viewPager = null;
    target.videoMagicIndicator = null;
    target.flShortvideocontent = null;
    target.rltitleBar = null;
      target.iv_back1 = null;

    this.target = null;
  }
}
