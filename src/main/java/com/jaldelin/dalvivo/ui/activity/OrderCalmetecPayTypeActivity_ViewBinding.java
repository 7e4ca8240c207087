/*
 * Connects the layout to OrderCalmetecPayTypeActivity. The constructor looks up each required view
 * in source, assigns it to the matching public field, and gives rl_back, img_Right and tv_ToPay a
 * DebouncingOnClickListener that forwards to onViewClicked. The three click views are kept so that
 * unbind can remove their listeners. unbind clears every field and may run only once.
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

/**
 * Binds the views and click targets of OrderCalmetecPayTypeActivity, and unbind releases them.
 */
public class OrderCalmetecPayTypeActivity_ViewBinding implements Unbinder {
  public OrderCalmetecPayTypeActivity target;

  public View rlBackClickView;
  public View imgRightClickView;
  public View tvToPayClickView;

  @UiThread
  public OrderCalmetecPayTypeActivity_ViewBinding(OrderCalmetecPayTypeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCalmetecPayTypeActivity_ViewBinding(final OrderCalmetecPayTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the description text when the id is missing or the view
    // has another type.
    target.order_pay_money_txt = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'order_pay_money_txt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'listView'", ListView.class);
    // Clickable views are found as plain View first, so the same instance is cast for the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // Clicks reach onViewClicked through doClick, and onViewClicked switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceHadPay = Utils.findRequiredViewAsType(source, R.id.tv_BalanceHadPay, "field 'tvBalanceHadPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
    tvToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCalmetecPayTypeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_pay_money_txt = null;
    target.listView = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvBalanceHadPay = null;
    target.tvToPay = null;
    target.tvRight = null;
    target.tvDepositAmount = null;
    target.rlDepositAmount = null;

    // Removing the listeners keeps these views from holding the activity through their callbacks.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    tvToPayClickView.setOnClickListener(null);
    tvToPayClickView = null;
  }
}
