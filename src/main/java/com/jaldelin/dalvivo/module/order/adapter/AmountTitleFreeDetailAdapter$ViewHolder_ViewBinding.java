/*
 * Wires the four views of an AmountTitleFreeDetailAdapter row onto its ViewHolder fields and
 * clears them again on unbind. The constructor looks each view up by id in the row, and
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has another type. unbind
 * nulls the same four fields and may run only once per binding object.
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

public class AmountTitleFreeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AmountTitleFreeDetailAdapter.ViewHolder target;

  @UiThread
  public AmountTitleFreeDetailAdapter$ViewHolder_ViewBinding(
      AmountTitleFreeDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'mTvAmountName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mIvAmountDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_amount_detail_icon, "field 'mIvAmountDetailIcon'", ImageView.class);
    target.mTvAmountDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before this.target is nulled, so its fields can still be
    // cleared afterwards.
    AmountTitleFreeDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmountName = null;
    target.mTvAmount = null;
    target.mIvAmountDetailIcon = null;
    target.mTvAmountDetail = null;
  }
}
