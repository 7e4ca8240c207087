/*
 * Binds DailyRentRulesAdapter.ViewHolder with ButterKnife. The constructor assigns the single rule
 * text view from the row and fails at once if the id is absent or the view is of another type.
 * unbind clears it and throws if it is called a second time.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DailyRentRulesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyRentRulesAdapter.ViewHolder target;

  @UiThread
  public DailyRentRulesAdapter$ViewHolder_ViewBinding(DailyRentRulesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_CostRentRule = Utils.findRequiredViewAsType(source, R.id.tv_CostRentRule, "field 'tv_CostRentRule'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRentRulesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_CostRentRule = null;
  }
}
