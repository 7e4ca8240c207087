/*
 * Binds the eight views of a coupon row's holder, seven text views and one check box, to views in
 * an inflated row, and releases them again. The constructor must run before the holder is used,
 * and unbind clears every field and is allowed only once.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type. A layout
    // change that drops one of these ids therefore fails as soon as a holder is made.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.deductionType = Utils.findRequiredViewAsType(source, R.id.deduction_type, "field 'deductionType'", TextView.class);
    target.deductionCompany = Utils.findRequiredViewAsType(source, R.id.deduction_company, "field 'deductionCompany'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    // The id coupons_check_box differs from the field name checkBox. The message string names the
    // field for the error report.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.coupons_check_box, "field 'checkBox'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.deductionType = null;
    target.deductionCompany = null;
    target.amount = null;
    target.cityName = null;
    target.memo = null;
    target.checkBox = null;
  }
}
