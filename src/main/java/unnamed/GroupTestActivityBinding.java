/*
 * Binds eight SuperTextView buttons and eleven EditText fields of the target to views found in
 * source by id, and routes a click on any of the eight buttons to the target's one onViewClicked
 * method, passing the clicked view so it can tell the buttons apart. The constructor fills the
 * target fields and keeps each button view in a private field. unbind nulls the target fields,
 * then uses those kept views to remove the click listeners. Bindings are one-shot, so a second
 * unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.GroupTestActivity;

public class GroupTestActivityBinding<T extends GroupTestActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are cleared.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds a button found below, so unbind can still reach it
   * to detach its listener after the target's own field is nulled.
   */
  private View stvCreategroupView;

  private View stvExitgroupView;

  private View stvDeletegroupView;

  private View stvJoingroupView;

  private View stvInvitegroupView;

  private View stvSendgroupmessageView;

  private View stvTichugroupView;

  private View stvGetmessageView;

  public GroupTestActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each button: found as a plain View, then cast, kept and given a listener.
    View view;
    // findRequiredView throws when the id is absent from source, and this description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.stv_creategroup, "field 'stvCreategroup' and method 'onViewClicked'");
    // castView throws if the found view is not a SuperTextView, so a mismatched widget type fails
    // at bind time.
    target.stvCreategroup = finder.castView(view, R.id.stv_creategroup, "field 'stvCreategroup'", SuperTextView.class);
    stvCreategroupView = view;
    // The listener captures target; a DebouncingOnClickListener drops further clicks that arrive
    // before it re-enables on a later main-thread pass, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so the single handler can branch on which button it was.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_exitgroup, "field 'stvExitgroup' and method 'onViewClicked'");
    target.stvExitgroup = finder.castView(view, R.id.stv_exitgroup, "field 'stvExitgroup'", SuperTextView.class);
    stvExitgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_deletegroup, "field 'stvDeletegroup' and method 'onViewClicked'");
    target.stvDeletegroup = finder.castView(view, R.id.stv_deletegroup, "field 'stvDeletegroup'", SuperTextView.class);
    stvDeletegroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields with no listener are found and typed in one call and need no kept View.
    target.editGroupid = finder.findRequiredViewAsType(source, R.id.edit_groupid, "field 'editGroupid'", EditText.class);
    view = finder.findRequiredView(source, R.id.stv_joingroup, "field 'stvJoingroup' and method 'onViewClicked'");
    target.stvJoingroup = finder.castView(view, R.id.stv_joingroup, "field 'stvJoingroup'", SuperTextView.class);
    stvJoingroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editGroupmessage = finder.findRequiredViewAsType(source, R.id.edit_groupmessage, "field 'editGroupmessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.stv_sendgroupmessage, "field 'stvSendgroupmessage' and method 'onViewClicked'");
    target.stvSendgroupmessage = finder.castView(view, R.id.stv_sendgroupmessage, "field 'stvSendgroupmessage'", SuperTextView.class);
    stvSendgroupmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editInvitegroup = finder.findRequiredViewAsType(source, R.id.edit_invitegroup, "field 'editInvitegroup'", EditText.class);
    view = finder.findRequiredView(source, R.id.stv_invitegroup, "field 'stvInvitegroup' and method 'onViewClicked'");
    target.stvInvitegroup = finder.castView(view, R.id.stv_invitegroup, "field 'stvInvitegroup'", SuperTextView.class);
    stvInvitegroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five edit fields have no click handler, so none is stored privately.
    target.editCreatgroupid = finder.findRequiredViewAsType(source, R.id.edit_creatgroupid, "field 'editCreatgroupid'", EditText.class);
    target.editExitgroupid = finder.findRequiredViewAsType(source, R.id.edit_exitgroupid, "field 'editExitgroupid'", EditText.class);
    target.editDeletegroupid = finder.findRequiredViewAsType(source, R.id.edit_deletegroupid, "field 'editDeletegroupid'", EditText.class);
    target.editCreatgrouptype = finder.findRequiredViewAsType(source, R.id.edit_creatgrouptype, "field 'editCreatgrouptype'", EditText.class);
    target.editSendgroupid = finder.findRequiredViewAsType(source, R.id.edit_sendgroupid, "field 'editSendgroupid'", EditText.class);
    view = finder.findRequiredView(source, R.id.stv_tichugroup, "field 'stvTichugroup' and method 'onViewClicked'");
    target.stvTichugroup = finder.castView(view, R.id.stv_tichugroup, "field 'stvTichugroup'", SuperTextView.class);
    stvTichugroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTichuegroupid = finder.findRequiredViewAsType(source, R.id.edit_tichuegroupid, "field 'editTichuegroupid'", EditText.class);
    target.editTichugroupuserid = finder.findRequiredViewAsType(source, R.id.edit_tichugroupuserid, "field 'editTichugroupuserid'", EditText.class);
    target.editInvitegroupid = finder.findRequiredViewAsType(source, R.id.edit_invitegroupid, "field 'editInvitegroupid'", EditText.class);
    view = finder.findRequiredView(source, R.id.stv_getmessage, "field 'stvGetmessage' and method 'onViewClicked'");
    target.stvGetmessage = finder.castView(view, R.id.stv_getmessage, "field 'stvGetmessage'", SuperTextView.class);
    stvGetmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields first drops its references to these views.
    target.stvCreategroup = null;
    target.stvExitgroup = null;
    target.stvDeletegroup = null;
    target.editGroupid = null;
    target.stvJoingroup = null;
    target.editGroupmessage = null;
    target.stvSendgroupmessage = null;
    target.editInvitegroup = null;
    target.stvInvitegroup = null;
    target.editCreatgroupid = null;
    target.editExitgroupid = null;
    target.editDeletegroupid = null;
    target.editCreatgrouptype = null;
    target.editSendgroupid = null;
    target.stvTichugroup = null;
    target.editTichuegroupid = null;
    target.editTichugroupuserid = null;
    target.editInvitegroupid = null;
    target.stvGetmessage = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to target; each listener must be cleared before its kept field is nulled, or the view could
    // no longer be reached.
    stvCreategroupView.setOnClickListener(null);
    stvCreategroupView = null;
    stvExitgroupView.setOnClickListener(null);
    stvExitgroupView = null;
    stvDeletegroupView.setOnClickListener(null);
    stvDeletegroupView = null;
    stvJoingroupView.setOnClickListener(null);
    stvJoingroupView = null;
    stvSendgroupmessageView.setOnClickListener(null);
    stvSendgroupmessageView = null;
    stvInvitegroupView.setOnClickListener(null);
    stvInvitegroupView = null;
    stvTichugroupView.setOnClickListener(null);
    stvTichugroupView = null;
    stvGetmessageView.setOnClickListener(null);
    stvGetmessageView = null;

    // Done last, so an exception above leaves target set and the binding not marked cleared.
    this.target = null;
  }
}
