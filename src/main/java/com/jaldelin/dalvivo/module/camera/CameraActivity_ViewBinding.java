/*
 * Links CameraActivity's annotated view fields to views in its layout and routes back, flash and
 * shutter clicks to its onClick, then undoes all of this in unbind. Constructing with only the
 * activity uses the window's decor view as the lookup root. Each lookup throws, naming the field,
 * if the id is missing or the view has the wrong type.
 */
package com.jaldelin.dalvivo.module.camera;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are cleared.
   */
  public View backView;
  public View flashView;
  public View takePhotoView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash, "field 'mFlash' and method 'onClick'");
    target.mFlash = Utils.castView(view, R.id.flash, "field 'mFlash'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onClick'");
    target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBg = Utils.findRequiredViewAsType(source, R.id.photo_bg, "field 'mBg'", ImageView.class);
    target.mEg = Utils.findRequiredViewAsType(source, R.id.photo_eg, "field 'mEg'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.photo_desc, "field 'mDesc'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView_camera, "field 'rootView'", ViewGroup.class);
    target.textLayout = Utils.findRequiredView(source, R.id.text_layout, "field 'textLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camerapreview = null;
    target.mBack = null;
    target.mFlash = null;
    target.mTakePhoto = null;
    target.mBg = null;
    target.mEg = null;
    target.mDesc = null;
    target.rootView = null;
    target.textLayout = null;

    // Detaching the listeners drops the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
