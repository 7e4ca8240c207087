/*
 * Wires the single description TextView of a DailyRentAmountDescAdapter row, with a required id
 * and type, and clears it once on unbind.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DailyRentAmountDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyRentAmountDescAdapter.ViewHolder target;

  @UiThread
  public DailyRentAmountDescAdapter$ViewHolder_ViewBinding(
      DailyRentAmountDescAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_Desc, "field 'mTvAmountDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRentAmountDescAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmountDesc = null;
  }
}
