/*
 * Binds the views of RZConfirmOrderFragmentOld's layout into its public fields by id, casting each
 * to the field's type. A missing or mistyped view makes the constructor fail. Five views forward
 * clicks to the fragment's shared onViewClicked. Three of them (the reduce-date and add-date
 * images and tv_moreOffers) also fill typed fields, while tv_lookRoleDetails and tv_CostCalendar
 * only get a listener. Each clickable view is kept in a view* field so unbind can remove its
 * listener. unbind then nulls every field and may run only once.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RZConfirmOrderFragmentOld_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; set to null by unbind, which is how a second unbind is detected.
   */
  public RZConfirmOrderFragmentOld target;

  /**
   * The five view* fields are set only in the constructor and exist so unbind can clear each
   * listener.
   */
  public View viewReduceDate;

  public View viewAddDate;

  public View viewMoreOffers;

  public View viewLookRoleDetails;

  public View viewCostCalendar;

  @UiThread
  public RZConfirmOrderFragmentOld_ViewBinding(final RZConfirmOrderFragmentOld target, View source) {
    this.target = target;

    // Holds one clickable view at a time and is reassigned before each of the five listener
    // hookups.
    View view;
    target.tvRentDate = Utils.findRequiredViewAsType(source, R.id.tv_RentDate, "field 'tvRentDate'", TypefaceTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TypefaceTextView.class);
    target.rl_oldPrice = Utils.findRequiredViewAsType(source, R.id.rl_oldPrice, "field 'rl_oldPrice'", RelativeLayout.class);
    // This field is cast to AppCompatTextView, unlike the TypefaceTextView fields around it. The
    // layout view at tv_CostAmount must be that class or a subclass, or castView fails.
    target.tvCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_CostAmount, "field 'tvCostAmount'", AppCompatTextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
    target.rcDailyRentRules = Utils.findRequiredViewAsType(source, R.id.rc_DailyRentRules, "field 'rcDailyRentRules'", RecyclerView.class);
    target.rcServiceInfo = Utils.findRequiredViewAsType(source, R.id.rc_ServiceInfo, "field 'rcServiceInfo'", RecyclerView.class);
    target.service_fee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'service_fee'", TypefaceTextView.class);
    target.rcDailyRentOrderDesc = Utils.findRequiredViewAsType(source, R.id.rc_dailyRentOrderDesc, "field 'rcDailyRentOrderDesc'", RecyclerView.class);
    target.tv_rent_day_count = Utils.findRequiredViewAsType(source, R.id.tv_rent_day_count, "field 'tv_rent_day_count'", TypefaceTextView.class);
    target.tv_fullPetrolTitle = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolTitle, "field 'tv_fullPetrolTitle'", TypefaceTextView.class);
    target.tv_fullPetrolContent = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolContent, "field 'tv_fullPetrolContent'", TypefaceTextView.class);
    target.tv_fullPetrolContent_e = Utils.findRequiredViewAsType(source, R.id.tv_fullPetrolContent_e, "field 'tv_fullPetrolContent_e'", TypefaceTextView.class);
    // The message names both the field and the method, so a missing iv_reduceDate reports both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_reduceDate, "field 'imgReduceDate' and method 'onViewClicked'");
    target.imgReduceDate = Utils.castView(view, R.id.iv_reduceDate, "field 'imgReduceDate'", ImageView.class);
    viewReduceDate = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the next frame.
    // The clicked view is passed on, so onViewClicked gets the same View object for every path
    // through this binding.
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
    view = Utils.findRequiredView(source, R.id.tv_moreOffers, "field 'tv_moreOffers' and method 'onViewClicked'");
    target.tv_moreOffers = Utils.castView(view, R.id.tv_moreOffers, "field 'tv_moreOffers'", TypefaceTextView.class);
    viewMoreOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields carry the amount-to-pay-online text and its LinearLayout container.
    // company_car_flag_layout below is fetched without a cast, so any View type satisfies it.
    target.tv_need_pay_online = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_online, "field 'tv_need_pay_online'", TypefaceTextView.class);
    target.lin_need_pay_online = Utils.findRequiredViewAsType(source, R.id.lin_need_pay_online, "field 'lin_need_pay_online'", LinearLayout.class);
    target.company_car_flag_layout = Utils.findRequiredView(source, R.id.company_car_flag_layout, "field 'company_car_flag_layout'");
    target.mRvActivityCardNew = Utils.findRequiredViewAsType(source, R.id.rv_activity_card_new, "field 'mRvActivityCardNew'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // No fragment field is bound for this id. The view is found only to attach the listener, and
    // viewLookRoleDetails is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_lookRoleDetails, "method 'onViewClicked'");
    viewLookRoleDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the role-details view: tv_CostCalendar gets only a click listener, held through
    // viewCostCalendar.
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
    RZConfirmOrderFragmentOld target = this.target;
    // Throws on a repeat call; target is cleared first so the fields below are nulled at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the fragment keeps no view
    // references after unbind. A binding added to the constructor needs a matching line here.
    target.tvRentDate = null;
    target.tvOldPrice = null;
    target.rl_oldPrice = null;
    target.tvCostAmount = null;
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
    target.tv_moreOffers = null;
    target.tv_need_pay_online = null;
    target.lin_need_pay_online = null;
    target.company_car_flag_layout = null;
    target.mRvActivityCardNew = null;
    target.nestedScrollView = null;

    // The view* fields are non-null at this point, because the constructor either assigns all five
    // or throws. Clearing the listeners stops clicks from reaching the fragment after unbind.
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
