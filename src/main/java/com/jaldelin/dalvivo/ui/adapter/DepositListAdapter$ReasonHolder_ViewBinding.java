/*
 * Connects the seven view fields of a DepositListAdapter.ReasonHolder to the views with the
 * matching ids in a deposit row, and releases them on unbind. The constructor looks each view up
 * in the source view and fails at once if one is missing or not of the declared type, whether
 * TextView, LinearLayout or RelativeLayout. unbind clears every field so the holder no longer
 * keeps the row's views, and it may be called only once.
 */
package com.jaldelin.dalvivo.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositListAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private DepositListAdapter.ReasonHolder target;

  @UiThread
  public DepositListAdapter$ReasonHolder_ViewBinding(DepositListAdapter.ReasonHolder target,
      View source) {
    this.target = target;

    target.depositItemTvAmount = Utils.findRequiredViewAsType(source, R.id.deposit_item_tv_amount, "field 'depositItemTvAmount'", TextView.class);
    target.depositItemTvUnit = Utils.findRequiredViewAsType(source, R.id.deposit_item_tv_unit, "field 'depositItemTvUnit'", TextView.class);
    target.depositItemTvCarType = Utils.findRequiredViewAsType(source, R.id.deposit_item_tv_car_type, "field 'depositItemTvCarType'", TextView.class);
    target.depositItemTvState = Utils.findRequiredViewAsType(source, R.id.deposit_item_tv_state, "field 'depositItemTvState'", TextView.class);
    target.depositItemTvHint = Utils.findRequiredViewAsType(source, R.id.deposit_item_tv_hint, "field 'depositItemTvHint'", TextView.class);
    target.depositItemLinState = Utils.findRequiredViewAsType(source, R.id.deposit_item_lin_state, "field 'depositItemLinState'", LinearLayout.class);
    // depositListItem is the view the adapter gives a background and a click handler.
    target.depositListItem = Utils.findRequiredViewAsType(source, R.id.deposit_list_item, "field 'depositListItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListAdapter.ReasonHolder target = this.target;
    // A second call throws, as the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositItemTvAmount = null;
    target.depositItemTvUnit = null;
    target.depositItemTvCarType = null;
    target.depositItemTvState = null;
    target.depositItemTvHint = null;
    target.depositItemLinState = null;
    target.depositListItem = null;
  }
}
