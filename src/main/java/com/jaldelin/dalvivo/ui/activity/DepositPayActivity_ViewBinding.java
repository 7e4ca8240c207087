/*
 * Connects DepositPayActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's matching field, and sends clicks on the back, right-image and to-pay
 * views to the activity's onViewClicked. unbind undoes this exactly once. It nulls the activity's
 * fields and detaches the three listeners, and a second call throws because target has already
 * been cleared.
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

public class DepositPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity and cleared to null by unbind, which uses it as the "already
   * unbound" marker.
   */
  private DepositPayActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them and remove
   * their listeners after the activity's fields are nulled.
   */
  private View rlBackView;

  private View imgRightView;

  private View tvToPayView;

  @UiThread
  public DepositPayActivity_ViewBinding(DepositPayActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositPayActivity_ViewBinding(final DepositPayActivity target, View source) {
    this.target = target;

    // The description string only ends up in the exception that ButterKnife throws when the layout
    // lacks this id, so a missing view fails here at bind time instead of later.
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.orderPayTypeList = Utils.findRequiredViewAsType(source, R.id.order_pay_type_list, "field 'orderPayTypeList'", ListView.class);
    View view;
    // The view is looked up once and then cast, because it serves as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debouncing listener, so a quick double tap calls onViewClicked once, not twice; every
    // clickable view forwards to the same handler, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceHadPay = Utils.findRequiredViewAsType(source, R.id.tv_BalanceHadPay, "field 'tvBalanceHadPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TextView.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_depositAmount, "field 'rlDepositAmount'", RelativeLayout.class);
    // Bound as a plain View without a cast, so any view type at this id is accepted.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPayActivity target = this.target;
    // Guards against double unbinding, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a throw partway through still leaves the binding marked as used.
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
    target.dialog_layer = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
