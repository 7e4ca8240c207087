package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the settlement screen's views by id.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  private OrderSettlementActivity target;

  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.osTvActivity = Utils.findRequiredViewAsType(source, R.id.os_tvActivity, "field 'osTvActivity'", TextView.class);
    target.osTvActivityValue = Utils.findRequiredViewAsType(source, R.id.os_tvActivityValue, "field 'osTvActivityValue'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.linearLayoutActivity = Utils.findRequiredViewAsType(source, R.id.linearLayout_activity, "field 'linearLayoutActivity'", LinearLayout.class);
    target.osTvCoupon = Utils.findRequiredViewAsType(source, R.id.os_tvCoupon, "field 'osTvCoupon'", TextView.class);
    target.osTvCouponValue = Utils.findRequiredViewAsType(source, R.id.os_tvCouponValue, "field 'osTvCouponValue'", TextView.class);
    target.imageView31 = Utils.findRequiredViewAsType(source, R.id.imageView31, "field 'imageView31'", ImageView.class);
    target.linearLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.linearLayout_coupon, "field 'linearLayoutCoupon'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.osRecyclerViewDetailed = Utils.findRequiredViewAsType(source, R.id.os_RecyclerView_Detailed, "field 'osRecyclerViewDetailed'", ListView.class);
    target.linearLayoutData = Utils.findRequiredViewAsType(source, R.id.linearLayout_Data, "field 'linearLayoutData'", LinearLayout.class);
    target.linearLayoutDetailed = Utils.findRequiredViewAsType(source, R.id.linearLayout_Detailed, "field 'linearLayoutDetailed'", LinearLayout.class);
    target.osTvCostKey = Utils.findRequiredViewAsType(source, R.id.os_tvCostKey, "field 'osTvCostKey'", TextView.class);
    target.osTvCostValue = Utils.findRequiredViewAsType(source, R.id.os_tvCostValue, "field 'osTvCostValue'", TextView.class);
    target.imgopen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgopen'", ImageView.class);
    target.osRecylerViewExcludingDeductible = Utils.findRequiredViewAsType(source, R.id.os_recylerView_Excluding_deductible, "field 'osRecylerViewExcludingDeductible'", ListView.class);
    target.os_recylerview_amount_reductions = Utils.findRequiredViewAsType(source, R.id.os_recylerview_amount_reductions, "field 'os_recylerview_amount_reductions'", ListView.class);
    target.layoutExcludingDeductible = Utils.findRequiredViewAsType(source, R.id.layout_Excluding_deductible, "field 'layoutExcludingDeductible'", LinearLayout.class);
    target.osTvCumulative = Utils.findRequiredViewAsType(source, R.id.os_tvCumulative, "field 'osTvCumulative'", TextView.class);
    target.osTvCumulativeValue = Utils.findRequiredViewAsType(source, R.id.os_tvCumulativeValue, "field 'osTvCumulativeValue'", TextView.class);
    target.osTvBalance = Utils.findRequiredViewAsType(source, R.id.os_tvBalance, "field 'osTvBalance'", TextView.class);
    target.osTvSurplus = Utils.findRequiredViewAsType(source, R.id.os_tvSurplus, "field 'osTvSurplus'", TextView.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.top = null;
    target.osTvActivity = null;
    target.osTvActivityValue = null;
    target.imageView3 = null;
    target.linearLayoutActivity = null;
    target.osTvCoupon = null;
    target.osTvCouponValue = null;
    target.imageView31 = null;
    target.linearLayoutCoupon = null;
    target.linearLayout = null;
    target.osRecyclerViewDetailed = null;
    target.linearLayoutData = null;
    target.linearLayoutDetailed = null;
    target.osTvCostKey = null;
    target.osTvCostValue = null;
    target.imgopen = null;
    target.osRecylerViewExcludingDeductible = null;
    target.os_recylerview_amount_reductions = null;
    target.layoutExcludingDeductible = null;
    target.osTvCumulative = null;
    target.osTvCumulativeValue = null;
    target.osTvBalance = null;
    target.osTvSurplus = null;
    target.linearLayoutBottom = null;
    target.confirm = null;
  }
}
