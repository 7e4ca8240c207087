/*
 * Attaches the car image, name and type views of a DepositProCarListAdapter row to its ViewHolder
 * fields and later detaches them. Each lookup by id and class throws if the view is missing from
 * the row or has another type, and unbind reverses the three assignments.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositProCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DepositProCarListAdapter.ViewHolder target;

  @UiThread
  public DepositProCarListAdapter$ViewHolder_ViewBinding(DepositProCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.depositCarIv = Utils.findRequiredViewAsType(source, R.id.deposit_car_iv, "field 'depositCarIv'", ImageView.class);
    target.depositCarName = Utils.findRequiredViewAsType(source, R.id.deposit_car_name, "field 'depositCarName'", TextView.class);
    target.depositCarType = Utils.findRequiredViewAsType(source, R.id.deposit_car_type, "field 'depositCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositProCarListAdapter.ViewHolder target = this.target;
    // Once target has been cleared, any further unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarIv = null;
    target.depositCarName = null;
    target.depositCarType = null;
  }
}
