/*
 * Binds SelectTimeDialog's two wheel fields and routes clicks on its close and commit views to
 * onClick, each through a debouncing listener. Views are looked up in the dialog window's decor
 * view unless another root is passed, and a missing id fails during binding. unbind clears target
 * first, so a second call throws, then nulls both wheel fields and detaches both listeners.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

public class SelectTimeDialog_ViewBinding implements Unbinder {
  public SelectTimeDialog target;

  public View viewSelectClose;

  public View viewCommitSelectTime;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(final SelectTimeDialog target, View source) {
    this.target = target;

    View view;
    target.startTimeWheel = Utils.findRequiredViewAsType(source, R.id.get_car_time_wv, "field 'startTimeWheel'", MyWheelView.class);
    target.endTimeWheel = Utils.findRequiredViewAsType(source, R.id.return_car_time_wv, "field 'endTimeWheel'", MyWheelView.class);
    view = Utils.findRequiredView(source, R.id.select_close, "method 'onClick'");
    viewSelectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Neither clickable view has a field; its reference is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_select_time, "method 'onClick'");
    viewCommitSelectTime = view;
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
    SelectTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeWheel = null;
    target.endTimeWheel = null;

    viewSelectClose.setOnClickListener(null);
    viewSelectClose = null;
    viewCommitSelectTime.setOnClickListener(null);
    viewCommitSelectTime = null;
  }
}
