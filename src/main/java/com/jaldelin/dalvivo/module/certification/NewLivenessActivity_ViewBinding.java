/*
 * Connects the activity's close view to its onClick through a debouncing listener, and removes
 * that connection in unbind. The one-argument constructor searches the whole window decor view,
 * and unbind works once; a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewLivenessActivity_ViewBinding implements Unbinder {
  private NewLivenessActivity target;

  private View viewClose;

  @UiThread
  public NewLivenessActivity_ViewBinding(NewLivenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLivenessActivity_ViewBinding(final NewLivenessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.close is not under source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of clicks does not call
    // onBackPressed several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLivenessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later unbind fails the check above.
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
