/*
 * Looks up each of the holder's seven views by id in the given source view, checks its type, and
 * stores it in the matching holder field. unbind nulls those fields and the target.
 */
package com.jaldelin.dalvivo.module.useCar.marker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UsingCarMakerViewHolder_ViewBinding implements Unbinder {
  public UsingCarMakerViewHolder target;

  @UiThread
  public UsingCarMakerViewHolder_ViewBinding(UsingCarMakerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has a different
    // type, so the holder's layout must provide all seven ids.
    target.linMarkerBg = Utils.findRequiredViewAsType(source, R.id.UC_lin_marker_bg, "field 'linMarkerBg'", LinearLayout.class);
    target.imgMakerBg = Utils.findRequiredViewAsType(source, R.id.UC_img_maker_bg, "field 'imgMakerBg'", ImageView.class);
    target.tvMakerWill = Utils.findRequiredViewAsType(source, R.id.UC_img_maker_will, "field 'tvMakerWill'", ImageView.class);
    target.tvMakerTakeCar = Utils.findRequiredViewAsType(source, R.id.UC_tv_maker_take_car, "field 'tvMakerTakeCar'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.UC_tv_distance, "field 'tvDistance'", TextView.class);
    target.tv_distance_floor = Utils.findRequiredViewAsType(source, R.id.UC_tv_distance_floor, "field 'tv_distance_floor'", TextView.class);
    target.tvMarkerSelWill = Utils.findRequiredViewAsType(source, R.id.UC_iv_maker_select_will, "field 'tvMarkerSelWill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingCarMakerViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call. The holder's view
    // fields are null afterwards, so bindMarker must not run after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMarkerBg = null;
    target.imgMakerBg = null;
    target.tvMakerWill = null;
    target.tvMakerTakeCar = null;
    target.tvDistance = null;
    target.tv_distance_floor = null;
    target.tvMarkerSelWill = null;
  }
}
