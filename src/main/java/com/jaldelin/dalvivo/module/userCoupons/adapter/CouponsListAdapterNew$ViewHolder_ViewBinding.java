/*
 * Connects a CouponsListAdapterNew.ViewHolder to the views of one inflated row. The constructor
 * looks up each required view in source by its id, checks its type and stores it in the matching
 * holder field. unbind later sets every one of those fields back to null. The holder's constructor
 * calls ButterKnife.bind, which finds this class by the holder's class name plus "_ViewBinding",
 * so the constructor runs once per new holder.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Fills the public fields of one holder and clears them again, so every field it sets must stay
 * public in ViewHolder.
 */
public class CouponsListAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  public CouponsListAdapterNew.ViewHolder target;

  /**
   * Must run on the UI thread. After it returns, every listed field of target refers to a view
   * inside source.
   */
  @UiThread
  public CouponsListAdapterNew$ViewHolder_ViewBinding(CouponsListAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted text only names the field in that error, so it must change together with the
    // field name.
    target.tvCouponsRange = Utils.findRequiredViewAsType(source, R.id.tvCouponsRange, "field 'tvCouponsRange'", TextView.class);
    target.tvConditionsDetailsBackCar = Utils.findRequiredViewAsType(source, R.id.tv_conditionsDetailsBackCar, "field 'tvConditionsDetailsBackCar'", TypefaceTextView.class);
    target.rlConditionsBackCar = Utils.findRequiredViewAsType(source, R.id.rl_conditionsBackCar, "field 'rlConditionsBackCar'", RelativeLayout.class);
    target.rlShowConditions = Utils.findRequiredViewAsType(source, R.id.rl_showConditions, "field 'rlShowConditions'", LinearLayout.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tvDiscountDesc, "field 'tvDiscountDesc'", TypefaceTextView.class);
    target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tvDiscountTime, "field 'tvDiscountTime'", TypefaceTextView.class);
    target.imgRmbLabel = Utils.findRequiredViewAsType(source, R.id.img_rmbLabel, "field 'imgRmbLabel'", TextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
    target.tvDiscountTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_discountTextLabel, "field 'tvDiscountTextLabel'", TextView.class);
    target.rlCouponsDiscount = Utils.findRequiredViewAsType(source, R.id.rl_couponsDiscount, "field 'rlCouponsDiscount'", RelativeLayout.class);
    target.tvConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_conditionsText, "field 'tvConditionsText'", TextView.class);
    target.tvUseRoleText = Utils.findRequiredViewAsType(source, R.id.tv_useRoleText, "field 'tvUseRoleText'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rlArrow, "field 'rlArrow'", RelativeLayout.class);
    target.couponsView = Utils.findRequiredViewAsType(source, R.id.couponsView, "field 'couponsView'", RelativeLayout.class);
    target.rlNoDeduction = Utils.findRequiredViewAsType(source, R.id.rl_noDeduction, "field 'rlNoDeduction'", RelativeLayout.class);
    target.rlDeduction = Utils.findRequiredViewAsType(source, R.id.rl_Deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.tvDeductionMileage = Utils.findRequiredViewAsType(source, R.id.tv_deductionMileage, "field 'tvDeductionMileage'", TypefaceTextView.class);
    target.tvDeductionMileageLabel = Utils.findRequiredViewAsType(source, R.id.tv_deductionMileageLabel, "field 'tvDeductionMileageLabel'", TypefaceTextView.class);
    target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_deductionTime, "field 'tvDeductionTime'", TypefaceTextView.class);
    target.tvDeductionTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_deductionTimeLabel, "field 'tvDeductionTimeLabel'", TypefaceTextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tvDiscountType, "field 'tvDiscountType'", TypefaceTextView.class);
  }

  /**
   * Works only once. A second call throws because target was nulled by the first call. Subclasses
   * that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapterNew.ViewHolder target = this.target;
    // Reading target into a local first lets the clearing below continue after the field has been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder fields, so any later call fails at the check above.
    this.target = null;

    target.tvCouponsRange = null;
    target.tvConditionsDetailsBackCar = null;
    target.rlConditionsBackCar = null;
    target.rlShowConditions = null;
    target.tvDiscountDesc = null;
    target.tvDiscountTime = null;
    target.imgRmbLabel = null;
    target.tvDiscountText = null;
    target.tvDiscountTextLabel = null;
    target.rlCouponsDiscount = null;
    target.tvConditionsText = null;
    target.tvUseRoleText = null;
    target.imgArrow = null;
    target.rlArrow = null;
    target.couponsView = null;
    target.rlNoDeduction = null;
    target.rlDeduction = null;
    target.tvDeductionMileage = null;
    target.tvDeductionMileageLabel = null;
    target.tvDeductionTime = null;
    target.tvDeductionTimeLabel = null;
    target.tvDiscountType = null;
  }
}
