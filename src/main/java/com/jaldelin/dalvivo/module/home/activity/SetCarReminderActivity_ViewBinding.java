/*
 * Hooks SetCarReminderActivity's start and end time views to onViewClicked through debouncing
 * click listeners, keeping both views so unbind can detach them. The views are looked up but not
 * stored in the activity, which has no fields for them. unbind throws if it is called twice.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SetCarReminderActivity_ViewBinding implements Unbinder {
  public SetCarReminderActivity target;

  public View startTimeView;
  public View endTimeView;

  @UiThread
  public SetCarReminderActivity_ViewBinding(SetCarReminderActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCarReminderActivity_ViewBinding(final SetCarReminderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_StartTime, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_EndTime, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCarReminderActivity target = this.target;
    // Nulling target marks the binding as released; the click listeners are the only other state
    // to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
