/*
 * Connects a DailyRentPreManager's view fields to views found under a source view, and sends
 * clicks on nine views to the manager's single onClick. The constructor looks up each id, casts it
 * to the field's type and, for each clickable one, stores the View in one of this binding's own
 * fields. unbind clears the manager's fields first and then uses those stored references to remove
 * every listener. It works only once. The layout passed in must contain every id listed here, or
 * construction throws.
 */
package com.jaldelin.dalvivo.module.bill.manager;

import android.view.View;
import android.widget.CheckBox;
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
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * One View field per clickable id is kept here, separate from the manager's fields, because unbind
 * needs them after nulling the target.
 */
public class DailyRentPreManager_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to reject a second
   * call.
   */
  public DailyRentPreManager target;

  /**
   * Seven of these nine views are also assigned to a manager field. viewTitleLink and viewCpClick
   * are reachable only through this binding.
   */
  public View viewMenu;

  public View viewService;

  public View viewCouponClick;

  public View viewSlToPay;

  public View viewChangePayClick;

  public View viewAgreeBalancePay;

  public View viewCfImage;

  public View viewTitleLink;

  public View viewCpClick;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException when an id is absent or
   * its view is of an incompatible class, and fields already assigned before that point stay on
   * the target.
   */
  @UiThread
  public DailyRentPreManager_ViewBinding(final DailyRentPreManager target, View source) {
    this.target = target;

    View view;
    // The found view is used three ways: it is cast into the field, stored for unbind and given a
    // listener. A single lookup keeps all three on the same instance.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    viewMenu = view;
    // The debouncing listener drops clicks that arrive while an earlier click's window is still
    // open. All nine listeners call target.onClick(v), so that method must branch on v's id to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onClick'");
    // Cast to TypefaceTextView. A plain TextView at this id would fail the cast.
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TypefaceTextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    // This field is bound as an ImageView, and the cast follows the class argument, not the
    // field's prefix.
    target.mTvCarEnery = Utils.findRequiredViewAsType(source, R.id.tv_car_enery, "field 'mTvCarEnery'", ImageView.class);
    target.mTvDailyTitle = Utils.findRequiredViewAsType(source, R.id.tv_daily_title, "field 'mTvDailyTitle'", TextView.class);
    target.mLinDailyRentFreeClick = Utils.findRequiredViewAsType(source, R.id.lin_daily_rent_free_click, "field 'mLinDailyRentFreeClick'", RelativeLayout.class);
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'mRvDaily'", RecyclerView.class);
    target.mRvDailyDesc = Utils.findRequiredViewAsType(source, R.id.rv_dailyDesc, "field 'mRvDailyDesc'", RecyclerView.class);
    target.mLinRvDailyDetail = Utils.findRequiredViewAsType(source, R.id.lin_rv_daily_detail, "field 'mLinRvDailyDetail'", LinearLayout.class);
    target.mLinDailyRent = Utils.findRequiredViewAsType(source, R.id.lin_daily_rent, "field 'mLinDailyRent'", LinearLayout.class);
    target.mTvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    // A LinearLayout is clickable here. A click anywhere inside it that no child handles reaches
    // onClick with this layout as v.
    view = Utils.findRequiredView(source, R.id.lin_coupon_click, "field 'mLinCouponClick' and method 'onClick'");
    target.mLinCouponClick = Utils.castView(view, R.id.lin_coupon_click, "field 'mLinCouponClick'", LinearLayout.class);
    viewCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAllFree = Utils.findRequiredViewAsType(source, R.id.tv_all_free, "field 'mTvAllFree'", TextView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mLinRealPay = Utils.findRequiredViewAsType(source, R.id.lin_real_pay, "field 'mLinRealPay'", LinearLayout.class);
    target.mTvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_to_pay, "field 'mSlToPay' and method 'onClick'");
    target.mSlToPay = Utils.castView(view, R.id.sl_to_pay, "field 'mSlToPay'", ShadowLayout.class);
    viewSlToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // Bound as an untyped View, so the layout may use any view class at this id.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mRlBillViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_bill_view_root, "field 'mRlBillViewRoot'", RelativeLayout.class);
    target.mVLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
    target.mTvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'mTvReal'", TextView.class);
    target.mIvPayImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'mIvPayImg'", ImageView.class);
    target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_click, "field 'mTvChangePayClick' and method 'onClick'");
    // Here the change-pay view is cast to TypefaceTextView.
    target.mTvChangePayClick = Utils.castView(view, R.id.tv_change_pay_click, "field 'mTvChangePayClick'", TypefaceTextView.class);
    viewChangePayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinToPay = Utils.findRequiredViewAsType(source, R.id.lin_to_pay, "field 'mLinToPay'", LinearLayout.class);
    // A CheckBox gets a click listener instead of a checked-change listener. Android toggles the
    // checked state in performClick before calling the listener, so onClick reads the new state.
    // For example, if the box was unchecked, isChecked() returns true inside onClick.
    view = Utils.findRequiredView(source, R.id.cb_AgreeBalancePay, "field 'cb_AgreeBalancePay' and method 'onClick'");
    target.cb_AgreeBalancePay = Utils.castView(view, R.id.cb_AgreeBalancePay, "field 'cb_AgreeBalancePay'", CheckBox.class);
    viewAgreeBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field ll_UseBalance is cast to MyCardView. The layout element at this id must be that
    // class or a subclass.
    target.ll_UseBalance = Utils.findRequiredViewAsType(source, R.id.ll_UseBalance, "field 'll_UseBalance'", MyCardView.class);
    view = Utils.findRequiredView(source, R.id.iv_cf_image, "field 'iv_cf_image' and method 'onClick'");
    target.iv_cf_image = Utils.castView(view, R.id.iv_cf_image, "field 'iv_cf_image'", ImageView.class);
    viewCfImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_carTypeName = Utils.findRequiredViewAsType(source, R.id.tv_carTypeName, "field 'tv_carTypeName'", TypefaceTextView.class);
    target.tv_carTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_carTypeInfo, "field 'tv_carTypeInfo'", TypefaceTextView.class);
    target.tv_carTypeInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_carTypeInfo2, "field 'tv_carTypeInfo2'", TypefaceTextView.class);
    target.tv_dailyRentMile = Utils.findRequiredViewAsType(source, R.id.tv_dailyRentMile, "field 'tv_dailyRentMile'", TypefaceTextView.class);
    target.tv_carMillType = Utils.findRequiredViewAsType(source, R.id.tv_carMillType, "field 'tv_carMillType'", TypefaceTextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_getCarTime, "field 'tvGetCarTime'", TypefaceTextView.class);
    target.tvGetCarParking = Utils.findRequiredViewAsType(source, R.id.tv_getCarParking, "field 'tvGetCarParking'", TypefaceTextView.class);
    target.rlParkingName = Utils.findRequiredViewAsType(source, R.id.rl_parkingName, "field 'rlParkingName'", RelativeLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TypefaceTextView.class);
    // The field ll_operator is filled from R.id.rl_operator and cast to LinearLayout, so the
    // element with that id must be a LinearLayout.
    target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
    target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    // The views from here through mConSelectTravel that use findRequiredView have no cast. They
    // accept any View subclass, and the manager sees them only as View.
    target.more = Utils.findRequiredView(source, R.id.parkingname_more, "field 'more'");
    target.rlTimePark = Utils.findRequiredView(source, R.id.rl_time_park, "field 'rlTimePark'");
    target.mLinTravelCard = Utils.findRequiredViewAsType(source, R.id.lin_travel_card, "field 'mLinTravelCard'", LinearLayout.class);
    target.mTvTravelDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_travel_deduction_money, "field 'mTvTravelDeductionMoney'", TypefaceTextView.class);
    target.mIvTravelArrow = Utils.findRequiredView(source, R.id.iv_travel_arrow, "field 'mIvTravelArrow'");
    target.mConDeductionDetail = Utils.findRequiredView(source, R.id.con_deduction_detail, "field 'mConDeductionDetail'");
    target.mTvConDeductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_con_deduction_title, "field 'mTvConDeductionTitle'", TextView.class);
    target.mTvTravelName = Utils.findRequiredViewAsType(source, R.id.tv_travel_name, "field 'mTvTravelName'", TextView.class);
    target.mConSelectTravel = Utils.findRequiredView(source, R.id.con_select_travel, "field 'mConSelectTravel'");
    // Found with a method-only description, so a missing id reports the onClick binding. No
    // manager field receives this view.
    view = Utils.findRequiredView(source, R.id.img_DailyRentTitleLink, "method 'onClick'");
    viewTitleLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with the title link, only viewCpClick keeps this view. Dropping that field would leave
    // unbind no way to clear the listener.
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onClick'");
    viewCpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a repeated
    // unbind throws IllegalStateException without touching the target.
    DailyRentPreManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the manager no longer references the
    // layout. Code in the manager must not touch these views after unbind.
    target.mIvMenu = null;
    target.mTvTitle = null;
    target.mTvService = null;
    target.mRlTitle = null;
    target.mTvPlateNumber = null;
    target.mTvCarEnery = null;
    target.mTvDailyTitle = null;
    target.mLinDailyRentFreeClick = null;
    target.mRvDaily = null;
    target.mRvDailyDesc = null;
    target.mLinRvDailyDetail = null;
    target.mLinDailyRent = null;
    target.mTvCouponValue = null;
    target.mIvCoupon = null;
    target.mLinCouponClick = null;
    target.mTvAllFree = null;
    target.mLinContent = null;
    target.mIvCar = null;
    target.mScrollview = null;
    target.mTvRealPay = null;
    target.mLinRealPay = null;
    target.mTvBalancePay = null;
    target.mSlToPay = null;
    target.mRlBottom = null;
    target.mDialogLayer = null;
    target.mRlBillViewRoot = null;
    target.mVLoading = null;
    target.mTvReal = null;
    target.mIvPayImg = null;
    target.mTvPayName = null;
    target.mTvChangePayClick = null;
    target.mLinToPay = null;
    target.cb_AgreeBalancePay = null;
    target.ll_UseBalance = null;
    target.iv_cf_image = null;
    target.tv_carTypeName = null;
    target.tv_carTypeInfo = null;
    target.tv_carTypeInfo2 = null;
    target.tv_dailyRentMile = null;
    target.tv_carMillType = null;
    target.tvGetCarTime = null;
    target.tvGetCarParking = null;
    target.rlParkingName = null;
    target.tv_pay_time = null;
    target.ll_operator = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.more = null;
    target.rlTimePark = null;
    target.mLinTravelCard = null;
    target.mTvTravelDeductionMoney = null;
    target.mIvTravelArrow = null;
    target.mConDeductionDetail = null;
    target.mTvConDeductionTitle = null;
    target.mTvTravelName = null;
    target.mConSelectTravel = null;

    // Listeners are cleared last, using this binding's own references. Each is non-null provided
    // the constructor ran to completion.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewCouponClick.setOnClickListener(null);
    viewCouponClick = null;
    viewSlToPay.setOnClickListener(null);
    viewSlToPay = null;
    viewChangePayClick.setOnClickListener(null);
    viewChangePayClick = null;
    viewAgreeBalancePay.setOnClickListener(null);
    viewAgreeBalancePay = null;
    viewCfImage.setOnClickListener(null);
    viewCfImage = null;
    viewTitleLink.setOnClickListener(null);
    viewTitleLink = null;
    viewCpClick.setOnClickListener(null);
    viewCpClick = null;
  }
}
