/*
 * Looks up a dialog's progress bar, close image and web view by resource ID and assigns them to
 * the dialog. unbind reverses this by nulling all three and dropping the dialog reference.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.FirstPunchDialog;

public class FirstPunchDialogBinder<T extends FirstPunchDialog> implements Unbinder {
  protected T target;

  public FirstPunchDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.iv_close = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Typing the lookup as WebView means a layout that puts another view class under this ID fails
    // here, at bind time.
    target.web_view = finder.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.progress_bar = null;
    target.iv_close = null;
    target.web_view = null;

    this.target = null;
  }
}
