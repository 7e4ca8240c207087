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
 * Assigns each ViewHolder field from the row view by id and casts it to the declared type. unbind
 * clears them all again.
 */
public class SelectCouponsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectCouponsListAdapter.ViewHolder target;

  @UiThread
  public SelectCouponsListAdapter$ViewHolder_ViewBinding(SelectCouponsListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can null out its fields later.
    this.target = target;

    // findViewAsType raises an error carrying the field description when the id is absent or the
    // view has another type. Because of that, each description string must match its field.
    target.imgSelect = ViewFinder.findViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.tvCouponsRange = ViewFinder.findViewAsType(source, R.id.tvCouponsRange, "field 'tvCouponsRange'", TextView.class);
    target.tvConditionsDetailsBackCar = ViewFinder.findViewAsType(source, R.id.tv_conditionsDetailsBackCar, "field 'tvConditionsDetailsBackCar'", TypefaceTextView.class);
    target.rlConditionsBackCar = ViewFinder.findViewAsType(source, R.id.rl_conditionsBackCar, "field 'rlConditionsBackCar'", RelativeLayout.class);
    target.rlShowConditions = ViewFinder.findViewAsType(source, R.id.rl_showConditions, "field 'rlShowConditions'", LinearLayout.class);
    target.tvDiscountDesc = ViewFinder.findViewAsType(source, R.id.tvDiscountDesc, "field 'tvDiscountDesc'", TypefaceTextView.class);
    target.tvDiscountType = ViewFinder.findViewAsType(source, R.id.tvDiscountType, "field 'tvDiscountType'", TypefaceTextView.class);
    target.tvDiscountTime = ViewFinder.findViewAsType(source, R.id.tvDiscountTime, "field 'tvDiscountTime'", TypefaceTextView.class);
    target.imgRmbLabel = ViewFinder.findViewAsType(source, R.id.img_rmbLabel, "field 'imgRmbLabel'", TypefaceTextView.class);
    target.tvDiscountText = ViewFinder.findViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TextView.class);
    target.tvDiscountTextLabel = ViewFinder.findViewAsType(source, R.id.tv_discountTextLabel, "field 'tvDiscountTextLabel'", TextView.class);
    target.rlCouponsDiscount = ViewFinder.findViewAsType(source, R.id.rl_couponsDiscount, "field 'rlCouponsDiscount'", RelativeLayout.class);
    target.tvConditionsText = ViewFinder.findViewAsType(source, R.id.tv_conditionsText, "field 'tvConditionsText'", TextView.class);
    target.tvUseRoleText = ViewFinder.findViewAsType(source, R.id.tv_useRoleText, "field 'tvUseRoleText'", TextView.class);
    target.imgArrow = ViewFinder.findViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlArrow = ViewFinder.findViewAsType(source, R.id.rlArrow, "field 'rlArrow'", RelativeLayout.class);
    target.couponsView = ViewFinder.findViewAsType(source, R.id.couponsView, "field 'couponsView'", RelativeLayout.class);
    target.rlCouponsTips = ViewFinder.findViewAsType(source, R.id.rlCouponsTips, "field 'rlCouponsTips'", RelativeLayout.class);
    target.rlLookRoleDetails = ViewFinder.findViewAsType(source, R.id.rl_lookRoleDetails, "field 'rlLookRoleDetails'", RelativeLayout.class);
    target.rlNoDeduction = ViewFinder.findViewAsType(source, R.id.rl_noDeduction, "field 'rlNoDeduction'", RelativeLayout.class);
    target.rlDeduction = ViewFinder.findViewAsType(source, R.id.rl_Deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.tvDeductionMileage = ViewFinder.findViewAsType(source, R.id.tv_deductionMileage, "field 'tvDeductionMileage'", TypefaceTextView.class);
    target.tvDeductionMileageLabel = ViewFinder.findViewAsType(source, R.id.tv_deductionMileageLabel, "field 'tvDeductionMileageLabel'", TypefaceTextView.class);
    target.tvDeductionTime = ViewFinder.findViewAsType(source, R.id.tv_deductionTime, "field 'tvDeductionTime'", TypefaceTextView.class);
    target.tvDeductionTimeLabel = ViewFinder.findViewAsType(source, R.id.tv_deductionTimeLabel, "field 'tvDeductionTimeLabel'", TypefaceTextView.class);
    target.imgGoInto = ViewFinder.findViewAsType(source, R.id.img_goInto, "field 'imgGoInto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponsListAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws because the holder reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields, so a second unbind fails fast at the
    // check above.
    this.target = null;

    // Nulling the fields drops references into the view hierarchy. Any holder code that runs after
    // this sees null views.
    target.imgSelect = null;
    target.tvCouponsRange = null;
    target.tvConditionsDetailsBackCar = null;
    target.rlConditionsBackCar = null;
    target.rlShowConditions = null;
    target.tvDiscountDesc = null;
    target.tvDiscountType = null;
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
    target.rlCouponsTips = null;
    target.rlLookRoleDetails = null;
    target.rlNoDeduction = null;
    target.rlDeduction = null;
    target.tvDeductionMileage = null;
    target.tvDeductionMileageLabel = null;
    target.tvDeductionTime = null;
    target.tvDeductionTimeLabel = null;
    target.imgGoInto = null;
  }
}
