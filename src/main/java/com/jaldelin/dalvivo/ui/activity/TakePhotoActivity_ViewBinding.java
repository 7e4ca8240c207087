/*
 * Wires a TakePhotoActivity to its layout: the constructor looks up the camera view, its container
 * and the mask and stores them in the activity's fields, then hooks the flash toggle and the
 * shutter button to the activity's toggleFlash and takePicture. The two button views are kept here
 * so unbind can detach their listeners and null every field it set.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.jaldelin.dalvivo.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  private View flashBtnView;

  private View takePhotoBtnView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // With no explicit root, lookups search the window's decor view, so the ids may sit anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    target.cameraClyt = Utils.findRequiredViewAsType(source, R.id.camera_clyt, "field 'cameraClyt'", FrameLayout.class);
    target.cameraMask = Utils.findRequiredView(source, R.id.camera_mask, "field 'cameraMask'");
    // The flash control must be a CompoundButton; its new checked state goes straight to
    // toggleFlash.
    view = Utils.findRequiredView(source, R.id.flash_btn, "method 'toggleFlash'");
    flashBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.toggleFlash(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "method 'takePicture'");
    takePhotoBtnView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap fires takePicture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind fails here instead of silently detaching nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.cameraClyt = null;
    target.cameraMask = null;

    ((CompoundButton) flashBtnView).setOnCheckedChangeListener(null);
    flashBtnView = null;
    takePhotoBtnView.setOnClickListener(null);
    takePhotoBtnView = null;
  }
}
