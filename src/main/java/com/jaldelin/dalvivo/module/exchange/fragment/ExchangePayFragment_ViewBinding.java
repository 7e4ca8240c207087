/*
 * Binds ExchangePayFragment's title bar, amount views, pay type list and pay button from an
 * inflated layout, and wires three of those views to the fragment's onViewClicked. The constructor
 * looks up each required view by id and assigns it to the target. It also keeps each clickable
 * view in a field, so unbind can remove that view's DebouncingOnClickListener after clearing the
 * target's fields. unbind may run only once; a second call throws.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ExchangePayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to catch a repeat call.
   */
  private ExchangePayFragment target;

  private View viewRlBack;

  private View viewImgRight;

  private View viewTvToPay;

  @UiThread
  public ExchangePayFragment_ViewBinding(final ExchangePayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, so the
    // layout has to contain every id listed here.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so a quick second
    // tap on any of the three views is ignored until the first click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvBalanceHadPay = Utils.findRequiredViewAsType(source, R.id.tv_BalanceHadPay, "field 'tvBalanceHadPay'", TextView.class);
    target.orderPayTypeList = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'orderPayTypeList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
    viewTvToPay = view;
    // Through onViewClicked, a click on the pay button leads to payByType in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePayFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvDepositAmount = null;
    target.rlDepositAmount = null;
    target.tvPaymentAmount = null;
    target.tvBalanceHadPay = null;
    target.orderPayTypeList = null;
    target.tvToPay = null;

    // Listeners are removed through this class's own fields, since the target's references were
    // cleared above.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
  }
}
