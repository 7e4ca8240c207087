/*
 * Binds only the image and name views of a WalletDepositCarListAdapter row, by id and expected
 * class, into its ViewHolder, and nulls both fields on unbind. The target reference is released
 * first, so a repeated unbind throws rather than clearing twice.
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

public class WalletDepositCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WalletDepositCarListAdapter.ViewHolder target;

  @UiThread
  public WalletDepositCarListAdapter$ViewHolder_ViewBinding(
      WalletDepositCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row layout with these ids, or the lookup throws.
    target.depositCarIv = Utils.findRequiredViewAsType(source, R.id.deposit_car_iv, "field 'depositCarIv'", ImageView.class);
    target.depositCarName = Utils.findRequiredViewAsType(source, R.id.deposit_car_name, "field 'depositCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDepositCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarIv = null;
    target.depositCarName = null;
  }
}
