/*
 * Looks up the three row views of an OrderTimeAdapter.ViewHolder by resource id and stores them on
 * the holder. unbind later clears them, so the pair works only once per binding.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderTimeAdapter.ViewHolder target;

  @UiThread
  public OrderTimeAdapter$ViewHolder_ViewBinding(OrderTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another class, so the row layout must contain all three ids.
    target.tv_item_detailed = Utils.findRequiredViewAsType(source, R.id.tv_item_detailed, "field 'tv_item_detailed'", TextView.class);
    target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
    target.iv_cost_insurance = Utils.findRequiredViewAsType(source, R.id.iv_cost_insurance, "field 'iv_cost_insurance'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTimeAdapter.ViewHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a second unbind call finds
    // null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_detailed = null;
    target.tv_item_price = null;
    target.iv_cost_insurance = null;
  }
}
