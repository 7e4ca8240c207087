/*
 * Connects a ChoseDateDialog to the views in its layout through ButterKnife. The constructor looks
 * up four views and assigns them to the dialog's fields, then attaches a debouncing click listener
 * to six more views, each forwarding the click to the dialog's onClick. Those click views are kept
 * in this object's own fields so that unbind can detach the listeners later. Construction runs on
 * the UI thread once the dialog's layout is in its window, and unbind may be called only once.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;

public class ChoseDateDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  public ChoseDateDialog target;

  public View closeView;

  public View commitView;

  public View showActivityView;

  public View getCarTimeView;

  public View returnCarTimeView;

  public View limitDismissIconView;

  @UiThread
  public ChoseDateDialog_ViewBinding(ChoseDateDialog target) {
    // Uses the dialog window's decor view as the root, so every id below is searched for in the
    // whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseDateDialog_ViewBinding(final ChoseDateDialog target, View source) {
    this.target = target;

    // Reused for each click target in turn; each one is also stored in its own field before its
    // listener is set.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.activityFl = Utils.findRequiredViewAsType(source, R.id.activity_fl, "field 'activityFl'", FlowLayoutNew.class);
    target.monthFl = Utils.findRequiredViewAsType(source, R.id.month_fl, "field 'monthFl'", FlowLayoutNew.class);
    target.installFl = Utils.findRequiredViewAsType(source, R.id.install_fl, "field 'installFl'", FlowLayoutNew.class);
    // All six click targets share the dialog's single onClick, which must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops clicks that follow too quickly after an accepted one, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_activity, "method 'onClick'");
    showActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_car_time_ll, "method 'onClick'");
    getCarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_car_time_ll, "method 'onClick'");
    returnCarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_dimiss_icon, "method 'onClick'");
    limitDismissIconView = view;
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
    ChoseDateDialog target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the dialog's view fields, so any dialog code that reads them after unbind sees null.
    target.calendarView = null;
    target.activityFl = null;
    target.monthFl = null;
    target.installFl = null;

    // Each listener is removed before its field is cleared, since that field is this object's only
    // handle on the view.
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    showActivityView.setOnClickListener(null);
    showActivityView = null;
    getCarTimeView.setOnClickListener(null);
    getCarTimeView = null;
    returnCarTimeView.setOnClickListener(null);
    returnCarTimeView = null;
    limitDismissIconView.setOnClickListener(null);
    limitDismissIconView = null;
  }
}
