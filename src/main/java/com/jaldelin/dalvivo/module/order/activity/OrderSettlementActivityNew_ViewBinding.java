/*
 * Binds the views of the settlement activity's layout into that activity's fields, and later
 * clears them. Construction does all the binding: each lookup takes a resource id, a description
 * of the field and, usually, the expected view class, and a missing view or a wrong type raises an
 * error naming that field. The binding keeps its target until unbind() runs. unbind() sets every
 * bound field back to null and may run only once.
 */
package com.jaldelin.dalvivo.module.order.activity;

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
 * Returned to the caller as an Unbinder. That caller must call unbind() when the views go away,
 * for example when the activity is destroyed.
 */
public class OrderSettlementActivityNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null here as bindings already
     * cleared.
     */
    private OrderSettlementActivityNew target;

    @UiThread
    public OrderSettlementActivityNew_ViewBinding(OrderSettlementActivityNew target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // activity window. The layout must already be set on the activity, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSettlementActivityNew_ViewBinding(OrderSettlementActivityNew target, View source) {
        // Stored before any lookup so that unbind() can reach the same activity later.
        this.target = target;

        // Each required lookup throws at bind time if the id is absent under source, so a layout
        // change that drops a view fails here rather than as a null field later. The quoted string
        // only labels the field in that error message.
        target.ordersettlementTipCarLightIv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_light_iv, "field 'ordersettlementTipCarLightIv'", ImageView.class);
        // Looked up without a class, so the field only needs to accept a plain View.
        target.ordersettlementTipCarBottomView = Utils.findRequiredView(source, R.id.ordersettlement_tip_car_bottom_view, "field 'ordersettlementTipCarBottomView'");
        target.ordersettlementTipCarIv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_iv, "field 'ordersettlementTipCarIv'", ImageView.class);
        target.ordersettlementTipCarTv = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_car_tv, "field 'ordersettlementTipCarTv'", TextView.class);
        target.ordersettlementTipIconLayout = Utils.findRequiredViewAsType(source, R.id.ordersettlement_tip_icon_layout, "field 'ordersettlementTipIconLayout'", RelativeLayout.class);
        target.orderSettlementOrderFeeDetailTipLayout = Utils.findRequiredViewAsType(source, R.id.order_settlement_order_fee_detail_tip_layout, "field 'orderSettlementOrderFeeDetailTipLayout'", RelativeLayout.class);
        target.osTvCostKey = Utils.findRequiredViewAsType(source, R.id.os_tvCostKey, "field 'osTvCostKey'", TextView.class);
        target.osTvCostValue = Utils.findRequiredViewAsType(source, R.id.os_tvCostValue, "field 'osTvCostValue'", TextView.class);
        target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
        target.linearLayoutDetailed = Utils.findRequiredViewAsType(source, R.id.linearLayout_Detailed, "field 'linearLayoutDetailed'", LinearLayout.class);
        // The expected class is ListView, so the view with this id must be a ListView (or a
        // subclass) whatever its id says, or the typed lookup fails.
        target.osRecyclerViewDetailed = Utils.findRequiredViewAsType(source, R.id.os_RecyclerView_Detailed, "field 'osRecyclerViewDetailed'", ListView.class);
        target.linearLayoutData = Utils.findRequiredViewAsType(source, R.id.linearLayout_Data, "field 'linearLayoutData'", LinearLayout.class);
        target.osRecylerViewExcludingDeductible = Utils.findRequiredViewAsType(source, R.id.os_recylerView_Excluding_deductible, "field 'osRecylerViewExcludingDeductible'", ListView.class);
        target.osTvActivity = Utils.findRequiredViewAsType(source, R.id.os_tvActivity, "field 'osTvActivity'", TextView.class);
        target.osTvActivityValue = Utils.findRequiredViewAsType(source, R.id.os_tvActivityValue, "field 'osTvActivityValue'", TextView.class);
        // Field names follow the ids here, so renaming an id in the layout means renaming the
        // field and this lookup together.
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

        // From here on, several field names differ from their ids (top and confirm match, car_info
        // and tv_time_text keep underscores). Each pairing is fixed only by the id and label
        // passed in the call.
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
        target.car_info = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'car_info'", RelativeLayout.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tv_range_text = Utils.findRequiredViewAsType(source, R.id.tv_range_text, "field 'tv_range_text'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        // The field name and the id differ (mDialogLayer and dialog_layer), so the id, not the
        // field name, decides which view is found.
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        // The field line is bound to the id line_other. Searching the layout for an id named line
        // will not find this view.
        target.line = Utils.findRequiredView(source, R.id.line_other, "field 'line'");
        // The giving_lv view must be a ListView, since that is the class requested for
        // orderGivingListView.
        target.orderGivingListView = Utils.findRequiredViewAsType(source, R.id.giving_lv, "field 'orderGivingListView'", ListView.class);
        target.amountRL = Utils.findRequiredView(source, R.id.amount_give_rl, "field 'amountRL'");
        target.goService = Utils.findRequiredViewAsType(source, R.id.go_service, "field 'goService'", TextView.class);
        target.normalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normalTv'", TextView.class);
        // The view other_details_imgType is bound as a plain View, so the field can hold any view
        // type.
        target.imgType = Utils.findRequiredView(source, R.id.other_details_imgType, "field 'imgType'");
        target.givingTitle = Utils.findRequiredViewAsType(source, R.id.order_giving_title, "field 'givingTitle'", TextView.class);
        target.goServiceLL = Utils.findRequiredView(source, R.id.go_service_ll, "field 'goServiceLL'");
    }

    /**
     * Ends the binding: drops the target reference and then nulls each field this class set. After
     * it returns, the activity must not use those fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the reference survives after the field is cleared on the next
        // lines.
        OrderSettlementActivityNew target = this.target;
        // A second call finds target already null and throws, so unbind() is one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call already sees the cleared state.
        this.target = null;

        // Setting each bound field to null lets the activity object stop holding its views once
        // unbound. Each field assigned in the constructor has a matching line here, so a new
        // binding needs a new line in both places.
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
        target.car_info = null;
        target.tvPlateNumber = null;
        target.tvTime = null;
        target.tv_time_text = null;
        target.tvRange = null;
        target.tv_range_text = null;
        target.top = null;
        target.confirm = null;
        target.mDialogLayer = null;
        target.line = null;
        target.orderGivingListView = null;
        target.amountRL = null;
        target.goService = null;
        target.normalTv = null;
        target.imgType = null;
        target.givingTitle = null;
        target.goServiceLL = null;
    }
}
