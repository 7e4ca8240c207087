/*
 * Wires PaymentCompletedActivity's go-home and back views to its onViewClicked method, and
 * detaches them again in unbind. The constructor looks up each view by id, keeps a reference to
 * it, and sets a debouncing listener on it. unbind clears those listeners and references, and may
 * run only once.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class PaymentCompletedActivity_ViewBinding implements Unbinder {
  public PaymentCompletedActivity target;

  public View viewGoHome;

  public View viewBack;

  @UiThread
  public PaymentCompletedActivity_ViewBinding(PaymentCompletedActivity target) {
    // With no explicit root, views are searched from the activity's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCompletedActivity_ViewBinding(final PaymentCompletedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.pc_tv_go_home, "method 'onViewClicked'");
    viewGoHome = view;
    // Butter Knife's debouncing listener drops a second click that arrives before its re-enable
    // runs, on top of the ThrottleGuard check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
