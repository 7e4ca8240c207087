/*
 * Binds WebFragment's root RelativeLayout and check-done view from an inflated layout, and routes
 * debounced clicks on the check-done view to the fragment's onClick. unbind nulls both fragment
 * fields, removes that listener, and may run only once.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment target;

  public View viewCheckDone;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    // The layout id rl_root fills the fragment field relativeLayout. A missing view or one that is
    // not a RelativeLayout throws IllegalStateException here.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_done, "field 'checkDone' and method 'onClick'");
    target.checkDone = view;
    viewCheckDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.checkDone = null;

    viewCheckDone.setOnClickListener(null);
    viewCheckDone = null;
  }
}
