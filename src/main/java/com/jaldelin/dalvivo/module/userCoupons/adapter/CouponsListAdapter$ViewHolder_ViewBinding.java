package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import binding.ViewFinder;

/**
 * Looks up each ViewHolder field by view id within the row, with a type check.
 */
public class CouponsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CouponsListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup fails if an id is missing from the row view or has the
   * wrong type. The field name string is used only in that error message.
   */
  @UiThread
  public CouponsListAdapter$ViewHolder_ViewBinding(CouponsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCouponsRange = ViewFinder.findViewAsType(source, R.id.tvCouponsRange, "field 'tvCouponsRange'", TextView.class);
    target.tvConditionsDetailsBackCar = ViewFinder.findViewAsType(source, R.id.tv_conditionsDetailsBackCar, "field 'tvConditionsDetailsBackCar'", TypefaceTextView.class);
    target.img_conditionsPurple = ViewFinder.findViewAsType(source, R.id.img_conditionsPurple, "field 'img_conditionsPurple'", ImageView.class);
    target.rlConditionsBackCar = ViewFinder.findViewAsType(source, R.id.rl_conditionsBackCar, "field 'rlConditionsBackCar'", RelativeLayout.class);
    target.rlShowConditions = ViewFinder.findViewAsType(source, R.id.rl_showConditions, "field 'rlShowConditions'", LinearLayout.class);
    target.tvDiscountDesc = ViewFinder.findViewAsType(source, R.id.tvDiscountDesc, "field 'tvDiscountDesc'", TypefaceTextView.class);
    target.tvDiscountTime = ViewFinder.findViewAsType(source, R.id.tvDiscountTime, "field 'tvDiscountTime'", TypefaceTextView.class);
    target.imgRmbLabel = ViewFinder.findViewAsType(source, R.id.img_rmbLabel, "field 'imgRmbLabel'", TextView.class);
    target.tvDiscountText = ViewFinder.findViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
    target.tvDiscountTextLabel = ViewFinder.findViewAsType(source, R.id.tv_discountTextLabel, "field 'tvDiscountTextLabel'", TextView.class);
    target.rlCouponsDiscount = ViewFinder.findViewAsType(source, R.id.rl_couponsDiscount, "field 'rlCouponsDiscount'", RelativeLayout.class);
    target.tvConditionsText = ViewFinder.findViewAsType(source, R.id.tv_conditionsText, "field 'tvConditionsText'", TextView.class);
    target.tvUseRoleText = ViewFinder.findViewAsType(source, R.id.tv_useRoleText, "field 'tvUseRoleText'", TextView.class);
    target.imgArrow = ViewFinder.findViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlArrow = ViewFinder.findViewAsType(source, R.id.rlArrow, "field 'rlArrow'", RelativeLayout.class);
    target.couponsView = ViewFinder.findViewAsType(source, R.id.couponsView, "field 'couponsView'", RelativeLayout.class);
    target.rlNoDeduction = ViewFinder.findViewAsType(source, R.id.rl_noDeduction, "field 'rlNoDeduction'", RelativeLayout.class);
    target.rlDeduction = ViewFinder.findViewAsType(source, R.id.rl_Deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.tvDeductionMileage = ViewFinder.findViewAsType(source, R.id.tv_deductionMileage, "field 'tvDeductionMileage'", TypefaceTextView.class);
    target.tvDeductionMileageLabel = ViewFinder.findViewAsType(source, R.id.tv_deductionMileageLabel, "field 'tvDeductionMileageLabel'", TypefaceTextView.class);
    target.tvDeductionTime = ViewFinder.findViewAsType(source, R.id.tv_deductionTime, "field 'tvDeductionTime'", TypefaceTextView.class);
    target.tvDeductionTimeLabel = ViewFinder.findViewAsType(source, R.id.tv_deductionTimeLabel, "field 'tvDeductionTimeLabel'", TypefaceTextView.class);
    target.tvDiscountType = ViewFinder.findViewAsType(source, R.id.tvDiscountType, "field 'tvDiscountType'", TypefaceTextView.class);
  }

  /**
   * Nulls every bound field, so the holder no longer keeps its views alive. It can run only once:
   * a second call throws IllegalStateException because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure part-way through still marks these
    // bindings as released.
    this.target = null;

    target.tvCouponsRange = null;
    target.tvConditionsDetailsBackCar = null;
    target.img_conditionsPurple = null;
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
