package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the selected-layout background and top views.
 */
public class HomeParkingDynamaicTopCarSelHolder_ViewBinding implements Unbinder {
  private HomeParkingDynamaicTopCarSelHolder target;

  @UiThread
  public HomeParkingDynamaicTopCarSelHolder_ViewBinding(HomeParkingDynamaicTopCarSelHolder target, View source) {

    this.target = target;

    // Throws unless the view for this _sel id is a LinearLayout, as the background binding expects.
    target.mBgLinearLayout = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_img_sel, "field 'mBgLinearLayout'", LinearLayout.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.new_marker_dyna_img, "field 'mTopIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeParkingDynamaicTopCarSelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws.
    this.target = null;

    target.mBgLinearLayout = null;
    target.mTopIv = null;

  }
}
