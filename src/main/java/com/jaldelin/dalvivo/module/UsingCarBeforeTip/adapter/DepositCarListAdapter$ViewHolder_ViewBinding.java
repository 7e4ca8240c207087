/*
 * Wires the row views of DepositCarListAdapter into its ViewHolder. The constructor assigns
 * depositCarIv, depositCarName and depositCarType from the source view by id and class, and unbind
 * clears them in the same order after releasing the holder.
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

public class DepositCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DepositCarListAdapter.ViewHolder target;

  @UiThread
  public DepositCarListAdapter$ViewHolder_ViewBinding(DepositCarListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later clear its fields.
    this.target = target;

    target.depositCarIv = Utils.findRequiredViewAsType(source, R.id.deposit_car_iv, "field 'depositCarIv'", ImageView.class);
    target.depositCarName = Utils.findRequiredViewAsType(source, R.id.deposit_car_name, "field 'depositCarName'", TextView.class);
    target.depositCarType = Utils.findRequiredViewAsType(source, R.id.deposit_car_type, "field 'depositCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositCarListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null, so unbinding
    // works once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarIv = null;
    target.depositCarName = null;
    target.depositCarType = null;
  }
}
