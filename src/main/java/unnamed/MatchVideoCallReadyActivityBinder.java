/*
 * Connects MatchVideoCallReadyActivity to its layout with Butter Knife. The constructor resolves
 * every required view from source and stores each on a target field. For six views it also
 * installs a debouncing click listener that forwards the tapped View to target.onViewClicked, and
 * keeps those six views in private fields because unbind needs them again. unbind may run only
 * once: it nulls every target field, detaches the six listeners, then drops target, so a second
 * call throws. Any view id missing from the layout, or of the wrong type, makes the constructor
 * throw.
 */
package unnamed;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.call.ui.activity.MatchVideoCallReadyActivity;
import com.mm.michat.call.ui.widget.RadarScanView;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.common.widget.marqueen.SimpleMarqueeView;

/**
 * The activity lives in another package, so every bound field and onViewClicked must be public for
 * these assignments and calls to compile.
 */
public class MatchVideoCallReadyActivityBinder<T extends MatchVideoCallReadyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; target.ivTopback holds the same View object.
   */
  private View ivTopbackView;

  private View ivToprulesView;

  private View tvBeginView;

  private View tvCancelView;

  private View tvCancelbatingcallView;

  private View tvAcceptbatingcallView;

  public MatchVideoCallReadyActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent, and the quoted
    // description names the field in that message.
    target.radarscanview = finder.findRequiredViewAsType(source, R.id.radarscanview, "field 'radarscanview'", RadarScanView.class);
    target.centeroppositehead = finder.findRequiredViewAsType(source, R.id.centeroppositehead, "field 'centeroppositehead'", CircleImageView.class);
    target.tvOppositenickname = finder.findRequiredViewAsType(source, R.id.tv_oppositenickname, "field 'tvOppositenickname'", AppCompatTextView.class);
    target.ivMatchsuccesslove = finder.findRequiredViewAsType(source, R.id.iv_matchsuccesslove, "field 'ivMatchsuccesslove'", AppCompatImageView.class);
    target.ivMatchsuccesstitle = finder.findRequiredViewAsType(source, R.id.iv_matchsuccesstitle, "field 'ivMatchsuccesstitle'", AppCompatImageView.class);
    target.centerselfhead = finder.findRequiredViewAsType(source, R.id.centerselfhead, "field 'centerselfhead'", CircleImageView.class);
    target.tvSelfnickname = finder.findRequiredViewAsType(source, R.id.tv_selfnickname, "field 'tvSelfnickname'", AppCompatTextView.class);
    target.layoutBgradar = finder.findRequiredViewAsType(source, R.id.layout_bgradar, "field 'layoutBgradar'", ConstraintLayout.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", AppCompatImageView.class);
    target.tvCentertitle = finder.findRequiredViewAsType(source, R.id.tv_centertitle, "field 'tvCentertitle'", AppCompatTextView.class);
    // Clickable views are found untyped first, so the same View can be cast for the field,
    // remembered for unbind and given a listener; the description names both uses, so a missing id
    // reports both.
    View view = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatTextView.
    target.ivTopback = finder.castView(view, R.id.iv_topback, "field 'ivTopback'", AppCompatTextView.class);
    ivTopbackView = view;
    // The anonymous listener captures target, so while it is attached the view keeps the activity
    // reachable; unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views call the same onViewClicked, so the activity has to tell them
        // apart from the clicked View.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toprules, "field 'ivToprules' and method 'onViewClicked'");
    target.ivToprules = finder.castView(view, R.id.iv_toprules, "field 'ivToprules'", AppCompatTextView.class);
    ivToprulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitlebar = finder.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.smvPrompt = finder.findRequiredViewAsType(source, R.id.smv_prompt, "field 'smvPrompt'", SimpleMarqueeView.class);
    // laoutPrompt is bound under that exact spelling; renaming the activity field means changing
    // it here too.
    target.laoutPrompt = finder.findRequiredViewAsType(source, R.id.laout_prompt, "field 'laoutPrompt'", RelativeLayout.class);
    target.ivLadyhint = finder.findRequiredViewAsType(source, R.id.iv_ladyhint, "field 'ivLadyhint'", AppCompatImageView.class);
    // tvEarningshintbottom is a SimpleMarqueeView, while tvEarningshinttop below is an
    // AlxUrlTextView, so each activity field's declared type must accept these classes.
    target.tvEarningshintbottom = finder.findRequiredViewAsType(source, R.id.tv_earningshintbottom, "field 'tvEarningshintbottom'", SimpleMarqueeView.class);
    // A DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts after the first tap.
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'", AppCompatTextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBeginandcancel = finder.findRequiredViewAsType(source, R.id.layout_beginandcancel, "field 'layoutBeginandcancel'", LinearLayout.class);
    // The local view variable is reassigned for each lookup, so each clickable view needs its own
    // private field to be reachable in unbind.
    view = finder.findRequiredView(source, R.id.tv_cancelbatingcall, "field 'tvCancelbatingcall' and method 'onViewClicked'");
    target.tvCancelbatingcall = finder.castView(view, R.id.tv_cancelbatingcall, "field 'tvCancelbatingcall'", AppCompatTextView.class);
    tvCancelbatingcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acceptbatingcall, "field 'tvAcceptbatingcall' and method 'onViewClicked'");
    target.tvAcceptbatingcall = finder.castView(view, R.id.tv_acceptbatingcall, "field 'tvAcceptbatingcall'", AppCompatTextView.class);
    tvAcceptbatingcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBatingcall = finder.findRequiredViewAsType(source, R.id.layout_batingcall, "field 'layoutBatingcall'", LinearLayout.class);
    target.layoutButtoncontrol = finder.findRequiredViewAsType(source, R.id.layout_buttoncontrol, "field 'layoutButtoncontrol'", RelativeLayout.class);
    target.tvEarningshinttop = finder.findRequiredViewAsType(source, R.id.tv_earningshinttop, "field 'tvEarningshinttop'", AlxUrlTextView.class);
    target.ivHeadimage = finder.findRequiredViewAsType(source, R.id.iv_headimage, "field 'ivHeadimage'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.tvMemotext = finder.findRequiredViewAsType(source, R.id.tv_memotext, "field 'tvMemotext'", AppCompatTextView.class);
    target.layoutDatingsuccess = finder.findRequiredViewAsType(source, R.id.layout_datingsuccess, "field 'layoutDatingsuccess'", LinearLayout.class);
    target.layoutSpeeddating = finder.findRequiredViewAsType(source, R.id.layout_speeddating, "field 'layoutSpeeddating'", ConstraintLayout.class);
    // The three head image and layout pairs are plain lookups with no listeners, so unbind only
    // nulls them.
    target.ivHead1 = finder.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", CircleImageView.class);
    target.layoutHead1 = finder.findRequiredViewAsType(source, R.id.layout_head1, "field 'layoutHead1'", RelativeLayout.class);
    target.ivHead2 = finder.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", CircleImageView.class);
    target.layoutHead2 = finder.findRequiredViewAsType(source, R.id.layout_head2, "field 'layoutHead2'", RelativeLayout.class);
    target.ivHead3 = finder.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", CircleImageView.class);
    target.layoutHead3 = finder.findRequiredViewAsType(source, R.id.layout_head3, "field 'layoutHead3'", RelativeLayout.class);
  }

  /**
   * After this call, the listeners installed here no longer reach the activity and its view fields
   * are empty.
   */
  @Override public void unbind() {
    T target = this.target;
    // A repeated call throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields releases the views from the activity; activity code that reads them after
    // unbind gets null.
    target.radarscanview = null;
    target.centeroppositehead = null;
    target.tvOppositenickname = null;
    target.ivMatchsuccesslove = null;
    target.ivMatchsuccesstitle = null;
    target.centerselfhead = null;
    target.tvSelfnickname = null;
    target.layoutBgradar = null;
    target.ivStatusbg = null;
    target.tvCentertitle = null;
    target.ivTopback = null;
    target.ivToprules = null;
    target.rlTitlebar = null;
    target.smvPrompt = null;
    target.laoutPrompt = null;
    target.ivLadyhint = null;
    target.tvEarningshintbottom = null;
    target.tvBegin = null;
    target.tvCancel = null;
    target.layoutBeginandcancel = null;
    target.tvCancelbatingcall = null;
    target.tvAcceptbatingcall = null;
    target.layoutBatingcall = null;
    target.layoutButtoncontrol = null;
    target.tvEarningshinttop = null;
    target.ivHeadimage = null;
    target.tvNickname = null;
    target.tvMemotext = null;
    target.layoutDatingsuccess = null;
    target.layoutSpeeddating = null;
    target.ivHead1 = null;
    target.layoutHead1 = null;
    target.ivHead2 = null;
    target.layoutHead2 = null;
    target.ivHead3 = null;
    target.layoutHead3 = null;

    // Listeners are removed through the saved views, because the target fields are already null at
    // this point.
    ivTopbackView.setOnClickListener(null);
    ivTopbackView = null;
    ivToprulesView.setOnClickListener(null);
    ivToprulesView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCancelbatingcallView.setOnClickListener(null);
    tvCancelbatingcallView = null;
    tvAcceptbatingcallView.setOnClickListener(null);
    tvAcceptbatingcallView = null;

    // Cleared last, so the null check above catches repeat calls.
    this.target = null;
  }
}
