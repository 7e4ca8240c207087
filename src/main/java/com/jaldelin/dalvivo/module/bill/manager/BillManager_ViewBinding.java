/*
 * Binds the bill screen's views from a layout onto a BillManager, wires its clickable areas, and
 * undoes both on demand. The constructor looks up each view id in the supplied source view and
 * stores the result in a BillManager field. For sixteen ids it also installs a debouncing click
 * listener that forwards the click to the single BillManager.onClick, which therefore has to tell
 * the areas apart by the clicked view. This object keeps its own references to those sixteen views
 * so unbind can detach their listeners after clearing every field it set on the target.
 */
package com.jaldelin.dalvivo.module.bill.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceInfoItem;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.SwitchButton;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object and call unbind when the
 * views go away; the binding stays live from construction until that call.
 */
public class BillManager_ViewBinding implements Unbinder {
  /**
   * The BillManager whose fields are filled in; unbind sets it to null and then treats that null
   * as the sign that the binding was already cleared.
   */
  public BillManager target;

  /**
   * Clickable view for the daily-rent free area; like every View field below, it is kept here only
   * so unbind can still reach the view, remove its listener and release it.
   */
  public View dailyRentFreeClick;

  public View dailyRentOverFreeClick;

  public View normalFreeClick;

  public View activityClick;

  public View couponClick;

  public View toPayLayout;

  public View rewardClick;

  public View changePayClick;

  public View changeWayClick;

  public View argeeBalancePayClick;

  public View cfImageClick;

  public View travelCarCardClick;

  public View daolujiuyuanDetailClick;

  /**
   * The confirm-and-complete view, like the top price details and cp views, is never stored on the
   * target, so this field is the only handle unbind has on its listener.
   */
  public View confirmAndCompleteClick;

  public View topPriceDetailsClick;

  public View cpClick;

