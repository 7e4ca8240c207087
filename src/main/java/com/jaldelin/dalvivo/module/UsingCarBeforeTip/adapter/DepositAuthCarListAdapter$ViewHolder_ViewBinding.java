/*
 * Connects the image and two text views of a deposit auth car row to the matching
 * DepositAuthCarListAdapter.ViewHolder fields, and disconnects them later. The constructor looks
 * each view up in the source by id and expected type. unbind nulls the same three fields and drops
 * the holder reference.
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

public class DepositAuthCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DepositAuthCarListAdapter.ViewHolder target;

  @UiThread
  public DepositAuthCarListAdapter$ViewHolder_ViewBinding(DepositAuthCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.depositCarIv = Utils.findRequiredViewAsType(source, R.id.deposit_car_iv, "field 'depositCarIv'", ImageView.class);
    target.depositCarName = Utils.findRequiredViewAsType(source, R.id.deposit_car_name, "field 'depositCarName'", TextView.class);
    target.depositCarType = Utils.findRequiredViewAsType(source, R.id.deposit_car_type, "field 'depositCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositAuthCarListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCarIv = null;
    target.depositCarName = null;
    target.depositCarType = null;
  }
}
