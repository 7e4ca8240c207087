/*
 * Looks up every view the OrderSettlementFragment needs by id, checks its type and assigns it to
 * the fragment's fields, then sets all those fields back to null when unbound. Binding happens
 * entirely in the constructor, with no click listeners, so the view tree is referenced only
 * through the fragment's fields. unbind must follow the constructor exactly once; a second call
 * throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Implements Unbinder directly and has no parent binding, so there is no parent state to set up or
 * clear.
 */
public class OrderSettlementFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind, which uses it to detect a repeated call.
     */
    private OrderSettlementFragment target;

    /**
     * Meant for the main thread; the source view must contain each id below, or the first missing
     * one throws IllegalStateException naming the field.
     */
    @UiThread
    public OrderSettlementFragment_ViewBinding(OrderSettlementFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup with a type check, so a view of the wrong
        // class also fails here rather than later in the fragment.
        target.ordersettlementTipCarLightIv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_light_iv, "field 'ordersettlementTipCarLightIv'", ImageView.class);
        // Bound as a plain View with no type check; the same applies to mDialogLayer, line,
        // amountRL, imgType and goServiceLL.
        target.ordersettlementTipCarBottomView = Utils.findRequiredView(source, R.id.ordersettlement_tip_car_bottom_view, "field 'ordersettlementTipCarBottomView'");
        target.ordersettlementTipCarIv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_iv, "field 'ordersettlementTipCarIv'", ImageView.class);
        target.ordersettlementTipCarTv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_tv, "field 'ordersettlementTipCarTv'", TextView.class);
        target.ordersettlementTipIconLayout = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_icon_layout, "field 'ordersettlementTipIconLayout'", RelativeLayout.class);
        target.orderSettlementOrderFeeDetailTipLayout = Utils.findRequiredViewAsType(source, R.id.order_settlement_order_fee_detail_tip_layout, "field 'orderSettlementOrderFeeDetailTipLayout'", RelativeLayout.class);
        target.osTvCostKey = Utils.findRequiredViewAsType(source, R.id.os_tvCostKey, "field 'osTvCostKey'", TextView.class);
        target.osTvCostValue = Utils.findRequiredViewAsType(source, R.id.os_tvCostValue, "field 'osTvCostValue'", TextView.class);
        target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
        target.linearLayoutDetailed = Utils.findRequiredViewAsType(source, R.id.linearLayout_Detailed, "field 'linearLayoutDetailed'", LinearLayout.class);
        // The field is checked against ListView, so the layout must put a ListView or a subclass
        // at this id; the same applies to the other ListView fields.
        target.osRecyclerViewDetailed = Utils.findRequiredViewAsType(source, R.id.os_RecyclerView_Detailed, "field 'osRecyclerViewDetailed'", ListView.class);
        target.linearLayoutData = Utils.findRequiredViewAsType(source, R.id.linearLayout_Data, "field 'linearLayoutData'", LinearLayout.class);
        target.osRecylerViewExcludingDeductible = Utils.findRequiredViewAsType(source, R.id.os_recylerView_Excluding_deductible, "field 'osRecylerViewExcludingDeductible'", ListView.class);
        target.osTvActivity = Utils.findRequiredViewAsType(source, R.id.os_tvActivity, "field 'osTvActivity'", TextView.class);
        target.osTvActivityValue = Utils.findRequiredViewAsType(source, R.id.os_tvActivityValue, "field 'osTvActivityValue'", TextView.class);
        target.imageView31 = Utils.findRequiredViewAsType(source, R.id.imageView31, "field 'imageView31'", ImageView.class);
        target.linearLayoutActivity = Utils.findRequiredViewAsType(source, R.id.linearLayout_activity, "field 'linearLayoutActivity'", LinearLayout.class);
        target.osTvCoupon = Utils.findRequiredViewAsType(source, R.id.os_tvCoupon, "field 'osTvCoupon'", TextView.class);
        target.osTvCouponValue = Utils.findRequiredViewAsType(source, R.id.os_tvCouponValue, "field 'osTvCouponValue'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.linearLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.linearLayout_coupon, "field 'linearLayoutCoupon'", LinearLayout.class);
        target.osRecylerviewAmountReductions = Utils.findRequiredViewAsType(source, R.id.os_recylerview_amount_reductions, "field 'osRecylerviewAmountReductions'", ListView.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmountTv'", TextView.class);
        target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_Amount_tv, "field 'payAmountTv'", TextView.class);
        target.orderPrebillBackIv = Utils.findRequiredViewAsType(source, R.id.order_prebill_back_iv, "field 'orderPrebillBackIv'", ImageView.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
        target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
        target.tv_range_text = Utils.findRequiredViewAsType(source, R.id.tv_range_text, "field 'tv_range_text'", TextView.class);
        target.car_info = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'car_info'", RelativeLayout.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_backTitle, "field 'tvBackTitle'", TextView.class);
        // Uses the id dialog_layer, as in the other binding, but this view is looked up only under
        // this fragment's source view.
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        target.includeRrderSettlementBottom = Utils.findRequiredViewAsType(source, R.id.include_order_settlement_bottom, "field 'includeRrderSettlementBottom'", RelativeLayout.class);
        // Here the field name and the id differ: line maps to line_other, orderGivingListView to
        // giving_lv, amountRL to amount_give_rl, imgType to other_details_imgType and givingTitle
        // to order_giving_title, so searching the layout by field name will not find them.
        target.line = Utils.findRequiredView(source, R.id.line_other, "field 'line'");
        target.orderGivingListView = Utils.findRequiredViewAsType(source, R.id.giving_lv, "field 'orderGivingListView'", ListView.class);
        target.amountRL = Utils.findRequiredView(source, R.id.amount_give_rl, "field 'amountRL'");
        target.goService = Utils.findRequiredViewAsType(source, R.id.go_service, "field 'goService'", TextView.class);
        target.normalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normalTv'", TextView.class);
        target.imgType = Utils.findRequiredView(source, R.id.other_details_imgType, "field 'imgType'");
        target.givingTitle = Utils.findRequiredViewAsType(source, R.id.order_giving_title, "field 'givingTitle'", TextView.class);
        // The last required view; once this returns, all of the fragment's bound fields are
        // non-null.
        target.goServiceLL = Utils.findRequiredView(source, R.id.go_service_ll, "field 'goServiceLL'");
    }

    /**
     * CallSuper requires any override of this method to call it, so the fragment's fields are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderSettlementFragment target = this.target;
        // Refuses a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a retry after a partial failure is still refused.
        this.target = null;

        // Every field set in the constructor is reset here in the same order, dropping the
        // fragment's references to the view tree; no listeners were attached, so nothing else
        // needs detaching.
        target.ordersettlementTipCarLightIv = null;
        target.ordersettlementTipCarBottomView = null;
        target.ordersettlementTipCarIv = null;
        target.ordersettlementTipCarTv = null;
        target.ordersettlementTipIconLayout = null;
        target.orderSettlementOrderFeeDetailTipLayout = null;
        target.osTvCostKey = null;
        target.osTvCostValue = null;
        target.imgOpen = null;
        target.linearLayoutDetailed = null;
        target.osRecyclerViewDetailed = null;
        target.linearLayoutData = null;
        target.osRecylerViewExcludingDeductible = null;
        target.osTvActivity = null;
        target.osTvActivityValue = null;
        target.imageView31 = null;
        target.linearLayoutActivity = null;
        target.osTvCoupon = null;
        target.osTvCouponValue = null;
        target.imageView3 = null;
        target.linearLayoutCoupon = null;
        target.osRecylerviewAmountReductions = null;
        target.totalAmountTv = null;
        target.payAmountTv = null;
        target.orderPrebillBackIv = null;
        target.ivService = null;
        target.imgCar = null;
        target.tv_time_text = null;
        target.tv_range_text = null;
        target.car_info = null;
        target.tvPlateNumber = null;
        target.tvTime = null;
        target.tvRange = null;
        target.top = null;
        target.confirm = null;
        target.tvBackTitle = null;
        target.mDialogLayer = null;
        target.includeRrderSettlementBottom = null;
        target.line = null;
        target.orderGivingListView = null;
        target.amountRL = null;
        target.goService = null;
        target.normalTv = null;
        target.imgType = null;
        target.givingTitle = null;
        // No parent call is needed since this class only implements Unbinder.
        target.goServiceLL = null;
    }
}
