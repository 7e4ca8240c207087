/*
 * Fills the name, value and divider views of an AmountNoPayAdapter row and nulls them on unbind();
 * ButterKnife.bind in the holder's constructor locates this class by name.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;

public class AmountNoPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AmountNoPayAdapter.ViewHolder target;

  @UiThread
  public AmountNoPayAdapter$ViewHolder_ViewBinding(AmountNoPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'mTvAmountName'", TextView.class);
    target.mTvAmountDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
    // The divider is bound as a plain View with no type check, since the adapter only toggles its
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountNoPayAdapter.ViewHolder target = this.target;
    // Nulling target right after this check makes any second unbind() throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmountName = null;
    target.mTvAmountDetail = null;
    target.line = null;
  }
}
