/*
 * Connects the selected-layout views to HomeParkingDynamaicBgCarSelHolder and undoes it. The
 * constructor fills mBgLinearLayout, mCarTv and mTopIv from the source view. unbind nulls target
 * and then each field.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the selected-layout views.
 */
public class HomeParkingDynamaicBgCarSelHolder_ViewBinding implements Unbinder {
  private HomeParkingDynamaicBgCarSelHolder target;

  @UiThread
  public HomeParkingDynamaicBgCarSelHolder_ViewBinding(HomeParkingDynamaicBgCarSelHolder target, View source) {

    this.target = target;

    // Looks up the _sel id and throws unless that view is a LinearLayout.
    target.mBgLinearLayout = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_img_sel, "field 'mBgLinearLayout'", LinearLayout.class);
    // The text and top ids match the unselected layout, so only the background id differs between
    // the two bindings.
    target.mCarTv = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'mCarTv'", TextView.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.new_marker_dyna_img, "field 'mTopIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeParkingDynamaicBgCarSelHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws.
    this.target = null;

    // Leaving these set would keep the marker's views reachable from the holder after unbinding.
    target.mBgLinearLayout = null;
    target.mCarTv = null;
    target.mTopIv = null;

  }
}
