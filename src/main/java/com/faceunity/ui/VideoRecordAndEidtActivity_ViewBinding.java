/*
 * Binds an activity's view fields to views found in a layout source, sends clicks on two buttons
 * to the activity's onViewClicked, and undoes all of this on unbind. The constructor fills each
 * field through the Finder and keeps its own references to the two clickable views. unbind nulls
 * the activity fields, detaches those listeners and clears target, so it works only once per
 * binding.
 */
package com.faceunity.ui;

import android.opengl.GLSurfaceView;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.faceunity.nama.ui.CameraFocus;
import com.faceunity.nama.ui.RecordBtn;
import com.faceunity.nama.ui.VerticalSeekBar;
import com.mm.michat.R;

public class VideoRecordAndEidtActivity_ViewBinding<T extends VideoRecordAndEidtActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.fuBaseBack so unbind can still remove the listener after that field has
   * been nulled.
   */
  private View fuBaseBackView;

  private View fuBaseCameraChangeView;

  public VideoRecordAndEidtActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup uses the required variant, so a missing id or wrong view type stops binding
    // with an exception naming the field from the description string.
    target.mGlSurfaceView = finder.findRequiredViewAsType(source, R.id.fu_base_gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.clRoot = finder.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.fuBaseTopBackground = finder.findRequiredViewAsType(source, R.id.fu_base_top_background, "field 'fuBaseTopBackground'", ImageView.class);
    // Looked up uncast first because the same view is both the field and the listener host, and
    // castView then checks that it is an ImageButton.
    view = finder.findRequiredView(source, R.id.fu_base_back, "field 'fuBaseBack' and method 'onViewClicked'");
    target.fuBaseBack = finder.castView(view, R.id.fu_base_back, "field 'fuBaseBack'", ImageButton.class);
    fuBaseBackView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this handler, so the activity tells them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fu_base_camera_change, "field 'fuBaseCameraChange' and method 'onViewClicked'");
    target.fuBaseCameraChange = finder.castView(view, R.id.fu_base_camera_change, "field 'fuBaseCameraChange'", ImageButton.class);
    fuBaseCameraChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.photographFocus = finder.findRequiredViewAsType(source, R.id.photograph_focus, "field 'photographFocus'", CameraFocus.class);
    target.photographLightSeek = finder.findRequiredViewAsType(source, R.id.photograph_light_seek, "field 'photographLightSeek'", VerticalSeekBar.class);
    target.photographLightLayout = finder.findRequiredViewAsType(source, R.id.photograph_light_layout, "field 'photographLightLayout'", LinearLayout.class);
    target.beautyControlView = finder.findRequiredViewAsType(source, R.id.beauty_control_view, "field 'beautyControlView'", MyBeautyControlView.class);
    target.mTakePicBtn = finder.findRequiredViewAsType(source, R.id.fu_base_take_pic, "field 'mTakePicBtn'", RecordBtn.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before it reaches the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGlSurfaceView = null;
    target.clRoot = null;
    target.fuBaseTopBackground = null;
    target.fuBaseBack = null;
    target.fuBaseCameraChange = null;
    target.photographFocus = null;
    target.photographLightSeek = null;
    target.photographLightLayout = null;
    target.beautyControlView = null;
    target.mTakePicBtn = null;

    // Detaching matters because the anonymous listeners capture target and would otherwise keep
    // the activity reachable from these views.
    fuBaseBackView.setOnClickListener(null);
    fuBaseBackView = null;
    fuBaseCameraChangeView.setOnClickListener(null);
    fuBaseCameraChangeView = null;

    this.target = null;
  }
}