  /**
   * Must run on the main thread; source is the root searched for every id, and target receives the
   * results. If an id looked up with findRequiredView is absent from source, ButterKnife throws an
   * IllegalStateException naming the field and method in the description string, so the layout
   * must contain all of those ids.
   */
  @UiThread
  public BillManager_ViewBinding(BillManager target, View source) {
    this.target = target;

    // Reused for each required clickable view, holding it between the lookup, the cast into the
    // target field and the listener setup.
    View view;
    // Optional lookups return null when the id is not in source, so BillManager code using this
    // and the other optional fields has to cope with null; when the view exists it is cast to the
    // given class.
    target.mTvPlateNumber = Utils.findOptionalViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    target.mTvCarEnery = Utils.findOptionalViewAsType(source, R.id.tv_car_enery, "field 'mTvCarEnery'", ImageView.class);
    target.mTvBillTime = Utils.findOptionalViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mTvBillMill = Utils.findOptionalViewAsType(source, R.id.tv_bill_mill, "field 'mTvBillMill'", TextView.class);
    target.mTvDailyTitle = Utils.findOptionalViewAsType(source, R.id.tv_daily_title, "field 'mTvDailyTitle'", TextView.class);
    target.mTvDailyValue = Utils.findOptionalViewAsType(source, R.id.tv_daily_value, "field 'mTvDailyValue'", TextView.class);
    target.mIvDailyOpen = Utils.findOptionalViewAsType(source, R.id.iv_daily_open, "field 'mIvDailyOpen'", ImageView.class);
    // Required because a listener is attached to it; the description names both the field and
    // onClick and appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.lin_daily_rent_free_click, "field 'mLinDailyRentFreeClick' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, so a different widget type under this
    // id fails here with an exception rather than later when the field is used.
    target.mLinDailyRentFreeClick = Utils.castView(view, R.id.lin_daily_rent_free_click, "field 'mLinDailyRentFreeClick'", LinearLayout.class);
    // Same instance as the target field, kept so unbind can still reach the view after the
    // target's fields have been nulled.
    dailyRentFreeClick = view;
    // DebouncingOnClickListener passes the first tap to doClick and drops further taps until it
    // re-enables itself, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's captured target parameter, not this.target, so nulling
        // this.target in unbind would not stop clicks; only removing the listener does.
        target.onClick(v);
      }
    });
    target.mRvDaily = Utils.findOptionalViewAsType(source, R.id.rv_daily, "field 'mRvDaily'", RecyclerView.class);
    target.mLinRvDailyDetail = Utils.findOptionalViewAsType(source, R.id.lin_rv_daily_detail, "field 'mLinRvDailyDetail'", LinearLayout.class);
    // Looked up as a plain View with no cast, so any widget type under line_daily satisfies it,
    // but the view is required and must exist.
    target.mLineDaily = Utils.findRequiredView(source, R.id.line_daily, "field 'mLineDaily'");
    target.mTvDailyOverTitle = Utils.findOptionalViewAsType(source, R.id.tv_daily_over_title, "field 'mTvDailyOverTitle'", TextView.class);
    target.mTvDailyOverValue = Utils.findOptionalViewAsType(source, R.id.tv_daily_over_value, "field 'mTvDailyOverValue'", TextView.class);
    target.mIvDailyOverOpen = Utils.findOptionalViewAsType(source, R.id.iv_daily_over_open, "field 'mIvDailyOverOpen'", ImageView.class);
    // Same pattern as the daily-rent area: find the view, cast it to LinearLayout, remember it for
    // unbind, and forward its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.lin_daily_rent_over_free_click, "field 'mLinDailyRentOverFreeClick' and method 'onClick'");
    target.mLinDailyRentOverFreeClick = Utils.castView(view, R.id.lin_daily_rent_over_free_click, "field 'mLinDailyRentOverFreeClick'", LinearLayout.class);
    dailyRentOverFreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvDailyOver = Utils.findOptionalViewAsType(source, R.id.rv_daily_over, "field 'mRvDailyOver'", RecyclerView.class);
    target.mLinRvDailyDetailOver = Utils.findOptionalViewAsType(source, R.id.lin_rv_daily_detail_over, "field 'mLinRvDailyDetailOver'", LinearLayout.class);
    target.mLinDailyRent = Utils.findOptionalViewAsType(source, R.id.lin_daily_rent, "field 'mLinDailyRent'", LinearLayout.class);
    target.mTvNormalFreeTitle = Utils.findOptionalViewAsType(source, R.id.tv_normal_free_title, "field 'mTvNormalFreeTitle'", TextView.class);
    target.mTvNormalFreeValue = Utils.findOptionalViewAsType(source, R.id.tv_normal_free_value, "field 'mTvNormalFreeValue'", TextView.class);
    target.mIvNormalFreeOpen = Utils.findOptionalViewAsType(source, R.id.iv_normal_free_open, "field 'mIvNormalFreeOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_normal_free_click, "field 'mLinNormalFreeClick' and method 'onClick'");
    target.mLinNormalFreeClick = Utils.castView(view, R.id.lin_normal_free_click, "field 'mLinNormalFreeClick'", LinearLayout.class);
    normalFreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvNormalFree = Utils.findOptionalViewAsType(source, R.id.rv_normal_free, "field 'mRvNormalFree'", RecyclerView.class);
    target.mLinRvNormalFree = Utils.findOptionalViewAsType(source, R.id.lin_rv_normal_free, "field 'mLinRvNormalFree'", LinearLayout.class);
    target.mTvActivityValue = Utils.findOptionalViewAsType(source, R.id.tv_activity_value, "field 'mTvActivityValue'", TextView.class);
    target.mIvActivity = Utils.findOptionalViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_activity_click, "field 'mLinActivityClick' and method 'onClick'");
    target.mLinActivityClick = Utils.castView(view, R.id.lin_activity_click, "field 'mLinActivityClick'", LinearLayout.class);
    activityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCouponValue = Utils.findOptionalViewAsType(source, R.id.tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
    target.mIvCoupon = Utils.findOptionalViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_coupon_click, "field 'mLinCouponClick' and method 'onClick'");
    target.mLinCouponClick = Utils.castView(view, R.id.lin_coupon_click, "field 'mLinCouponClick'", LinearLayout.class);
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRewardValue = Utils.findOptionalViewAsType(source, R.id.tv_reward_value, "field 'mTvRewardValue'", TextView.class);
    // Bound only as an optional field with no listener; the reward click is handled on
    // iv_reward_click further down instead.
    target.mLinRewardClick = Utils.findOptionalViewAsType(source, R.id.lin_reward_click, "field 'mLinRewardClick'", LinearLayout.class);
    target.mLinNormal = Utils.findOptionalViewAsType(source, R.id.lin_normal, "field 'mLinNormal'", LinearLayout.class);
    target.mTvAllFree = Utils.findOptionalViewAsType(source, R.id.tv_all_free, "field 'mTvAllFree'", TextView.class);
    target.tv_all_free_info = Utils.findOptionalViewAsType(source, R.id.tv_all_free_info, "field 'tv_all_free_info'", TextView.class);
    target.mLinContent = Utils.findOptionalViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mRl1 = Utils.findOptionalViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    target.mRvGiving = Utils.findOptionalViewAsType(source, R.id.rv_giving, "field 'mRvGiving'", RecyclerView.class);
    // Cast to RelativeLayout, so the matching BillManager field must accept a RelativeLayout, and
    // the element under lin_order_giving, when present, must be one.
    target.mLinOrderGiving = Utils.findOptionalViewAsType(source, R.id.lin_order_giving, "field 'mLinOrderGiving'", RelativeLayout.class);
    target.mIvCar = Utils.findOptionalViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mScrollview = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mTvRealPay = Utils.findOptionalViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mLinRealPay = Utils.findOptionalViewAsType(source, R.id.lin_real_pay, "field 'mLinRealPay'", LinearLayout.class);
    target.mTvBalancePay = Utils.findOptionalViewAsType(source, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    // The pay button is a ShadowLayout; its click goes to the same onClick as every other area and
    // is told apart by the sl_to_pay id.
    view = Utils.findRequiredView(source, R.id.sl_to_pay, "field 'mSlToPay' and method 'onClick'");
    target.mSlToPay = Utils.castView(view, R.id.sl_to_pay, "field 'mSlToPay'", ShadowLayout.class);
    toPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlBottom = Utils.findOptionalViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // Required plain View with no cast, like v_loading, lin_tag and cons_tag_layout below, so a
    // layout without it fails at construction.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mRlBillViewRoot = Utils.findOptionalViewAsType(source, R.id.rl_bill_view_root, "field 'mRlBillViewRoot'", RelativeLayout.class);
    // Required and clickable; because this is the ImageView, the listener sits on the image, not
    // on the optional lin_reward_click container bound above.
    view = Utils.findRequiredView(source, R.id.iv_reward_click, "field 'mIvRewardClick' and method 'onClick'");
    target.mIvRewardClick = Utils.castView(view, R.id.iv_reward_click, "field 'mIvRewardClick'", ImageView.class);
    rewardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvReward = Utils.findOptionalViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mRvReduction = Utils.findOptionalViewAsType(source, R.id.rv_reduction, "field 'mRvReduction'", RecyclerView.class);
    target.mVLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
    target.mTvReal = Utils.findOptionalViewAsType(source, R.id.tv_real, "field 'mTvReal'", TextView.class);
    target.mIvPayImg = Utils.findOptionalViewAsType(source, R.id.iv_pay_img, "field 'mIvPayImg'", ImageView.class);
    target.mTvPayName = Utils.findOptionalViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_click, "field 'mTvChangePayClick' and method 'onClick'");
    target.mTvChangePayClick = Utils.castView(view, R.id.tv_change_pay_click, "field 'mTvChangePayClick'", TextView.class);
    changePayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here; the id alone decides which view is found, and the
    // field name only appears in error messages.
    target.mTvPlan = Utils.findOptionalViewAsType(source, R.id.bill_tv_plan, "field 'mTvPlan'", TextView.class);
    target.mTvChangeWay = Utils.findOptionalViewAsType(source, R.id.bill_tv_change_way, "field 'mTvChangeWay'", TextView.class);
    target.mtvRight = Utils.findOptionalViewAsType(source, R.id.bill_tv_right, "field 'mtvRight'", TextView.class);
    target.mLlRight = Utils.findOptionalViewAsType(source, R.id.bill_ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mLinToPay = Utils.findOptionalViewAsType(source, R.id.lin_to_pay, "field 'mLinToPay'", LinearLayout.class);
    // The change-way container is the clickable view; the optional mTvChangeWay text bound above
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.bill_lin_change_way, "field 'bill_lin_change_way' and method 'onClick'");
    target.bill_lin_change_way = Utils.castView(view, R.id.bill_lin_change_way, "field 'bill_lin_change_way'", LinearLayout.class);
    changeWayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.numberTitle = Utils.findOptionalViewAsType(source, R.id.tv_plate_number_title, "field 'numberTitle'", TextView.class);
    // R.id.img_ArgeeBalancePay must exist as a layout id with exactly this spelling and case, or
    // the reference to it does not compile.
    view = Utils.findRequiredView(source, R.id.img_ArgeeBalancePay, "field 'img_ArgeeBalancePay' and method 'onClick'");
    target.img_ArgeeBalancePay = Utils.castView(view, R.id.img_ArgeeBalancePay, "field 'img_ArgeeBalancePay'", ImageView.class);
    argeeBalancePayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_UseBalance = Utils.findOptionalViewAsType(source, R.id.ll_UseBalance, "field 'll_UseBalance'", LinearLayout.class);
    // Tapping this image goes through onClick like the other areas, so its handling has to live in
    // BillManager.onClick alongside theirs.
    view = Utils.findRequiredView(source, R.id.iv_cf_image, "field 'iv_cf_image' and method 'onClick'");
    target.iv_cf_image = Utils.castView(view, R.id.iv_cf_image, "field 'iv_cf_image'", ImageView.class);
    cfImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTravelCarCard = Utils.findOptionalViewAsType(source, R.id.iv_travel_carCard, "field 'ivTravelCarCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_travel_carCard_click, "field 'linTravelCarCardClick' and method 'onClick'");
    target.linTravelCarCardClick = Utils.castView(view, R.id.lin_travel_carCard_click, "field 'linTravelCarCardClick'", LinearLayout.class);
    travelCarCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to TypefaceTextView. Being optional only covers a missing view; a view of another class
    // under this id still makes the cast throw.
    target.tvTravelCarCardValue = Utils.findOptionalViewAsType(source, R.id.tv_travel_carCard_value, "field 'tvTravelCarCardValue'", TypefaceTextView.class);
    target.givingTitle = Utils.findOptionalViewAsType(source, R.id.giving_title, "field 'givingTitle'", TextView.class);
    target.tvAutoTips = Utils.findOptionalViewAsType(source, R.id.tv_auto_tips, "field 'tvAutoTips'", TextView.class);
    target.rl_operator = Utils.findOptionalViewAsType(source, R.id.rl_operator, "field 'rl_operator'", LinearLayout.class);
    target.iv_operator = Utils.findOptionalViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findOptionalViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    target.daolujiuyuanRecy = Utils.findOptionalViewAsType(source, R.id.rv_daolujiuyuan, "field 'daolujiuyuanRecy'", RecyclerView.class);

    // Unlike the other clickable areas, this view is not passed through castView, so the target
    // field receives a plain View of any widget type.
    view = Utils.findRequiredView(source, R.id.lin_daolujiuyuan_click, "field 'daolujiuyuanClick' and method 'onClick'");
    target.daolujiuyuanClick = view;
    // The same view is also kept here so unbind can remove its listener.
    daolujiuyuanDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.daolujiuyuanTitle = Utils.findOptionalViewAsType(source, R.id.tv_daolujiuyuan_title, "field 'daolujiuyuanTitle'", TextView.class);
    target.daolujiuyuanValue = Utils.findOptionalViewAsType(source, R.id.tv_daolujiuyuan_value, "field 'daolujiuyuanValue'", TextView.class);
    target.daolujiuyuanOpen = Utils.findOptionalViewAsType(source, R.id.iv_daolujiuyuan_open, "field 'daolujiuyuanOpen'", ImageView.class);
    // Required and uncast, so this wrapper must be present in every layout bound here.
    target.linRvDaolu = Utils.findRequiredView(source, R.id.lin_rv_daolujiuyuan , "field 'linRvDaolu'");
    target.lin_all_free_detail = Utils.findOptionalViewAsType(source, R.id.lin_all_free_detail, "field 'lin_all_free_detail'", LinearLayout.class);
    target.allFeeDetail = Utils.findOptionalViewAsType(source, R.id.rv_all_fee_detail, "field 'allFeeDetail'", RecyclerView.class);
    target.tv_all_free_topay = Utils.findOptionalViewAsType(source, R.id.tv_all_free_topay, "field 'tv_all_free_topay'", TypefaceTextView.class);
    // Only bound, with no listener attached, so any reaction to toggling this switch has to be set
    // up by BillManager itself.
    target.topSwitch = Utils.findOptionalViewAsType(source, R.id.bill_top_price_title_statues, "field 'topSwitch'", SwitchButton.class);
    target.lin_pre_free_click = Utils.findOptionalViewAsType(source, R.id.lin_pre_free_click, "field 'lin_pre_free_click'", LinearLayout.class);
    target.tv_advance_value = Utils.findOptionalViewAsType(source, R.id.tv_advance_value, "field 'tv_advance_value'", TypefaceTextViewDefault.class);
    target.lin_tag = Utils.findRequiredView(source, R.id.lin_tag, "field 'lin_tag'");
    target.cons_tag_layout = Utils.findRequiredView(source, R.id.cons_tag_layout, "field 'cons_tag_layout'");
    target.tv_tag = Utils.findOptionalViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // Optional custom view; if present, its element must be a TimeAdvanceInfoItem or the cast
    // throws.
    target.time_advance_info_item= Utils.findOptionalViewAsType(source, R.id.time_advance_info_item, "field 'time_advance_info_item'",TimeAdvanceInfoItem.class);

    // The description names only the method because no target field receives this view; it must
    // still exist, and this binding's field holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.lin_confirm_and_complete, "method 'onClick'");
    confirmAndCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for clicks, like the previous view, so BillManager sees the top price details
    // view only as the View argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.bill_top_price_details, "method 'onClick'");
    topPriceDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last of the sixteen listeners; all of them forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onClick'");
    cpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set so the target no longer reaches its views and the views
   * no longer reach the target; CallSuper requires any override to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillManager target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of dereferencing
    // the already nulled click fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so if a later line throws, a retry reports the binding as
    // cleared instead of running again.
    this.target = null;

    // Every field the constructor assigned on the target is reset, so BillManager code running
    // after unbind sees null for all of them, required ones included.
    target.mTvPlateNumber = null;
    target.mTvCarEnery = null;
    target.mTvBillTime = null;
    target.mTvBillMill = null;
    target.mTvDailyTitle = null;
    target.mTvDailyValue = null;
    target.mIvDailyOpen = null;
    target.mLinDailyRentFreeClick = null;
    target.mRvDaily = null;
    target.mLinRvDailyDetail = null;
    target.mLineDaily = null;
    target.mTvDailyOverTitle = null;
    target.mTvDailyOverValue = null;
    target.mIvDailyOverOpen = null;
    target.mLinDailyRentOverFreeClick = null;
    target.mRvDailyOver = null;
    target.mLinRvDailyDetailOver = null;
    target.mLinDailyRent = null;
    target.mTvNormalFreeTitle = null;
    target.mTvNormalFreeValue = null;
    target.mIvNormalFreeOpen = null;
    target.mLinNormalFreeClick = null;
    target.mRvNormalFree = null;
    target.mLinRvNormalFree = null;
    target.mTvActivityValue = null;
    target.mIvActivity = null;
    target.mLinActivityClick = null;
    target.mTvCouponValue = null;
    target.mIvCoupon = null;
    target.mLinCouponClick = null;
    target.mTvRewardValue = null;
    target.mLinRewardClick = null;
    target.mLinNormal = null;
    target.mTvAllFree = null;
    target.tv_all_free_info = null;
    target.mLinContent = null;
    target.mRl1 = null;
    target.mRvGiving = null;
    target.mLinOrderGiving = null;
    target.mIvCar = null;
    target.mScrollview = null;
    target.mTvRealPay = null;
    target.mLinRealPay = null;
    target.mTvBalancePay = null;
    target.mSlToPay = null;
    target.mRlBottom = null;
    target.mDialogLayer = null;
    target.mRlBillViewRoot = null;
    target.mIvRewardClick = null;
    target.mTvReward = null;
    target.mRvReduction = null;
    target.mVLoading = null;
    target.mTvReal = null;
    target.mIvPayImg = null;
    target.mTvPayName = null;
    target.mTvChangePayClick = null;
    target.mTvPlan = null;
    target.mTvChangeWay = null;
    target.mtvRight = null;
    target.mLlRight = null;
    target.mLinToPay = null;
    target.bill_lin_change_way = null;
    target.numberTitle = null;
    target.img_ArgeeBalancePay = null;
    target.ll_UseBalance = null;
    target.iv_cf_image = null;
    target.ivTravelCarCard = null;
    target.linTravelCarCardClick = null;
    target.tvTravelCarCardValue = null;
    target.givingTitle = null;
    target.tvAutoTips = null;
    target.rl_operator = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.daolujiuyuanRecy = null;
    target.daolujiuyuanClick = null;
    target.daolujiuyuanTitle = null;
    target.daolujiuyuanValue = null;
    target.daolujiuyuanOpen = null;
    target.linRvDaolu = null;
    target.lin_all_free_detail = null;
    target.allFeeDetail = null;
    target.tv_all_free_topay=null;
    target.topSwitch=null;
    target.lin_pre_free_click=null;
    target.tv_advance_value=null;
    target.lin_tag=null;
    target.cons_tag_layout=null;
    target.tv_tag=null;
    target.time_advance_info_item=null;

    // Each listener is removed from its view, not just dropped here, because it holds the
    // BillManager; these fields come from required lookups and are non-null after the constructor
    // has completed.
    dailyRentFreeClick.setOnClickListener(null);
    dailyRentFreeClick = null;
    dailyRentOverFreeClick.setOnClickListener(null);
    dailyRentOverFreeClick = null;
    normalFreeClick.setOnClickListener(null);
    normalFreeClick = null;
    activityClick.setOnClickListener(null);
    activityClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
    toPayLayout.setOnClickListener(null);
    toPayLayout = null;
    rewardClick.setOnClickListener(null);
    rewardClick = null;
    changePayClick.setOnClickListener(null);
    changePayClick = null;
    changeWayClick.setOnClickListener(null);
    changeWayClick = null;
    argeeBalancePayClick.setOnClickListener(null);
    argeeBalancePayClick = null;
    cfImageClick.setOnClickListener(null);
    cfImageClick = null;
    travelCarCardClick.setOnClickListener(null);
    travelCarCardClick = null;
    // Also clears the listener of the view the target held as daolujiuyuanClick, whose target
    // field was already nulled above.
    daolujiuyuanDetailClick.setOnClickListener(null);
    daolujiuyuanDetailClick = null;
    // The last three views were never stored on the target, so these lines are the only place
    // their listeners are removed.
    confirmAndCompleteClick.setOnClickListener(null);
    confirmAndCompleteClick = null;
    topPriceDetailsClick.setOnClickListener(null);
    topPriceDetailsClick = null;
    cpClick.setOnClickListener(null);
    cpClick = null;
  }
}
