/*
 * Wires the name text, value text, divider line and link icon of a DailyItemAdapter row onto its
 * ViewHolder. Each view is required by id, and the typed lookups also require the matching widget
 * class. unbind clears all four fields and throws if the binding has already been cleared.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DailyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyItemAdapter.ViewHolder target;

  @UiThread
  public DailyItemAdapter$ViewHolder_ViewBinding(DailyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'mTvAmountName'", TextView.class);
    target.mTvAmountDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_amount_detail_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmountName = null;
    target.mTvAmountDetail = null;
    target.line = null;
    target.icon = null;
  }
}
