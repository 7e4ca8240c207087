/*
 * Finds the submit and success buttons under a root view and gives each one a debouncing listener
 * that forwards to target.onClick. It keeps both view references so unbind can detach the
 * listeners. unbind may succeed only once.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class VLDSubmitActivity_ViewBinding implements Unbinder {
  public VLDSubmitActivity target;

  public View submitButtonView;

  public View submitSuccessButtonView;

  @UiThread
  public VLDSubmitActivity_ViewBinding(VLDSubmitActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VLDSubmitActivity_ViewBinding(final VLDSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, and the description names the handler method in the failure message.
    view = Utils.findRequiredView(source, R.id.vld_submit_button, "method 'onClick'");
    submitButtonView = view;
    // The debouncing wrapper drops a rapid repeated tap, so one press does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vld_submit_success_button, "method 'onClick'");
    submitSuccessButtonView = view;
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
    VLDSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws before touching the already nulled views.
    this.target = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    submitSuccessButtonView.setOnClickListener(null);
    submitSuccessButtonView = null;
  }
}
