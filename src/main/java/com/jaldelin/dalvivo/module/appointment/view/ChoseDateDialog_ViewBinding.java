/*
 * Binds the date dialog's views with ButterKnife: the constructor finds each required view and
 * stores it in the dialog's fields, then sends commit and close clicks to the dialog's onClick.
 * The binding keeps the target and both clickable views so that unbind can later null the fields
 * and detach the listeners. Unbind works only once.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

public class ChoseDateDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ChoseDateDialog target;

  public View commitView;

  public View closeView;

  @UiThread
  public ChoseDateDialog_ViewBinding(ChoseDateDialog target) {
    // Searches the dialog window's whole decor view, so each id must exist somewhere in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseDateDialog_ViewBinding(final ChoseDateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDateView'", TypefaceTextViewDefault.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeView'", TypefaceTextViewDefault.class);
    target.timeDuration = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDuration'", TypefaceTextViewDefault.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateView'", TypefaceTextViewDefault.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTimeView'", TypefaceTextViewDefault.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.startTimeWheel = Utils.findRequiredViewAsType(source, R.id.get_car_time, "field 'startTimeWheel'", MyWheelView.class);
    target.endTimeWheel = Utils.findRequiredViewAsType(source, R.id.return_car_time, "field 'endTimeWheel'", MyWheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TypefaceTextView.class);
    commitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Close has no field on the dialog; it only forwards its clicks to the same onClick, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    ChoseDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the exception above instead of
    // nulling again.
    this.target = null;

    target.startDateView = null;
    target.startTimeView = null;
    target.timeDuration = null;
    target.endDateView = null;
    target.endTimeView = null;
    target.calendarView = null;
    target.startTimeWheel = null;
    target.endTimeWheel = null;
    target.commit = null;

    // The anonymous listeners hold the dialog, so removing them drops the views' references to it.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
