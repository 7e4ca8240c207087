/*
 * Fills a balance row holder's three text views with views looked up in an inflated row, and
 * detaches them again on unbind.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.ViewHolder target;

  @UiThread
  public BalanceAdapter$ViewHolder_ViewBinding(BalanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or it is not a TextView, so the
    // layout and the holder fields must keep matching ids.
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BalanceAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call finds null here
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memo = null;
    target.time = null;
    target.money = null;
  }
}
