/*
 * Looks up each of the holder's views in the item layout by resource id and stores it in the
 * matching ViewHolder field. unbind clears those same fields again. The constructor must run
 * before the holder's fields are read. unbind may be called only once, because the second call
 * finds no target and throws.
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

public class ConfirmPriceInfoAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, kept so unbind can reach the same instance. It also serves as the
   * bound/unbound flag: non-null from construction until the first unbind.
   */
  private ConfirmPriceInfoAdapterNew.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType. If the id is absent from source, or the view found is
   * not of the given class, it fails with an error naming the field. The layout ids and the
   * declared types must therefore stay in step with the ViewHolder fields.
   */
  @UiThread
  public ConfirmPriceInfoAdapterNew$ViewHolder_ViewBinding(ConfirmPriceInfoAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_monthCount, "field 'tvMonthCount'", TypefaceTextView.class);
    target.tvMonthFree = Utils.findRequiredViewAsType(source, R.id.tv_monthFree, "field 'tvMonthFree'", TypefaceTextView.class);
    target.tvOneMonthFree = Utils.findRequiredViewAsType(source, R.id.tv_oneMonthFree, "field 'tvOneMonthFree'", TypefaceTextView.class);
    target.imgTopLine = Utils.findRequiredViewAsType(source, R.id.img_TopLine, "field 'imgTopLine'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_Selected, "field 'imgSelected'", ImageView.class);
    target.img_placeOrderAmountTips = Utils.findRequiredViewAsType(source, R.id.img_placeOrderAmountTips, "field 'img_placeOrderAmountTips'", ImageView.class);
    target.llRentFreeContainer = Utils.findRequiredViewAsType(source, R.id.ll_rentFreeContainer, "field 'llRentFreeContainer'", LinearLayout.class);
    target.rl_placeOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.rl_placeOrderPayAmount, "field 'rl_placeOrderPayAmount'", RelativeLayout.class);
    target.tv_placeOrderAmountText = Utils.findRequiredViewAsType(source, R.id.tv_placeOrderAmountText, "field 'tv_placeOrderAmountText'", TypefaceTextView.class);
    target.rl_solteRiaCoupon = Utils.findRequiredViewAsType(source, R.id.rl_solteRiaCoupon, "field 'rl_solteRiaCoupon'", RelativeLayout.class);
    target.tv_couponTips = Utils.findRequiredViewAsType(source, R.id.tv_couponTips, "field 'tv_couponTips'", TypefaceTextView.class);
    target.rl_solteRiaActivity = Utils.findRequiredViewAsType(source, R.id.rl_solteRiaActivity, "field 'rl_solteRiaActivity'", RelativeLayout.class);
    target.tv_activityTips = Utils.findRequiredViewAsType(source, R.id.tv_activityTips, "field 'tv_activityTips'", TypefaceTextView.class);
    target.tv_RentDate = Utils.findRequiredViewAsType(source, R.id.tv_RentDate, "field 'tv_RentDate'", TypefaceTextView.class);
    target.rl_dailyRent = Utils.findRequiredViewAsType(source, R.id.rl_dailyRent, "field 'rl_dailyRent'", RelativeLayout.class);
    target.rl_reduceDate = Utils.findRequiredViewAsType(source, R.id.rl_reduceDate, "field 'rl_reduceDate'", RelativeLayout.class);
    target.rl_AddDate = Utils.findRequiredViewAsType(source, R.id.rl_AddDate, "field 'rl_AddDate'", RelativeLayout.class);
    target.tv_dailyCount = Utils.findRequiredViewAsType(source, R.id.tv_dailyCount, "field 'tv_dailyCount'", TypefaceTextView.class);
    target.tv_dailyFree = Utils.findRequiredViewAsType(source, R.id.tv_dailyFree, "field 'tv_dailyFree'", TypefaceTextView.class);
    target.tv_dailyRentAmountText = Utils.findRequiredViewAsType(source, R.id.tv_dailyRentAmountText, "field 'tv_dailyRentAmountText'", TypefaceTextView.class);
    target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TypefaceTextView.class);
    target.rl_dailyRentDesc = Utils.findRequiredViewAsType(source, R.id.rl_dailyRentDesc, "field 'rl_dailyRentDesc'", RelativeLayout.class);
    // rlTotalRentAmountLayout is declared as a plain View in the holder, so it is fetched with
    // findRequiredView and no type is checked.
    target.rlTotalRentAmountLayout = Utils.findRequiredView(source, R.id.rl_TotalRentAmountLayout, "field 'rlTotalRentAmountLayout'");
    target.tvSolteRiaTotalFreeText = Utils.findRequiredViewAsType(source, R.id.tv_solteRiaTotalFreeText, "field 'tvSolteRiaTotalFreeText'", TypefaceTextView.class);
    target.tv_free_state = Utils.findRequiredViewAsType(source, R.id.tv_free_state, "field 'tv_free_state'", TypefaceTextView.class);
    target.tv_xztx = Utils.findRequiredViewAsType(source, R.id.tv_xztx, "field 'tv_xztx'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any field is touched. A
    // repeated call therefore throws at the check instead of clearing the fields twice.
    ConfirmPriceInfoAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referencing the
    // views. Adding a binding means adding a line in both places.
    target.tvMonthCount = null;
    target.tvMonthFree = null;
    target.tvOneMonthFree = null;
    target.imgTopLine = null;
    target.imgSelected = null;
    target.img_placeOrderAmountTips = null;
    target.llRentFreeContainer = null;
    target.rl_placeOrderPayAmount = null;
    target.tv_placeOrderAmountText = null;
    target.rl_solteRiaCoupon = null;
    target.tv_couponTips = null;
    target.rl_solteRiaActivity = null;
    target.tv_activityTips = null;
    target.tv_RentDate = null;
    target.rl_dailyRent = null;
    target.rl_reduceDate = null;
    target.rl_AddDate = null;
    target.tv_dailyCount = null;
    target.tv_dailyFree = null;
    target.tv_dailyRentAmountText = null;
    target.tv_price_unit = null;
    target.rl_dailyRentDesc = null;
    target.rlTotalRentAmountLayout = null;
    target.tvSolteRiaTotalFreeText = null;
    target.tv_free_state = null;
    target.tv_xztx = null;
  }
}
