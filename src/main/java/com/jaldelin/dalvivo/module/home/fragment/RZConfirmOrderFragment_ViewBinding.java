/*
 * Binds the views of RZConfirmOrderFragment's layout into its public fields by id, casting each to
 * the field's type. The constructor fails at once if a required view is missing or mistyped. Five
 * views send clicks to the fragment's shared onViewClicked. Three of them (imgReduceDate,
 * imgAddDate, tv_moreOffers) are also stored in typed fields. tv_lookRoleDetails and
 * tv_CostCalendar get only a listener. Each clickable view is held in a view* field so unbind can
 * detach it. unbind nulls all fields and throws if called again.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RZConfirmOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind nulls it first, and that null is what makes a second unbind
   * throw.
   */
  public RZConfirmOrderFragment target;

  /**
   * The five view* fields are assigned only in the constructor and read only by unbind, to remove
   * listeners.
   */
  public View viewReduceDate;

  public View viewAddDate;

  public View viewMoreOffers;

  public View viewLookRoleDetails;

  public View viewCostCalendar;

  @UiThread
  public RZConfirmOrderFragment_ViewBinding(final RZConfirmOrderFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its view* field before the
    // next lookup replaces it.
    View view;
    target.tvRentDate = Utils.findRequiredViewAsType(source, R.id.tv_RentDate, "field 'tvRentDate'", TypefaceTextView.class);
    target.tv_daily_old_price = Utils.findRequiredViewAsType(source, R.id.tv_daily_old_price, "field 'tv_daily_old_price'", TypefaceTextView.class);
    // tvCostAmount and tvCostAmountOld are cast to AppCompatTextView, not TypefaceTextView. The
    // views at tv_CostAmount and tv_CostAmount_old must be that class or a subclass.
    target.tvCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_CostAmount, "field 'tvCostAmount'", AppCompatTextView.class);
    target.tvCostAmountOld = Utils.findRequiredViewAsType(source, R.id.tv_CostAmount_old, "field 'tvCostAmountOld'", AppCompatTextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
    target.rcDailyRentRules = Utils.findRequiredViewAsType(source, R.id.rc_DailyRentRules, "field 'rcDailyRentRules'", RecyclerView.class);
    target.rcServiceInfo = Utils.findRequiredViewAsType(source, R.id.rc_ServiceInfo, "field 'rcServiceInfo'", RecyclerView.class);
    target.service_fee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'service_fee'", TypefaceTextView.class);
    target.rcDailyRentOrderDesc = Utils.findRequiredViewAsType(source, R.id.rc_dailyRentOrderDesc, "field 'rcDailyRentOrderDesc'", RecyclerView.class);
    target.tv_rent_day_count = Utils.findRequiredViewAsType(source, R.id.tv_rent_day_count, "field 'tv_rent_day_count'", TypefaceTextView.class);
    target.tv_fullPetrolTitle = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolTitle, "field 'tv_fullPetrolTitle'", TypefaceTextView.class);
    target.tv_fullPetrolContent = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolContent, "field 'tv_fullPetrolContent'", TypefaceTextView.class);
    target.tv_fullPetrolContent_e = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolContent_e, "field 'tv_fullPetrolContent_e'", TypefaceTextView.class);
    // The message names both the field and the method, so a missing iv_reduceDate reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_reduceDate, "field 'imgReduceDate' and method 'onViewClicked'");
    target.imgReduceDate = Utils.castView(view, R.id.iv_reduceDate, "field 'imgReduceDate'", ImageView.class);
    viewReduceDate = view;
    // The debouncing listener drops a repeat click that arrives before the next frame, then passes
    // the clicked view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addDate, "field 'imgAddDate' and method 'onViewClicked'");
    target.imgAddDate = Utils.castView(view, R.id.iv_addDate, "field 'imgAddDate'", ImageView.class);
    viewAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows (the insurance fee layout, fee title, other-fee description and content, and the
    // cost-details list) are plain lookups with no click handling.
    target.rl_insurance_fee = Utils.findRequiredViewAsType(source, R.id.rl_insurance_fee, "field 'rl_insurance_fee'", RelativeLayout.class);
    target.tv_fee_money_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_money_title, "field 'tv_fee_money_title'", TypefaceTextView.class);
    // tv_other_feedesc is typed AppCompatTextView, so the layout view must match that class.
    target.tv_other_feedesc = Utils.findRequiredViewAsType(source, R.id.tv_other_feedesc, "field 'tv_other_feedesc'", AppCompatTextView.class);
    target.tv_other_feecontent = Utils.findRequiredViewAsType(source, R.id.tv_other_feecontent, "field 'tv_other_feecontent'", TypefaceTextView.class);
    target.rc_cost_details = Utils.findRequiredViewAsType(source, R.id.rc_cost_details, "field 'rc_cost_details'", RecyclerView.class);
    // The more-offers text gets both a typed field and a listener. Its RelativeLayout row is bound
    // separately as rl_moreOffers, without a listener.
    view = Utils.findRequiredView(source, R.id.tv_moreOffers, "field 'tv_moreOffers' and method 'onViewClicked'");
    target.tv_moreOffers = Utils.castView(view, R.id.tv_moreOffers, "field 'tv_moreOffers'", TypefaceTextView.class);
    viewMoreOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_moreOffers = Utils.findRequiredViewAsType(source, R.id.rl_moreOffers, "field 'rl_moreOffers'", RelativeLayout.class);
    target.tv_need_pay_online = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_online, "field 'tv_need_pay_online'", TypefaceTextView.class);
    // lin_need_pay_online and company_car_flag_layout are fetched without a cast, so any View type
    // in the layout satisfies them.
    target.lin_need_pay_online = Utils.findRequiredView(source, R.id.lin_need_pay_online, "field 'lin_need_pay_online'");
    target.company_car_flag_layout = Utils.findRequiredView(source, R.id.company_car_flag_layout, "field 'company_car_flag_layout'");
    target.mRvActivityCardNew = Utils.findRequiredViewAsType(source, R.id.rv_activity_card_new, "field 'mRvActivityCardNew'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // No fragment field is bound for this id. The view is looked up only to attach the listener,
    // and viewLookRoleDetails keeps the only reference.
    view = Utils.findRequiredView(source, R.id.tv_lookRoleDetails, "method 'onViewClicked'");
    viewLookRoleDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_CostCalendar is handled the same way: listener only, kept through viewCostCalendar for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_CostCalendar, "method 'onViewClicked'");
    viewCostCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RZConfirmOrderFragment target = this.target;
    // Repeat calls throw here, because target has already been set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps a view reference after unbind.
    target.tvRentDate = null;
    target.tv_daily_old_price = null;
    target.tvCostAmount = null;
    target.tvCostAmountOld = null;
    target.tvDiscountText = null;
    target.rcDailyRentRules = null;
    target.rcServiceInfo = null;
    target.service_fee = null;
    target.rcDailyRentOrderDesc = null;
    target.tv_rent_day_count = null;
    target.tv_fullPetrolTitle = null;
    target.tv_fullPetrolContent = null;
    target.tv_fullPetrolContent_e = null;
    target.imgReduceDate = null;
    target.imgAddDate = null;
    target.rl_insurance_fee = null;
    target.tv_fee_money_title = null;
    target.tv_other_feedesc = null;
    target.tv_other_feecontent = null;
    target.rc_cost_details = null;
    target.tv_moreOffers = null;
    target.rl_moreOffers = null;
    target.tv_need_pay_online = null;
    target.lin_need_pay_online = null;
    target.company_car_flag_layout = null;
    target.mRvActivityCardNew = null;
    target.nestedScrollView = null;

    // All five view* fields are non-null here, because the constructor assigns every one or
    // throws. Removing the listeners stops clicks from reaching the fragment once its views are
    // released.
    viewReduceDate.setOnClickListener(null);
    viewReduceDate = null;
    viewAddDate.setOnClickListener(null);
    viewAddDate = null;
    viewMoreOffers.setOnClickListener(null);
    viewMoreOffers = null;
    viewLookRoleDetails.setOnClickListener(null);
    viewLookRoleDetails = null;
    viewCostCalendar.setOnClickListener(null);
    viewCostCalendar = null;
  }
}
