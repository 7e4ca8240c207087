/*
 * Looks up the helper's root layout and both card views in the source view and assigns them to the
 * target's fields, failing if a required view is missing. unbind detaches the target and nulls
 * those fields, and may run once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeControlHelper_ViewBinding implements Unbinder {
  public HomeControlHelper target;

  @UiThread
  public HomeControlHelper_ViewBinding(HomeControlHelper target, View source) {
    this.target = target;

    target.homeControlRoot = Utils.findRequiredViewAsType(source, R.id.home_control_root, "field 'homeControlRoot'", LinearLayoutCompat.class);
    target.timeAndDay = Utils.findRequiredView(source, R.id.home_control_time_and_day, "field 'timeAndDay'");
    target.whole = Utils.findRequiredView(source, R.id.home_control_whole, "field 'whole'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeControlHelper target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeControlRoot = null;
    target.timeAndDay = null;
    target.whole = null;
  }
}
