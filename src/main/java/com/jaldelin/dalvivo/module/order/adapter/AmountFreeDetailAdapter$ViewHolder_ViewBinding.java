/*
 * Wires the five views of an AmountFreeDetailAdapter row into its ViewHolder fields and clears
 * them again; ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding" and runs this constructor, and unbind() is the only way back.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;

public class AmountFreeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AmountFreeDetailAdapter.ViewHolder target;

  @UiThread
  public AmountFreeDetailAdapter$ViewHolder_ViewBinding(AmountFreeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, so a
    // renamed id in item_amount fails when the holder is created rather than when a row is bound.
    target.mTvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'mTvAmountName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mIvAmountDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_amount_detail_icon, "field 'mIvAmountDetailIcon'", ImageView.class);
    target.mTvAmountDetail = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
    target.mTvAmountDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail_desc, "field 'mTvAmountDetailDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountFreeDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmountName = null;
    target.mTvAmount = null;
    target.mIvAmountDetailIcon = null;
    target.mTvAmountDetail = null;
    target.mTvAmountDetailDesc = null;
  }
}
