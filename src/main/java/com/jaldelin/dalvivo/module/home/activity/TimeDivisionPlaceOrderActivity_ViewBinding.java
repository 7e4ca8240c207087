/*
 * Binds four views from the activity's layout into its fields, and clears those fields again on
 * unbind. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor does the lookups. Each lookup is required, so a layout without one of these ids, or
 * with a view of another type under that id, fails the binding. unbind may be called only once,
 * after construction.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TimeDivisionPlaceOrderActivity_ViewBinding implements Unbinder {
  public TimeDivisionPlaceOrderActivity target;

  @UiThread
  public TimeDivisionPlaceOrderActivity_ViewBinding(TimeDivisionPlaceOrderActivity target) {
    // The decor view is the root of the whole window, so this only works once the activity has set
    // its content view; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeDivisionPlaceOrderActivity_ViewBinding(TimeDivisionPlaceOrderActivity target,
      View source) {
    // The target is kept only so that unbind can null the same fields later.
    this.target = target;

    target.fl_CarContent = Utils.findRequiredViewAsType(source, R.id.fl_CarContent, "field 'fl_CarContent'", RelativeLayout.class);
    target.rl_CarEnergyState = Utils.findRequiredViewAsType(source, R.id.rl_CarEnergyState, "field 'rl_CarEnergyState'", RelativeLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_carSeries = Utils.findRequiredViewAsType(source, R.id.tv_carSeries, "field 'tv_carSeries'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDivisionPlaceOrderActivity target = this.target;
    // The field is nulled on the next line, so a second unbind takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_CarContent = null;
    target.rl_CarEnergyState = null;
    target.img_bg = null;
    target.tv_carSeries = null;
  }
}
