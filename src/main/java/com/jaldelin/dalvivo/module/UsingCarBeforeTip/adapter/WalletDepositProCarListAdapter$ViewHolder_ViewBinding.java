/*
 * Sets the image and name fields of a WalletDepositProCarListAdapter.ViewHolder from the row view
 * by id and type, and clears them when unbound. Only the first unbind succeeds: it nulls target
 * before the fields, and any later call finds it null and throws.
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

public class WalletDepositProCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WalletDepositProCarListAdapter.ViewHolder target;

  @UiThread
  public WalletDepositProCarListAdapter$ViewHolder_ViewBinding(
      WalletDepositProCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes this lookup throw with a message naming the
    // field.
    target.depositCarIv = Utils.findRequiredViewAsType(source, R.id.deposit_car_iv, "field 'depositCarIv'", ImageView.class);
    target.depositCarName = Utils.findRequiredViewAsType(source, R.id.deposit_car_name, "field 'depositCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDepositProCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarIv = null;
    target.depositCarName = null;
  }
}
