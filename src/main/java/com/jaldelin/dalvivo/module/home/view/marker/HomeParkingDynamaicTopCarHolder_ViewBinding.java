/*
 * Binds the background and top views of HomeParkingDynamaicTopCarHolder and clears them on unbind.
 * No text view is bound, matching the holder's two fields. unbind nulls target first, so a second
 * call hits the check and throws.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the background and top views for the top-icon holder.
 */
public class HomeParkingDynamaicTopCarHolder_ViewBinding implements Unbinder {
  private HomeParkingDynamaicTopCarHolder target;

  @UiThread
  public HomeParkingDynamaicTopCarHolder_ViewBinding(HomeParkingDynamaicTopCarHolder target, View source) {

    this.target = target;

    // Fails through ButterKnife when new_marker_normal_car_img is missing from the source or not a
    // RelativeLayout.
    target.mBgLinearLayout = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_img, "field 'mBgLinearLayout'", RelativeLayout.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.new_marker_dyna_img, "field 'mTopIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeParkingDynamaicTopCarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws.
    this.target = null;

    // Only the two bound fields are cleared. Each holder field is nulled so the inflated views are
    // no longer held.
    target.mBgLinearLayout = null;
    target.mTopIv = null;

  }
}
