/*
 * Binds the four TypefaceTextView fields of a ChargingPriceDetailsAdapter.ViewHolder to views
 * found by id in its item layout, and clears them again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class from the holder's class name plus _ViewBinding.
 */
package com.jaldelin.dalvivo.module.charge.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ChargingPriceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChargingPriceDetailsAdapter.ViewHolder target;

  @UiThread
  public ChargingPriceDetailsAdapter$ViewHolder_ViewBinding(ChargingPriceDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if the id is missing under
    // source or the view found is not a TypefaceTextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.cpdi_tv_time, "field 'tvTime'", TypefaceTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.cpdi_tv_unit_price, "field 'tvUnitPrice'", TypefaceTextView.class);
    target.tvElectricityFees = Utils.findRequiredViewAsType(source, R.id.cpdi_tv_electricity_fees, "field 'tvElectricityFees'", TypefaceTextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.cpdi_tv_flag, "field 'tvFlag'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPriceDetailsAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind call fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvUnitPrice = null;
    target.tvElectricityFees = null;
    target.tvFlag = null;
  }
}
