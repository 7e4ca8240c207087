/*
 * Connects the @BindView fields and the onViewClicked handler of RechargePayTypeActivity to the
 * views under a given root, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root, and each findRequired call fails when an id is missing or has
 * another view type. The back, service and pay views each get their own DebouncingOnClickListener
 * forwarding to onViewClicked, and they are kept in fields so unbind can remove those listeners.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class RechargePayTypeActivity_ViewBinding implements Unbinder {
  public RechargePayTypeActivity target;

  public View viewImgRight;

  public View viewToPay;

  public View viewRlBack;

  @UiThread
  public RechargePayTypeActivity_ViewBinding(RechargePayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast, stored in its field and given its listener before the
   * local variable view is reused for the next lookup.
   */
  @UiThread
  public RechargePayTypeActivity_ViewBinding(final RechargePayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.orderPayTypeList = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'orderPayTypeList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, which keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBalanceHadPay = Utils.findRequiredViewAsType(source, R.id.tv_BalanceHadPay, "field 'tvBalanceHadPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException; fields and click
   * listeners are cleared so the activity no longer holds these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargePayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentAmount = null;
    target.orderPayTypeList = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvBalanceHadPay = null;
    target.tvToPay = null;
    target.tvDepositAmount = null;
    target.rlDepositAmount = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
