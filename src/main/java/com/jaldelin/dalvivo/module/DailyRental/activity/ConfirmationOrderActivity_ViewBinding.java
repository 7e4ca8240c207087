/*
 * Binds the views of the rental order-confirmation screen into fields of a
 * ConfirmationOrderActivity and sends clicks on nine of them to its single onViewClicked method.
 * The constructor looks up each view by resource id under a root view, casts it to the field's
 * type and stores it on the target. Each clickable view is also kept in a field of this object so
 * that unbind can later detach its listener. unbind may run only once: it nulls every bound field
 * on the target, then clears and drops the nine listeners.
 */
package com.jaldelin.dalvivo.module.DailyRental.activity;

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

import com.jaldelin.dalvivo.R;

//租车确认下单
public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a second unbind call detects
   * that null.
   */
  public ConfirmationOrderActivity target;

  /**
   * This field, like the other *View fields below, is kept only so that unbind can remove the
   * click listener set on the view.
   */
  public View confirmView;

  public View confirmReserveView;

  public View ivBackView;

  public View ivServiceView;

  public View iconTotalCostView;

  public View imgOpen5View;

  public View linBondView;

  public View tvAgreeTxtView;

  public View iconParkingView;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // The window's decor view is the search root, so every id bound below must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(
      final ConfirmationOrderActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found once, cast into the
    // target field, saved here and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source, and the
    // quoted field and method names go into its message. A layout missing any of these ids
    // therefore fails during binding rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView. The description string is used only in
    // that error message.
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // ButterKnife's debouncing base class drops a click that arrives before the re-enable it posts
    // after the previous click, then calls doClick. Every clickable view calls the same
    // onViewClicked with the clicked view, so that method can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_reserve, "field 'confirmReserve' and method 'onViewClicked'");
    target.confirmReserve = Utils.castView(view, R.id.confirm_reserve, "field 'confirmReserve'", TextView.class);
    confirmReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onViewClicked'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mLinPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
    target.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
    target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mLin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'mLin2'", LinearLayout.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'mTvCarSeat'", TextView.class);
    target.mLin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'mLin3'", LinearLayout.class);
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'mTvSTime'", TextView.class);
    target.mTvETime = Utils.findRequiredViewAsType(source, R.id.tv_e_time, "field 'mTvETime'", TextView.class);
    target.mTvTakeSite = Utils.findRequiredViewAsType(source, R.id.tv_take_site, "field 'mTvTakeSite'", TextView.class);
    target.mTvParkingLotState = Utils.findRequiredViewAsType(source, R.id.tv_parking_lot_state, "field 'mTvParkingLotState'", TextView.class);
    target.mLinParkingLotState = Utils.findRequiredViewAsType(source, R.id.lin_parking_lot_state, "field 'mLinParkingLotState'", LinearLayout.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    target.mRelaHead = Utils.findRequiredViewAsType(source, R.id.rela_head, "field 'mRelaHead'", RelativeLayout.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
    // The total-cost icon is both stored on the target and routed to the shared click handler.
    view = Utils.findRequiredView(source, R.id.icon_total_cost, "field 'mIconTotalCost' and method 'onViewClicked'");
    target.mIconTotalCost = Utils.castView(view, R.id.icon_total_cost, "field 'mIconTotalCost'", ImageView.class);
    iconTotalCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalCostValue = Utils.findRequiredViewAsType(source, R.id.tv_total_cost_value, "field 'mTvTotalCostValue'", TextView.class);
    target.mPriceRecycler = Utils.findRequiredViewAsType(source, R.id.price_recycler, "field 'mPriceRecycler'", RecyclerView.class);
    target.mLinTotalCost = Utils.findRequiredViewAsType(source, R.id.lin_total_cost, "field 'mLinTotalCost'", LinearLayout.class);
    target.mTvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'mTvBond'", TextView.class);
    target.mTvBondValue = Utils.findRequiredViewAsType(source, R.id.tv_bond_value, "field 'mTvBondValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open5, "field 'mImgOpen5' and method 'onViewClicked'");
    target.mImgOpen5 = Utils.castView(view, R.id.img_open5, "field 'mImgOpen5'", ImageView.class);
    imgOpen5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bond row is clickable, as well as the arrow image bound just above. Both go to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.lin_bond, "field 'mLinBond' and method 'onViewClicked'");
    target.mLinBond = Utils.castView(view, R.id.lin_bond, "field 'mLinBond'", LinearLayout.class);
    linBondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayoutData6 = Utils.findRequiredViewAsType(source, R.id.linearLayout_Data6, "field 'mLinearLayoutData6'", LinearLayout.class);
    target.mSelectCarItemLayout = Utils.findRequiredViewAsType(source, R.id.select_car_item_layout, "field 'mSelectCarItemLayout'", RelativeLayout.class);
    // The read-agreement checkbox gets no listener here, unlike the agreement text bound next.
    target.mCbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'mCbRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_txt, "field 'mTvAgreeTxt' and method 'onViewClicked'");
    target.mTvAgreeTxt = Utils.castView(view, R.id.tv_agree_txt, "field 'mTvAgreeTxt'", TextView.class);
    tvAgreeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVLine, longPriceView and dialog_layer are bound as plain View, so no type check is made for
    // them.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'mTotalAmountTv'", TextView.class);
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_Amount_tv, "field 'mPayAmountTv'", TextView.class);
    target.mLinBottomView = Utils.findRequiredViewAsType(source, R.id.lin_bottom_view, "field 'mLinBottomView'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'state'", TextView.class);
    target.longPriceView = Utils.findRequiredView(source, R.id.long_price, "field 'longPriceView'");
    // The field name and the resource id differ here. The error text quotes the field name, not
    // the id.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_wearnlayer, "field 'dialog_layer'");
    // The last clickable view: the parking-cost icon, stored as iconParking.
    view = Utils.findRequiredView(source, R.id.icon_parking_cost, "field 'iconParking' and method 'onViewClicked'");
    target.iconParking = Utils.castView(view, R.id.icon_parking_cost, "field 'iconParking'", ImageView.class);
    iconParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // This final lookup has no listener, so it adds nothing for unbind to detach.
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'mTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ConfirmationOrderActivity target = this.target;
    // A repeated call finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.confirmReserve = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvService = null;
    target.mTitleBar = null;
    target.mTvCarNum = null;
    target.mLinPlate = null;
    target.mIvCarType = null;
    target.mIvCharge = null;
    target.mTvDistance = null;
    target.mLin1 = null;
    target.mTvMileage = null;
    target.mTvCarType = null;
    target.mLin2 = null;
    target.mTvCarBrand = null;
    target.mTvCarSeat = null;
    target.mLin3 = null;
    target.mIvCarImg = null;
    target.mTvSTime = null;
    target.mTvETime = null;
    target.mTvTakeSite = null;
    target.mTvParkingLotState = null;
    target.mLinParkingLotState = null;
    target.mLinRoot = null;
    target.mRelaHead = null;
    target.mTvTotalCost = null;
    target.mIconTotalCost = null;
    target.mTvTotalCostValue = null;
    target.mPriceRecycler = null;
    target.mLinTotalCost = null;
    target.mTvBond = null;
    target.mTvBondValue = null;
    target.mImgOpen5 = null;
    target.mLinBond = null;
    target.mLinearLayoutData6 = null;
    target.mSelectCarItemLayout = null;
    target.mCbRead = null;
    target.mTvAgreeTxt = null;
    target.mVLine = null;
    target.mTotalAmountTv = null;
    target.mPayAmountTv = null;
    target.mLinBottomView = null;
    target.state = null;
    target.longPriceView = null;
    target.dialog_layer = null;
    target.iconParking = null;
    target.mTotalAmount = null;

    // The anonymous listeners capture the activity. Removing them stops clicks after unbind from
    // reaching it and releases those references, and each saved view is then dropped too.
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmReserveView.setOnClickListener(null);
    confirmReserveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    iconTotalCostView.setOnClickListener(null);
    iconTotalCostView = null;
    imgOpen5View.setOnClickListener(null);
    imgOpen5View = null;
    linBondView.setOnClickListener(null);
    linBondView = null;
    tvAgreeTxtView.setOnClickListener(null);
    tvAgreeTxtView = null;
    iconParkingView.setOnClickListener(null);
    iconParkingView = null;
  }
}
