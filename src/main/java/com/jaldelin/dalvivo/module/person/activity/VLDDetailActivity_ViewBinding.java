/*
 * Butter Knife binding for VLDDetailActivity that only attaches a debounced click listener to the
 * vld_detail_button view, forwarding taps to target.onClick. It puts no views into the target's
 * fields, so unbind() just clears the target and removes that listener; a second unbind() throws.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class VLDDetailActivity_ViewBinding implements Unbinder {
  public VLDDetailActivity target;

  public View viewVldDetailButton;

  @UiThread
  public VLDDetailActivity_ViewBinding(VLDDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VLDDetailActivity_ViewBinding(final VLDDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no vld_detail_button, with the quoted text naming the onClick
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.vld_detail_button, "method 'onClick'");
    viewVldDetailButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Here this.target is cleared directly; clearing it first is what makes a repeated unbind()
    // throw before the listener code runs.
    target = null;

    viewVldDetailButton.setOnClickListener(null);
    viewVldDetailButton = null;
  }
}
