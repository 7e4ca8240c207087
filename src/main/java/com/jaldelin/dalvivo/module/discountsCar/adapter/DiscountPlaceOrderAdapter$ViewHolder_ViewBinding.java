/*
 * Binds the single tvDesc field of a DiscountPlaceOrderAdapter.ViewHolder to the tv_desc view and
 * nulls it on unbind. Because the target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DiscountPlaceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DiscountPlaceOrderAdapter.ViewHolder target;

  @UiThread
  public DiscountPlaceOrderAdapter$ViewHolder_ViewBinding(DiscountPlaceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_desc is absent from the row or is not a TypefaceTextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPlaceOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
