/*
 * Connects a DailyRentEndManager's view fields to views found under a source view, and sends
 * clicks on four of those views to the manager's onClick. The constructor finds each view by
 * resource id and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so that unbind can detach the listener after the manager's fields are cleared. unbind
 * reverses the whole binding and works only once. The constructor must run on the UI thread, after
 * the layout holding all these ids has been inflated.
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
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Holds the target plus one View per clickable id. After unbind, none of these fields point at a
 * view.
 */
public class DailyRentEndManager_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how unbind detects a second
   * call.
   */
  public DailyRentEndManager target;

  /**
   * Kept apart from target.mSlToPay because unbind nulls the target's fields before it removes
   * listeners, and it still needs this reference to do so.
   */
  public View viewSlToPay;

  public View viewChangePayClick;

  public View viewAgreeBalancePay;

  public View viewCpClick;

  /**
   * Every lookup uses the required variants. A missing id or a view of the wrong class throws
   * IllegalStateException, and the message carries the quoted field description. The constructor
   * then stops partway, and fields assigned before the failure stay set on the target.
   */
  @UiThread
  public DailyRentEndManager_ViewBinding(final DailyRentEndManager target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field cast and a click listener.
    View view;
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    // This field is bound as an ImageView. If the field's declared type changes, the class
    // argument here must change with it, or the cast fails at runtime.
    target.mTvCarEnery = Utils.findRequiredViewAsType(source, R.id.tv_car_enery, "field 'mTvCarEnery'", ImageView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mTvBillMill = Utils.findRequiredViewAsType(source, R.id.tv_bill_mill, "field 'mTvBillMill'", TextView.class);
    target.mTvAllFree = Utils.findRequiredViewAsType(source, R.id.tv_all_free, "field 'mTvAllFree'", TextView.class);
    target.tv_all_free_info = Utils.findRequiredViewAsType(source, R.id.tv_all_free_info, "field 'tv_all_free_info'", TextView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    target.mRvGiving = Utils.findRequiredViewAsType(source, R.id.rv_giving, "field 'mRvGiving'", RecyclerView.class);
    target.mLinOrderGiving = Utils.findRequiredViewAsType(source, R.id.lin_order_giving, "field 'mLinOrderGiving'", RelativeLayout.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mLinRealPay = Utils.findRequiredViewAsType(source, R.id.lin_real_pay, "field 'mLinRealPay'", LinearLayout.class);
    target.mTvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    // The view is found once and then cast, so the same instance fills the field, gets the
    // listener and is stored for unbind. The description mentions both the field and the method so
    // a lookup failure names both.
    view = Utils.findRequiredView(source, R.id.sl_to_pay, "field 'mSlToPay' and method 'onClick'");
    target.mSlToPay = Utils.castView(view, R.id.sl_to_pay, "field 'mSlToPay'", ShadowLayout.class);
    viewSlToPay = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // inside its debounce window, so quick repeated taps count once. Each listener here calls the
    // same target.onClick, which must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // This one is bound as a plain View with no cast, so any view class at this id is accepted.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mRlBillViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_bill_view_root, "field 'mRlBillViewRoot'", RelativeLayout.class);
    target.mRvReduction = Utils.findRequiredViewAsType(source, R.id.rv_reduction, "field 'mRvReduction'", RecyclerView.class);
    target.mVLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
    target.mTvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'mTvReal'", TextView.class);
    target.mIvPayImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'mIvPayImg'", ImageView.class);
    target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_click, "field 'mTvChangePayClick' and method 'onClick'");
    target.mTvChangePayClick = Utils.castView(view, R.id.tv_change_pay_click, "field 'mTvChangePayClick'", TextView.class);
    viewChangePayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.bill_tv_plan, "field 'mTvPlan'", TextView.class);
    target.mLinToPay = Utils.findRequiredViewAsType(source, R.id.lin_to_pay, "field 'mLinToPay'", LinearLayout.class);
    target.bill_lin_change_way = Utils.findRequiredViewAsType(source, R.id.bill_lin_change_way, "field 'bill_lin_change_way'", LinearLayout.class);
    target.numberTitle = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_title, "field 'numberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_ArgeeBalancePay, "field 'img_ArgeeBalancePay' and method 'onClick'");
    target.img_ArgeeBalancePay = Utils.castView(view, R.id.img_ArgeeBalancePay, "field 'img_ArgeeBalancePay'", ImageView.class);
    viewAgreeBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_UseBalance = Utils.findRequiredViewAsType(source, R.id.ll_UseBalance, "field 'll_UseBalance'", LinearLayout.class);
    target.lin_CarPlatNum = Utils.findRequiredViewAsType(source, R.id.lin_CarPlatNum, "field 'lin_CarPlatNum'", LinearLayout.class);
    target.dailyRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_recyclerview, "field 'dailyRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so nothing here checks that it is a TextView.
    target.tvRealunit = Utils.findRequiredView(source, R.id.tv_real_unit, "field 'tvRealunit'");
    target.givingTitle = Utils.findRequiredViewAsType(source, R.id.giving_title, "field 'givingTitle'", TextView.class);
    target.tvAutoTips = Utils.findRequiredViewAsType(source, R.id.tv_auto_tips, "field 'tvAutoTips'", TextView.class);
    // The field ll_operator is filled from R.id.rl_operator and cast to LinearLayout. The element
    // at that id must be a LinearLayout or a subclass, whatever its id suggests.
    target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
    target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    target.lin_all_free_detail = Utils.findRequiredViewAsType(source, R.id.lin_all_free_detail, "field 'lin_all_free_detail'", LinearLayout.class);
    target.allFeeDetail = Utils.findRequiredViewAsType(source, R.id.rv_all_fee_detail, "field 'allFeeDetail'", RecyclerView.class);
    target.refund_ll = Utils.findRequiredViewAsType(source, R.id.refund_ll, "field 'refund_ll'", LinearLayout.class);
    target.refund_recyclerview = Utils.findRequiredViewAsType(source, R.id.refund_recyclerview, "field 'refund_recyclerview'", RecyclerView.class);
    target.tv_all_free_topay = Utils.findRequiredViewAsType(source, R.id.tv_all_free_topay, "field 'tv_all_free_topay'", TypefaceTextView.class);
    // This view has no field on the target. viewCpClick is the only reference to it, and unbind
    // needs that reference to detach the listener.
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
    // this.target is read into a local and then nulled before any clearing. A second unbind
    // therefore throws right away instead of clearing fields again.
    DailyRentEndManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the manager from holding the view hierarchy after unbind. Code
    // in the manager that runs later must expect these fields to be null.
    target.mTvPlateNumber = null;
    target.mTvCarEnery = null;
    target.mTvBillTime = null;
    target.mTvBillMill = null;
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
    target.mRvReduction = null;
    target.mVLoading = null;
    target.mTvReal = null;
    target.mIvPayImg = null;
    target.mTvPayName = null;
    target.mTvChangePayClick = null;
    target.mTvPlan = null;
    target.mLinToPay = null;
    target.bill_lin_change_way = null;
    target.numberTitle = null;
    target.img_ArgeeBalancePay = null;
    target.ll_UseBalance = null;
    target.lin_CarPlatNum = null;
    target.dailyRecyclerView = null;
    target.tvRealunit = null;
    target.givingTitle = null;
    target.tvAutoTips = null;
    target.ll_operator = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.lin_all_free_detail = null;
    target.allFeeDetail = null;
    target.refund_ll = null;
    target.refund_recyclerview = null;
    target.tv_all_free_topay = null;

    // These four fields are non-null whenever the constructor finished. Removing the listeners
    // stops any later click from reaching the manager's onClick.
    viewSlToPay.setOnClickListener(null);
    viewSlToPay = null;
    viewChangePayClick.setOnClickListener(null);
    viewChangePayClick = null;
    viewAgreeBalancePay.setOnClickListener(null);
    viewAgreeBalancePay = null;
    viewCpClick.setOnClickListener(null);
    viewCpClick = null;
  }
}
