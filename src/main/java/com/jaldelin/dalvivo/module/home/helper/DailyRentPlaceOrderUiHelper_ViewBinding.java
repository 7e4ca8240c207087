/*
 * Connects the daily-rent order screen's layout to a DailyRentPlaceOrderUiHelper using
 * ButterKnife. The constructor looks up each view by id under source, stores it in a field on the
 * helper, and routes the twelve clickable views to the helper's single onViewClicked(View). This
 * class keeps its own reference to each clickable view so that unbind can later detach the
 * listeners. Construct it once on the UI thread after the layout is inflated. Call unbind at most
 * once; it nulls every helper field, so the helper must not touch those views afterwards.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;

/**
 * Works as an Unbinder: the constructor does all the binding, and unbind reverses it exactly once.
 */
public class DailyRentPlaceOrderUiHelper_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null here to detect a second call.
   */
  public DailyRentPlaceOrderUiHelper target;

  /**
   * The *View fields below each hold one view that got a click listener, so unbind can remove that
   * listener even after the helper's own fields are nulled.
   */
  public View imgBackView;

  public View driveIntroduceView;

  public View plateNumberLimitView;

  public View lanlaViaDateView;

  public View lookRoleDetailsView;

  public View confirmPlaceOrderView;

  public View reduceDateView;

  public View addDateView;

  public View serviceView;

  public View moreOffersView;

  public View sendCarTimeLayoutView;

  public View priceLayoutView;

  /**
   * Order inside the constructor does not matter for correctness, but every required lookup must
   * succeed or construction stops with an exception part-way, leaving the helper partly bound.
   */
  @UiThread
  public DailyRentPlaceOrderUiHelper_ViewBinding(final DailyRentPlaceOrderUiHelper target,
      View source) {
    this.target = target;

    // Reused as scratch for each required view, which is first found, then cast, then given a
    // listener.
    View view;
    // findRequiredView throws IllegalStateException if R.id.img_Back is not under source; the
    // description string goes into that message.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout change to another widget
    // type breaks binding at runtime.
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops further clicks until a posted main-thread callback
    // re-enables them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, which receives the tapped view and can tell
        // them apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driveIntroduce, "field 'tvDriveIntroduce' and method 'onViewClicked'");
    target.tvDriveIntroduce = Utils.castView(view, R.id.tv_driveIntroduce, "field 'tvDriveIntroduce'", TypefaceTextView.class);
    driveIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: if the id is absent the field is set to null rather than throwing, so
    // helper code must null-check these fields.
    target.iv_detailImg = Utils.findOptionalViewAsType(source, R.id.iv_detailImg, "field 'iv_detailImg'", ImageView.class);
    target.tvPlateNumberLabel = Utils.findOptionalViewAsType(source, R.id.tv_plateNumberLabel, "field 'tvPlateNumberLabel'", TypefaceTextView.class);
    target.tvCarPlatNum = Utils.findOptionalViewAsType(source, R.id.tv_CarPlatNum, "field 'tvCarPlatNum'", TypefaceTextView.class);
    target.rlPlateNumber = Utils.findOptionalViewAsType(source, R.id.rl_plateNumber, "field 'rlPlateNumber'", RelativeLayout.class);
    target.tvPlateNumberLabelLimit = Utils.findOptionalViewAsType(source, R.id.tv_plateNumberLabelLimit, "field 'tvPlateNumberLabelLimit'", TypefaceTextView.class);
    target.tvCarPlatNumLimit = Utils.findOptionalViewAsType(source, R.id.tv_CarPlatNumLimit, "field 'tvCarPlatNumLimit'", TypefaceTextView.class);
    target.tvLimitText = Utils.findOptionalViewAsType(source, R.id.tv_LimitText, "field 'tvLimitText'", TypefaceTextView.class);
    // Unlike the plate-number labels bound just above, this container is required, because it
    // carries a click listener.
    view = Utils.findRequiredView(source, R.id.rl_plateNumberLimit, "field 'rlPlateNumberLimit' and method 'onViewClicked'");
    target.rlPlateNumberLimit = Utils.castView(view, R.id.rl_plateNumberLimit, "field 'rlPlateNumberLimit'", RelativeLayout.class);
    plateNumberLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCarPlateNumberLayout = Utils.findOptionalViewAsType(source, R.id.rl_carPlateNumberLayout, "field 'rlCarPlateNumberLayout'", RelativeLayout.class);
    target.tvCarTypeName = Utils.findOptionalViewAsType(source, R.id.tv_CarTypeName, "field 'tvCarTypeName'", TypefaceTextView.class);
    target.imgPickIcon = Utils.findOptionalViewAsType(source, R.id.img_PickIcon, "field 'imgPickIcon'", ImageView.class);
    target.tvPickDate = Utils.findOptionalViewAsType(source, R.id.tv_PickDate, "field 'tvPickDate'", TypefaceTextView.class);
    target.imgSelectPickDate = Utils.findOptionalViewAsType(source, R.id.img_SelectPickDate, "field 'imgSelectPickDate'", ImageView.class);
    // Tapping this row reaches onViewClicked as well; the field keeps the name rlLanlaViaDate as
    // declared on the helper.
    view = Utils.findRequiredView(source, R.id.rl_LanlaViaDate, "field 'rlLanlaViaDate' and method 'onViewClicked'");
    target.rlLanlaViaDate = Utils.castView(view, R.id.rl_LanlaViaDate, "field 'rlLanlaViaDate'", RelativeLayout.class);
    lanlaViaDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRentDate = Utils.findOptionalViewAsType(source, R.id.tv_RentDate, "field 'tvRentDate'", TypefaceTextView.class);
    target.tvOldPrice = Utils.findOptionalViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TypefaceTextView.class);
    target.tvCostAmount = Utils.findOptionalViewAsType(source, R.id.tv_CostAmount, "field 'tvCostAmount'", TypefaceTextView.class);
    target.tvDiscountText = Utils.findOptionalViewAsType(source, R.id.tv_discountText, "field 'tvDiscountText'", TypefaceTextView.class);
    target.tvDiscountTextByDay = Utils.findOptionalViewAsType(source, R.id.tv_discountTextByDay, "field 'tvDiscountTextByDay'", TypefaceTextView.class);
    target.tvShowDiscountDesc = Utils.findOptionalViewAsType(source, R.id.tv_showDiscountDesc, "field 'tvShowDiscountDesc'", TypefaceTextView.class);
    target.tvCostCalendar = Utils.findOptionalViewAsType(source, R.id.tv_CostCalendar, "field 'tvCostCalendar'", TextView.class);
    target.tvDailyRentLine = Utils.findOptionalViewAsType(source, R.id.tv_dailyRentLine, "field 'tvDailyRentLine'", TextView.class);
    // The id tfl_content is bound to the field llDiscountLabelContainer and typed as a material
    // FlowLayout, so the field name does not match the id.
    target.llDiscountLabelContainer = Utils.findOptionalViewAsType(source, R.id.tfl_content, "field 'llDiscountLabelContainer'", FlowLayout.class);
    target.rcDailyRentRules = Utils.findOptionalViewAsType(source, R.id.rc_DailyRentRules, "field 'rcDailyRentRules'", RecyclerView.class);
    target.rcServiceInfo = Utils.findOptionalViewAsType(source, R.id.rc_ServiceInfo, "field 'rcServiceInfo'", RecyclerView.class);
    target.rcDailyRentOrderDesc = Utils.findOptionalViewAsType(source, R.id.rc_dailyRentOrderDesc, "field 'rcDailyRentOrderDesc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_lookRoleDetails, "field 'rlLookRoleDetails' and method 'onViewClicked'");
    target.rlLookRoleDetails = Utils.castView(view, R.id.rl_lookRoleDetails, "field 'rlLookRoleDetails'", LinearLayout.class);
    lookRoleDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id imgArgee is bound to the field imgAgree as a CheckBox, not an image view.
    target.imgAgree = Utils.findOptionalViewAsType(source, R.id.imgArgee, "field 'imgAgree'", CheckBox.class);
    // The confirm-order button is required; binding fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_ConfirmPlaceOrder, "field 'tvConfirmPlaceOrder' and method 'onViewClicked'");
    target.tvConfirmPlaceOrder = Utils.castView(view, R.id.tv_ConfirmPlaceOrder, "field 'tvConfirmPlaceOrder'", TypefaceTextView.class);
    confirmPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBugCard = Utils.findOptionalViewAsType(source, R.id.rl_bugCard, "field 'rlBugCard'", RelativeLayout.class);
    target.tvConfirmPlaceOrderTravelCard = Utils.findOptionalViewAsType(source, R.id.tv_ConfirmPlaceOrderTravelCard, "field 'tvConfirmPlaceOrderTravelCard'", TypefaceTextView.class);
    target.rlPlaceOrder = Utils.findOptionalViewAsType(source, R.id.rl_placeOrder, "field 'rlPlaceOrder'", RelativeLayout.class);
    target.rlShoppingTravelCard = Utils.findOptionalViewAsType(source, R.id.rl_shoppingTravelCard, "field 'rlShoppingTravelCard'", RelativeLayout.class);
    target.tvAmountCountText = Utils.findOptionalViewAsType(source, R.id.tvAmountCountText, "field 'tvAmountCountText'", TextView.class);
    target.rlAmountCharge = Utils.findOptionalViewAsType(source, R.id.rlAmountCharge, "field 'rlAmountCharge'", RelativeLayout.class);
    target.includeBuyTravelCard = Utils.findOptionalViewAsType(source, R.id.include_buyTravelCard, "field 'includeBuyTravelCard'", RelativeLayout.class);
    target.rlConfirmBook = Utils.findOptionalViewAsType(source, R.id.rl_ConfirmBook, "field 'rlConfirmBook'", LinearLayout.class);
    // Required but not cast and given no listener: the field is a plain View, and a layout without
    // dialog_layer throws here.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    // The id rl_reduceDate goes into the field imgReduceDate, typed as a RelativeLayout despite
    // the img prefix; imgAddDate below is bound the same way.
    view = Utils.findRequiredView(source, R.id.rl_reduceDate, "field 'imgReduceDate' and method 'onViewClicked'");
    target.imgReduceDate = Utils.castView(view, R.id.rl_reduceDate, "field 'imgReduceDate'", RelativeLayout.class);
    reduceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_AddDate, "field 'imgAddDate' and method 'onViewClicked'");
    target.imgAddDate = Utils.castView(view, R.id.rl_AddDate, "field 'imgAddDate'", RelativeLayout.class);
    addDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcCarTags = Utils.findOptionalViewAsType(source, R.id.rc_CarTagsNew, "field 'rcCarTags'", RecyclerView.class);
    target.rl_CarEnergyState = Utils.findOptionalViewAsType(source, R.id.rl_CarEnergyState, "field 'rl_CarEnergyState'", RelativeLayout.class);
    target.img_CarEnergyState = Utils.findOptionalViewAsType(source, R.id.img_CarEnergyState, "field 'img_CarEnergyState'", ImageView.class);
    target.tv_RemainMileage = Utils.findOptionalViewAsType(source, R.id.tv_RemainMileage, "field 'tv_RemainMileage'", TypefaceTextView.class);
    target.tv_RemainMileageText = Utils.findOptionalViewAsType(source, R.id.tv_RemainMileageText, "field 'tv_RemainMileageText'", TypefaceTextView.class);
    target.mTvIntro = Utils.findOptionalViewAsType(source, R.id.tv_Intro, "field 'mTvIntro'", TextView.class);
    target.rl_amountLayout = Utils.findOptionalViewAsType(source, R.id.rl_amountLayout, "field 'rl_amountLayout'", RelativeLayout.class);
    target.tv_Title = Utils.findOptionalViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TypefaceTextView.class);
    target.iv_operator = Utils.findOptionalViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findOptionalViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    target.ll_operator = Utils.findOptionalViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
    // Stored as a plain View with no castView, so any widget type is accepted for iv_service.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = view;
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required with no listener, so the layout must contain lin_need_pay_online even though
    // nothing here reacts to it.
    target.lin_need_pay_online = Utils.findRequiredView(source, R.id.lin_need_pay_online, "field 'lin_need_pay_online'");
    // Like ivService, ll_more_offers is kept as an untyped View on the helper.
    view = Utils.findRequiredView(source, R.id.ll_more_offers, "field 'll_more_offers' and method 'onViewClicked'");
    target.ll_more_offers = view;
    moreOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_need_pay_online = Utils.findOptionalViewAsType(source, R.id.tv_need_pay_online, "field 'tv_need_pay_online'", TypefaceTextView.class);
    target.tv_rent_day_count = Utils.findOptionalViewAsType(source, R.id.tv_rent_day_count, "field 'tv_rent_day_count'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sendCarTimeLayout, "field 'rl_sendCarTimeLayout' and method 'onViewClicked'");
    target.rl_sendCarTimeLayout = Utils.castView(view, R.id.rl_sendCarTimeLayout, "field 'rl_sendCarTimeLayout'", RelativeLayout.class);
    sendCarTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sendCarTimeText = Utils.findOptionalViewAsType(source, R.id.tv_sendCarTimeText, "field 'tv_sendCarTimeText'", TypefaceTextView.class);
    // mLinRemind and iv_arrow_remind are required plain views, while the marquee between them is
    // optional.
    target.mLinRemind = Utils.findRequiredView(source, R.id.lin_remind, "field 'mLinRemind'");
    target.mMarqueeViewRemind = Utils.findOptionalViewAsType(source, R.id.marqueeView_remind, "field 'mMarqueeViewRemind'", MarqueeView.class);
    target.iv_arrow_remind = Utils.findRequiredView(source, R.id.iv_arrow_remind, "field 'iv_arrow_remind'");
    // Bound only for clicks: no helper field receives rl_priceLayout, so priceLayoutView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_priceLayout, "method 'onViewClicked'");
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; after the first call every bound helper field
   * is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyRentPlaceOrderUiHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at once instead of nulling already-null
    // fields.
    this.target = null;

    // Optional fields are nulled too, even if they were already null because their views were
    // absent.
    target.imgBack = null;
    target.tvDriveIntroduce = null;
    target.iv_detailImg = null;
    target.tvPlateNumberLabel = null;
    target.tvCarPlatNum = null;
    target.rlPlateNumber = null;
    target.tvPlateNumberLabelLimit = null;
    target.tvCarPlatNumLimit = null;
    target.tvLimitText = null;
    target.rlPlateNumberLimit = null;
    target.rlCarPlateNumberLayout = null;
    target.tvCarTypeName = null;
    target.imgPickIcon = null;
    target.tvPickDate = null;
    target.imgSelectPickDate = null;
    target.rlLanlaViaDate = null;
    target.tvRentDate = null;
    target.tvOldPrice = null;
    target.tvCostAmount = null;
    target.tvDiscountText = null;
    target.tvDiscountTextByDay = null;
    target.tvShowDiscountDesc = null;
    target.tvCostCalendar = null;
    target.tvDailyRentLine = null;
    target.llDiscountLabelContainer = null;
    target.rcDailyRentRules = null;
    target.rcServiceInfo = null;
    target.rcDailyRentOrderDesc = null;
    target.rlLookRoleDetails = null;
    target.imgAgree = null;
    target.tvConfirmPlaceOrder = null;
    target.rlBugCard = null;
    target.tvConfirmPlaceOrderTravelCard = null;
    target.rlPlaceOrder = null;
    target.rlShoppingTravelCard = null;
    target.tvAmountCountText = null;
    target.rlAmountCharge = null;
    target.includeBuyTravelCard = null;
    target.rlConfirmBook = null;
    target.dialog_layer = null;
    target.imgReduceDate = null;
    target.imgAddDate = null;
    target.rcCarTags = null;
    target.rl_CarEnergyState = null;
    target.img_CarEnergyState = null;
    target.tv_RemainMileage = null;
    target.tv_RemainMileageText = null;
    target.mTvIntro = null;
    target.rl_amountLayout = null;
    target.tv_Title = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.ll_operator = null;
    target.ivService = null;
    target.lin_need_pay_online = null;
    target.ll_more_offers = null;
    target.tv_need_pay_online = null;
    target.tv_rent_day_count = null;
    target.rl_sendCarTimeLayout = null;
    target.tv_sendCarTimeText = null;
    target.mLinRemind = null;
    target.mMarqueeViewRemind = null;
    target.iv_arrow_remind = null;

    // These views came from findRequiredView, so they are non-null here. Each listener's anonymous
    // class captures the helper, so removing it stops the views from keeping the helper reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    driveIntroduceView.setOnClickListener(null);
    driveIntroduceView = null;
    plateNumberLimitView.setOnClickListener(null);
    plateNumberLimitView = null;
    lanlaViaDateView.setOnClickListener(null);
    lanlaViaDateView = null;
    lookRoleDetailsView.setOnClickListener(null);
    lookRoleDetailsView = null;
    confirmPlaceOrderView.setOnClickListener(null);
    confirmPlaceOrderView = null;
    reduceDateView.setOnClickListener(null);
    reduceDateView = null;
    addDateView.setOnClickListener(null);
    addDateView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    moreOffersView.setOnClickListener(null);
    moreOffersView = null;
    sendCarTimeLayoutView.setOnClickListener(null);
    sendCarTimeLayoutView = null;
    // The price layout's listener is removed here; this field was its only reference, so no helper
    // field needs clearing for it.
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
  }
}
