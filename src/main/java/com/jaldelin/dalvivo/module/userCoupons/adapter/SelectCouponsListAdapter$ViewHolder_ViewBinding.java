/*
 * Connects a SelectCouponsListAdapter.ViewHolder to the views of one inflated coupon row. The
 * constructor looks up each view by id inside the given root and stores it in the matching holder
 * field, and unbind later sets every one of those fields back to null. ButterKnife.bind on a
 * ViewHolder finds this class by its name and calls the constructor. The fields and ids here must
 * stay in step with the @BindView annotations on the holder and with the row layout.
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

public class SelectCouponsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  public SelectCouponsListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source for the id and
   * casts the view to the given class. If an id is absent or the view has another type, the lookup
   * throws with the quoted field name. A layout missing any of these views therefore fails at bind
   * time rather than later in getView.
   */
  @UiThread
  public SelectCouponsListAdapter$ViewHolder_ViewBinding(SelectCouponsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.tvCouponsRange = Utils.findRequiredViewAsType(source, R.id.tvCouponsRange, "field 'tvCouponsRange'", TextView.class);
    target.tvConditionsDetailsBackCar = Utils.findRequiredViewAsType(source, R.id.tv_conditionsDetailsBackCar, "field 'tvConditionsDetailsBackCar'", TypefaceTextView.class);
    target.rlConditionsBackCar = Utils.findRequiredViewAsType(source, R.id.rl_conditionsBackCar, "field 'rlConditionsBackCar'", RelativeLayout.class);
    target.rlShowConditions = Utils.findRequiredViewAsType(source, R.id.rl_showConditions, "field 'rlShowConditions'", LinearLayout.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tvDiscountDesc, "field 'tvDiscountDesc'", TypefaceTextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tvDiscountType, "field 'tvDiscountType'", TypefaceTextView.class);
    target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tvDiscountTime, "field 'tvDiscountTime'", TypefaceTextView.class);
    // img_rmbLabel is looked up as a TypefaceTextView, matching the holder field's type. Changing
    // the layout or the field type alone breaks this cast.
    target.imgRmbLabel = Utils.findRequiredViewAsType(source, R.id.img_rmbLabel, "field 'imgRmbLabel'", TypefaceTextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TextView.class);
    target.tvDiscountTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_discountTextLabel, "field 'tvDiscountTextLabel'", TextView.class);
    target.rlCouponsDiscount = Utils.findRequiredViewAsType(source, R.id.rl_couponsDiscount, "field 'rlCouponsDiscount'", RelativeLayout.class);
    target.tvConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_conditionsText, "field 'tvConditionsText'", TextView.class);
    target.tvUseRoleText = Utils.findRequiredViewAsType(source, R.id.tv_useRoleText, "field 'tvUseRoleText'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rlArrow, "field 'rlArrow'", RelativeLayout.class);
    target.couponsView = Utils.findRequiredViewAsType(source, R.id.couponsView, "field 'couponsView'", RelativeLayout.class);
    target.rlCouponsTips = Utils.findRequiredViewAsType(source, R.id.rlCouponsTips, "field 'rlCouponsTips'", RelativeLayout.class);
    target.rlLookRoleDetails = Utils.findRequiredViewAsType(source, R.id.rl_lookRoleDetails, "field 'rlLookRoleDetails'", RelativeLayout.class);
    target.rlNoDeduction = Utils.findRequiredViewAsType(source, R.id.rl_noDeduction, "field 'rlNoDeduction'", RelativeLayout.class);
    target.rlDeduction = Utils.findRequiredViewAsType(source, R.id.rl_Deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.tvDeductionMileage = Utils.findRequiredViewAsType(source, R.id.tv_deductionMileage, "field 'tvDeductionMileage'", TypefaceTextView.class);
    target.tvDeductionMileageLabel = Utils.findRequiredViewAsType(source, R.id.tv_deductionMileageLabel, "field 'tvDeductionMileageLabel'", TypefaceTextView.class);
    target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_deductionTime, "field 'tvDeductionTime'", TypefaceTextView.class);
    target.tvDeductionTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_deductionTimeLabel, "field 'tvDeductionTimeLabel'", TypefaceTextView.class);
    target.imgGoInto = Utils.findRequiredViewAsType(source, R.id.img_goInto, "field 'imgGoInto'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super. It can run once per binding; a second call
   * finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCouponsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder is still
    // referenced.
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
