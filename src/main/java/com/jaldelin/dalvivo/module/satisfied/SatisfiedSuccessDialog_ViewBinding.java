/*
 * Unbinder for SatisfiedSuccessDialog that finds the OK and close views, which must exist in the
 * layout. It attaches debouncing listeners that forward to the dialog's onClick and keeps the
 * views so unbind can later remove the listeners. No dialog fields are bound, so unbind only drops
 * the target and the two listeners, and a second unbind throws.
 */
package com.jaldelin.dalvivo.module.satisfied;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SatisfiedSuccessDialog_ViewBinding implements Unbinder {
  public SatisfiedSuccessDialog target;

  public View ivCloseView;

  public View tvOkView;

  @UiThread
  public SatisfiedSuccessDialog_ViewBinding(SatisfiedSuccessDialog target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfiedSuccessDialog_ViewBinding(final SatisfiedSuccessDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails with an exception naming the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfiedSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners stops taps from reaching the dialog after it is unbound.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
