/*
 * Fills the view fields of a list-row holder from a layout and later clears them. The constructor
 * asks the Finder for each view by resource ID inside source, checks it against the expected
 * widget type, and stores it on the holder. unbind sets those same nine fields back to null and
 * drops the holder reference, so the binder is built once and unbound at most once.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.zego.dialog.AnchorListDialog;

public class AnchorListViewHolderBinder<T extends AnchorListDialog.LiveDevpteInfoViewHolder> implements Unbinder {
  protected T target;

  public AnchorListViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail here, quoting the field
    // name, rather than leaving a null field on the holder.
    target.imgTopIcon = finder.findRequiredViewAsType(source, R.id.img_top_icon, "field 'imgTopIcon'", ImageView.class);
    target.txtTopNumber = finder.findRequiredViewAsType(source, R.id.txt_top_number, "field 'txtTopNumber'", TextView.class);
    target.layoutTopIcon = finder.findRequiredViewAsType(source, R.id.layout_top_icon, "field 'layoutTopIcon'", FrameLayout.class);
    target.rivHeadpho = finder.findRequiredViewAsType(source, R.id.riv_headpho, "field 'rivHeadpho'", CircleImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvLady = finder.findRequiredViewAsType(source, R.id.tv_lady, "field 'tvLady'", RoundButton.class);
    target.tvMan = finder.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", RoundButton.class);
    target.btnPk = finder.findRequiredViewAsType(source, R.id.btn_pk, "field 'btnPk'", RelativeLayout.class);
    target.pkStatus = finder.findRequiredViewAsType(source, R.id.pk_status, "field 'pkStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of the first call, so a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgTopIcon = null;
    target.txtTopNumber = null;
    target.layoutTopIcon = null;
    target.rivHeadpho = null;
    target.nickname = null;
    target.tvLady = null;
    target.tvMan = null;
    target.btnPk = null;
    target.pkStatus = null;

    this.target = null;
  }
}
