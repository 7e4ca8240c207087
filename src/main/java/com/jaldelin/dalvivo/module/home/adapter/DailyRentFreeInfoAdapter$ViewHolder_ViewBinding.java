/*
 * Binds DailyRentFreeInfoAdapter.ViewHolder with ButterKnife: the constructor looks up nine views
 * in the inflated row and assigns them to the holder, and unbind releases them. Each lookup is
 * required. A layout lacking one of the ids, or holding a view of another type, fails while the
 * holder is being built, with the field name in the message.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DailyRentFreeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyRentFreeInfoAdapter.ViewHolder target;

  @UiThread
  public DailyRentFreeInfoAdapter$ViewHolder_ViewBinding(DailyRentFreeInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // These assignments run before the holder's constructor reads tvFeeTitle, feeContent and
    // tv_feeDescBack for their original colours, so those three must be bound by then.
    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle, "field 'tvFeeTitle'", TypefaceTextView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_Link, "field 'imgLink'", ImageView.class);
    target.imgSelectFreeBtn = Utils.findRequiredViewAsType(source, R.id.img_selectFreeBtn, "field 'imgSelectFreeBtn'", CheckBox.class);
    target.tvFeeMemo = Utils.findRequiredViewAsType(source, R.id.tv_FeeMemo, "field 'tvFeeMemo'", TypefaceTextView.class);
    target.tv_feeDescBack = Utils.findRequiredViewAsType(source, R.id.tv_feeDescBack, "field 'tv_feeDescBack'", TypefaceTextView.class);
    target.tv_discountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tv_discountText'", TypefaceTextView.class);
    target.feeContent = Utils.findRequiredViewAsType(source, R.id.tv_FeeContent, "field 'feeContent'", TextView.class);
    target.extraPrice = Utils.findRequiredViewAsType(source, R.id.extra_price, "field 'extraPrice'", RecyclerView.class);
    target.item_right_desc = Utils.findRequiredViewAsType(source, R.id.item_right_desc, "field 'item_right_desc'", TextView.class);
  }

  /**
   * Single use: this.target is nulled first, so a second call throws instead of clearing the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyRentFreeInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeTitle = null;
    target.imgLink = null;
    target.imgSelectFreeBtn = null;
    target.tvFeeMemo = null;
    target.tv_feeDescBack = null;
    target.tv_discountText = null;
    target.feeContent = null;
    target.extraPrice = null;
    target.item_right_desc = null;
  }
}
