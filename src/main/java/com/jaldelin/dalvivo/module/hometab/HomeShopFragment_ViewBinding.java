/*
 * Finds the three views HomeShopFragment binds inside its inflated root and assigns them to its
 * public fields; unbind later nulls them. Utils.findRequiredView throws when an id is missing,
 * naming the field in the message.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeShopFragment_ViewBinding implements Unbinder {
  public HomeShopFragment target;

  @UiThread
  public HomeShopFragment_ViewBinding(HomeShopFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.layer = Utils.findRequiredView(source, R.id.layer, "field 'layer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.status_bar = null;
    target.layer = null;
  }
}
