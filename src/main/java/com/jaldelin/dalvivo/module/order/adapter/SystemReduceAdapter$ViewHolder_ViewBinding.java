/*
 * Wires the name and reduction-value TextViews of a SystemReduceAdapter row onto its ViewHolder.
 * The constructor fails if either view is missing or is not a TextView. unbind nulls both fields
 * and refuses a second call.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SystemReduceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SystemReduceAdapter.ViewHolder target;

  @UiThread
  public SystemReduceAdapter$ViewHolder_ViewBinding(SystemReduceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReductionValue = Utils.findRequiredViewAsType(source, R.id.tv_reduction_value, "field 'mTvReductionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemReduceAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvReductionValue = null;
  }
}
