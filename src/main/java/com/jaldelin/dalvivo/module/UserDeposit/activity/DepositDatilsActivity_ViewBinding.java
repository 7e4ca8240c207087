/*
 * ButterKnife binding for the deposit details screen. The constructor finds the list view in the
 * source view and stores it in the activity, and unbind clears it again.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the deposit details list; it has no click handler, so unbind only clears the field.
 */
public class DepositDatilsActivity_ViewBinding implements Unbinder {
  public DepositDatilsActivity target;

  @UiThread
  public DepositDatilsActivity_ViewBinding(DepositDatilsActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositDatilsActivity_ViewBinding(DepositDatilsActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.deposit_datils_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositDatilsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
