/*
 * Connects BaseParkingViewHolder's six view fields to views found by id under a source view, and
 * clears them again. The constructor assigns the holder's package-visible fields directly. unbind
 * sets them back to null and works once; a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BaseParkingViewHolder_ViewBinding implements Unbinder {
  private BaseParkingViewHolder target;

  @UiThread
  public BaseParkingViewHolder_ViewBinding(BaseParkingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all six ids.
    target.linMarkerBg = Utils.findRequiredViewAsType(source, R.id.lin_marker_bg, "field 'linMarkerBg'", LinearLayout.class);
    target.imgMakerBg = Utils.findRequiredViewAsType(source, R.id.img_maker_bg, "field 'imgMakerBg'", ImageView.class);
    target.tvMakerCount = Utils.findRequiredViewAsType(source, R.id.tv_maker_count, "field 'tvMakerCount'", TextView.class);
    target.tvMakerTakeCar = Utils.findRequiredViewAsType(source, R.id.tv_maker_take_car, "field 'tvMakerTakeCar'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvMarkerSelCount = Utils.findRequiredViewAsType(source, R.id.tv_maker_sel_count, "field 'tvMarkerSelCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseParkingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.linMarkerBg = null;
    target.imgMakerBg = null;
    target.tvMakerCount = null;
    target.tvMakerTakeCar = null;
    target.tvDistance = null;
    target.tvMarkerSelCount = null;
  }
}
