/*
 * Wires the six views of a DailyBillAdapter row onto its ViewHolder. title, icon and price are
 * checked against their widget types, and contentRecyclerView is checked as a RecyclerView. open
 * and lin come from findRequiredView, so they are only required to exist, not to have a particular
 * type. unbind nulls all six fields and throws if it is called a second time.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DailyBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyBillAdapter.ViewHolder target;

  @UiThread
  public DailyBillAdapter$ViewHolder_ViewBinding(DailyBillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_daily_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.img_DailyRentTitleLink, "field 'icon'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_daily_value, "field 'price'", TextView.class);
    target.open = Utils.findRequiredView(source, R.id.iv_daily_open, "field 'open'");
    target.lin = Utils.findRequiredView(source, R.id.lin_rv_daily_detail, "field 'lin'");
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyBillAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.price = null;
    target.open = null;
    target.lin = null;
    target.contentRecyclerView = null;
  }
}
