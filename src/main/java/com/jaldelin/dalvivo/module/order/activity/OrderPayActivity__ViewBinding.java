/*
 * Binds OrderPayActivity_'s annotated fields to views found under a root view and routes clicks on
 * the back area and the pay button to onViewClicked. unbind clears those fields and listeners so
 * the activity's views are no longer referenced. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderPayActivity__ViewBinding implements Unbinder {
  private OrderPayActivity_ target;

  private View rlBackClickView;

  private View tvToPayClickView;

  @UiThread
  public OrderPayActivity__ViewBinding(OrderPayActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity__ViewBinding(final OrderPayActivity_ target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the view is kept in a field so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tv_SurplusPay = Utils.findRequiredViewAsType(source, R.id.tv_SurplusPay, "field 'tv_SurplusPay'", TextView.class);
    target.img_Right = Utils.findRequiredViewAsType(source, R.id.img_Right, "field 'img_Right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_ToPay, "field 'tvToPay'", TextView.class);
    tvToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_PayType = Utils.findRequiredViewAsType(source, R.id.rc_payType, "field 'rc_PayType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity_ target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tv_SurplusPay = null;
    target.img_Right = null;
    target.tvToPay = null;
    target.rc_PayType = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvToPayClickView.setOnClickListener(null);
    tvToPayClickView = null;
  }
}
