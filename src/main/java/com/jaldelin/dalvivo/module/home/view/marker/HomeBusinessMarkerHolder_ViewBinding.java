/*
 * Assigns the two text views of a HomeBusinessMarkerHolder from its inflated marker view and
 * clears them again in unbind, which works once per instance.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeBusinessMarkerHolder_ViewBinding implements Unbinder {
  private HomeBusinessMarkerHolder target;

  @UiThread
  public HomeBusinessMarkerHolder_ViewBinding(HomeBusinessMarkerHolder target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view there that is not a TextView.
    target.bussinessName = Utils.findRequiredViewAsType(source, R.id.new_marker_bussiness_name, "field 'bussinessName'", TextView.class);
    target.bussinessCarCount = Utils.findRequiredViewAsType(source, R.id.new_marker_bussiness_car_count, "field 'bussinessCarCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessMarkerHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bussinessName = null;
    target.bussinessCarCount = null;
  }
}
