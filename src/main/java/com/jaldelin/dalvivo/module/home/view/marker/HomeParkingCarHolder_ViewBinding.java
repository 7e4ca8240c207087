/*
 * Wires HomeParkingCarHolder's carCount field to its view and clears it again. The constructor
 * looks up the view in the source and writes it into the holder's field. unbind drops both the
 * holder reference and that field.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeParkingCarHolder_ViewBinding implements Unbinder {
  private HomeParkingCarHolder target;

  @UiThread
  public HomeParkingCarHolder_ViewBinding(HomeParkingCarHolder target, View source) {
    this.target = target;

    // Fails through ButterKnife if the id is absent from source or the view is not a TextView.
    target.carCount = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'carCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeParkingCarHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carCount = null;
  }
}
