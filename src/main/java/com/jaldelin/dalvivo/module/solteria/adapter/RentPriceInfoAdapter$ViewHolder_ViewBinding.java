/*
 * Connects a RentPriceInfoAdapter.ViewHolder to the month and price text views of its row. The
 * constructor looks each view up by id in the source view and stores it on the holder. unbind
 * nulls target and both fields, and throws if it is called again.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RentPriceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RentPriceInfoAdapter.ViewHolder target;

  @UiThread
  public RentPriceInfoAdapter$ViewHolder_ViewBinding(RentPriceInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRentMonth = Utils.findRequiredViewAsType(source, R.id.tv_RentMonth, "field 'tvRentMonth'", TypefaceTextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_RentPrice, "field 'tvRentPrice'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPriceInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.tvRentMonth = null;
    target.tvRentPrice = null;
  }
}
