/*
 * Binds OrderFeeDetailActivity's views and click handlers without reflection. The constructor
 * looks up each required view under a root view, stores it in the activity's matching field, and
 * routes the clicks of ib_back, tv_look_order_detail and tv_right to the activity's onClick.
 * unbind reverses this once: it nulls the fields and detaches the three listeners.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderFeeDetailActivity_ViewBinding implements Unbinder {
  public OrderFeeDetailActivity target;

  public View lookOrderDetailView;
  public View backView;
  public View invoiceView;

  @UiThread
  public OrderFeeDetailActivity_ViewBinding(OrderFeeDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFeeDetailActivity_ViewBinding(final OrderFeeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.mRvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mRvAmount'", RecyclerView.class);
    target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mRlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'mTvBalancePay'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mSlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mSlContent'", RelativeLayout.class);
    target.mRvServiceAmount = Utils.findRequiredViewAsType(source, R.id.rv_service_amount, "field 'mRvServiceAmount'", RecyclerView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvUseFree = Utils.findRequiredViewAsType(source, R.id.tv_use_free, "field 'mTvUseFree'", TextView.class);
    View view;
    // One view serves both as a field and as a click source; the reference kept here lets unbind
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_look_order_detail, "field 'mTvLookOrderDetail' and method 'onClick'");
    target.mTvLookOrderDetail = Utils.castView(view, R.id.tv_look_order_detail, "field 'mTvLookOrderDetail'", TextView.class);
    lookOrderDetailView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialog_wearnlayer = Utils.findRequiredView(source, R.id.dialog_wearnlayer, "field 'dialog_wearnlayer'");
    // ib_back and tv_right are not stored on the activity; only their click wiring and the
    // references kept for unbind exist.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeeDetailActivity target = this.target;
    // A second call throws because target is cleared on the first, making unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAmount = null;
    target.mTvOrderTotalAmount = null;
    target.mRvActivity = null;
    target.mRlPay = null;
    target.mTvRealPay = null;
    target.mTvBalancePay = null;
    target.mTvPay = null;
    target.mSlContent = null;
    target.mRvServiceAmount = null;
    target.mTvServiceName = null;
    target.mTvUseFree = null;
    target.mTvLookOrderDetail = null;
    target.dialog_wearnlayer = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    lookOrderDetailView.setOnClickListener(null);
    lookOrderDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
  }
}
