/*
 * Binds and releases the single LinearLayout field of a HomeParkingRedCarHolder, whatever layout
 * that holder was built with.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeParkingRedCarHolder_ViewBinding implements Unbinder {
  private HomeParkingRedCarHolder target;

  @UiThread
  public HomeParkingRedCarHolder_ViewBinding(HomeParkingRedCarHolder target, View source) {
    this.target = target;

    // Throws when the holder's layout has no view with this id or that view is not a LinearLayout.
    target.redImg = Utils.findRequiredViewAsType(source, R.id.new_marker_red_car_img, "field 'redImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeParkingRedCarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into an error.
    this.target = null;

    target.redImg = null;
  }
}
