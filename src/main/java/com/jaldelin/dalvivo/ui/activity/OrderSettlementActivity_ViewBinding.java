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

import com.jaldelin.dalvivo.R;

import binding.ViewFinder;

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

    target.back = ViewFinder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.top = ViewFinder.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.osTvActivity = ViewFinder.findRequiredViewAsType(source, R.id.os_tvActivity, "field 'osTvActivity'", TextView.class);
    target.osTvActivityValue = ViewFinder.findRequiredViewAsType(source, R.id.os_tvActivityValue, "field 'osTvActivityValue'", TextView.class);
    target.imageView3 = ViewFinder.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.linearLayoutActivity = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout_activity, "field 'linearLayoutActivity'", LinearLayout.class);
    target.osTvCoupon = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCoupon, "field 'osTvCoupon'", TextView.class);
    target.osTvCouponValue = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCouponValue, "field 'osTvCouponValue'", TextView.class);
    target.imageView31 = ViewFinder.findRequiredViewAsType(source, R.id.imageView31, "field 'imageView31'", ImageView.class);
    target.linearLayoutCoupon = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout_coupon, "field 'linearLayoutCoupon'", LinearLayout.class);
    target.linearLayout = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.osRecyclerViewDetailed = ViewFinder.findRequiredViewAsType(source, R.id.os_RecyclerView_Detailed, "field 'osRecyclerViewDetailed'", ListView.class);
    target.linearLayoutData = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout_Data, "field 'linearLayoutData'", LinearLayout.class);
    target.linearLayoutDetailed = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout_Detailed, "field 'linearLayoutDetailed'", LinearLayout.class);
    target.osTvCostKey = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCostKey, "field 'osTvCostKey'", TextView.class);
    target.osTvCostValue = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCostValue, "field 'osTvCostValue'", TextView.class);
    target.imgopen = ViewFinder.findRequiredViewAsType(source, R.id.img_open, "field 'imgopen'", ImageView.class);
    target.osRecylerViewExcludingDeductible = ViewFinder.findRequiredViewAsType(source, R.id.os_recylerView_Excluding_deductible, "field 'osRecylerViewExcludingDeductible'", ListView.class);
    target.os_recylerview_amount_reductions = ViewFinder.findRequiredViewAsType(source, R.id.os_recylerview_amount_reductions, "field 'os_recylerview_amount_reductions'", ListView.class);
    target.layoutExcludingDeductible = ViewFinder.findRequiredViewAsType(source, R.id.layout_Excluding_deductible, "field 'layoutExcludingDeductible'", LinearLayout.class);
    target.osTvCumulative = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCumulative, "field 'osTvCumulative'", TextView.class);
    target.osTvCumulativeValue = ViewFinder.findRequiredViewAsType(source, R.id.os_tvCumulativeValue, "field 'osTvCumulativeValue'", TextView.class);
    target.osTvBalance = ViewFinder.findRequiredViewAsType(source, R.id.os_tvBalance, "field 'osTvBalance'", TextView.class);
    target.osTvSurplus = ViewFinder.findRequiredViewAsType(source, R.id.os_tvSurplus, "field 'osTvSurplus'", TextView.class);
    target.linearLayoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.confirm = ViewFinder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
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
