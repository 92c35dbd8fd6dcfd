/*
 * Finds ten view fields of the activity by id in source and sets them once, in the constructor.
 * Three of these views, the example thumbnail, the example play icon and the add button, get a
 * debouncing click listener. All three listeners call target.onViewClicked with the tapped view,
 * so the activity tells them apart by id. The binding keeps these three views so that unbind can
 * remove their listeners after clearing the target's fields.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.personal.ui.activity.AddShortVideoActivity;

/**
 * Binds AddShortVideoActivity's view fields and routes clicks on the example video's picture and
 * play icon and on the add button to target.onViewClicked.
 */
public class AddShortVideoActivityBinding<T extends AddShortVideoActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how unbind detects that it
   * already ran.
   */
  protected T target;

  /** The clickable views, kept so that unbind can remove their listeners. */
  private View ivExamplethumbView;

  private View ivExampleplayView;

  private View facAddshortvideoView;

  public AddShortVideoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.llExample = finder.findRequiredViewAsType(source, R.id.ll_example, "field 'llExample'", LinearLayout.class);
    // Throws when the id is missing, and the error text names both the field and the click method.
    view = finder.findRequiredView(source, R.id.iv_examplethumb, "field 'ivExamplethumb' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView.
    target.ivExamplethumb = finder.castView(view, R.id.iv_examplethumb, "field 'ivExamplethumb'", ImageView.class);
    ivExamplethumbView = view;
    // ButterKnife's debouncing listener lets a tap through only when no other debounced tap is
    // being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets onViewClicked branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exampleplay, "field 'ivExampleplay' and method 'onViewClicked'");
    target.ivExampleplay = finder.castView(view, R.id.iv_exampleplay, "field 'ivExampleplay'", ImageView.class);
    ivExampleplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's view here must be an AlxUrlTextView, or the type check throws.
    target.tvCoverrequire = finder.findRequiredViewAsType(source, R.id.tv_coverrequire, "field 'tvCoverrequire'", AlxUrlTextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvHeat = finder.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.tvCovertitle = finder.findRequiredViewAsType(source, R.id.tv_covertitle, "field 'tvCovertitle'", TextView.class);
    target.rvShortvideo = finder.findRequiredViewAsType(source, R.id.rv_shortvideo, "field 'rvShortvideo'", EasyRecyclerView.class);
    target.ivEmptyvideoorerror = finder.findRequiredViewAsType(source, R.id.iv_emptyvideoorerror, "field 'ivEmptyvideoorerror'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fac_addshortvideo, "field 'facAddshortvideo' and method 'onViewClicked'");
    target.facAddshortvideo = finder.castView(view, R.id.fac_addshortvideo, "field 'facAddshortvideo'", FloatingActionButton.class);
    facAddshortvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /** Clears every bound field, then removes the click listeners. Calling it a second time throws. */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llExample = null;
    target.ivExamplethumb = null;
    target.ivExampleplay = null;
    target.tvCoverrequire = null;
    target.tvCount = null;
    target.tvHeat = null;
    target.tvCovertitle = null;
    target.rvShortvideo = null;
    target.ivEmptyvideoorerror = null;
    target.facAddshortvideo = null;

    // The kept view references are used here because the target's fields have just been cleared.
    ivExamplethumbView.setOnClickListener(null);
    ivExamplethumbView = null;
    ivExampleplayView.setOnClickListener(null);
    ivExampleplayView = null;
    facAddshortvideoView.setOnClickListener(null);
    facAddshortvideoView = null;

    this.target = null;
  }
}
