/*
 * Binds the ViewHolder's view fields to the views inside one price row, and clears them again. The
 * constructor looks up each field by id under the given root view. unbind() drops the holder and
 * nulls the same eleven fields. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ConfirmPriceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind() sets it to null to mark the binding as
   * cleared.
   */
  public ConfirmPriceInfoAdapter.ViewHolder target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class. The quoted field name is used in that error message.
   */
  @UiThread
  public ConfirmPriceInfoAdapter$ViewHolder_ViewBinding(ConfirmPriceInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTopLine = Utils.findRequiredViewAsType(source, R.id.img_TopLine, "field 'imgTopLine'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_Selected, "field 'imgSelected'", ImageView.class);
    target.tvRentMonth = Utils.findRequiredViewAsType(source, R.id.tv_RentMonth, "field 'tvRentMonth'", TypefaceTextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_RentPrice, "field 'tvRentPrice'", TypefaceTextView.class);
    target.tvUnitPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_UnitPriceInfo, "field 'tvUnitPriceInfo'", TypefaceTextView.class);
    target.llPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_PriceInfo, "field 'llPriceInfo'", LinearLayout.class);
    target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_TotlePrice, "field 'tvTotlePrice'", TypefaceTextView.class);
    target.ll_AmountDesc = Utils.findRequiredViewAsType(source, R.id.ll_AmountDesc, "field 'll_AmountDesc'", RelativeLayout.class);
    target.tv_DepositAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_DepositAmountDesc, "field 'tv_DepositAmountDesc'", TypefaceTextView.class);
    target.tv_insuranceAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_insuranceAmountDesc, "field 'tv_insuranceAmountDesc'", TypefaceTextView.class);
    target.img_Link = Utils.findRequiredViewAsType(source, R.id.img_Link, "field 'img_Link'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPriceInfoAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields to mark the binding as spent. The local copy
    // above still lets the fields be nulled.
    this.target = null;

    target.imgTopLine = null;
    target.imgSelected = null;
    target.tvRentMonth = null;
    target.tvRentPrice = null;
    target.tvUnitPriceInfo = null;
    target.llPriceInfo = null;
    target.tvTotlePrice = null;
    target.ll_AmountDesc = null;
    target.tv_DepositAmountDesc = null;
    target.tv_insuranceAmountDesc = null;
    target.img_Link = null;
  }
}
