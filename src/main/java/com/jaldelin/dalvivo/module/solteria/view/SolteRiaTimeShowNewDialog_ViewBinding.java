/*
 * Connects SolteRiaTimeShowNewDialog's wheel field and its close and confirm views to the inflated
 * layout. Both buttons forward clicks to the dialog's onClick. The one-argument constructor uses
 * the dialog window's decor view as the root for lookups. unbind reverses this by clearing the
 * field, detaching both listeners and dropping the view references.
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

public class SolteRiaTimeShowNewDialog_ViewBinding implements Unbinder {
  public SolteRiaTimeShowNewDialog target;

  public View selectCloseView;
  public View commitSelectTimeView;

  @UiThread
  public SolteRiaTimeShowNewDialog_ViewBinding(SolteRiaTimeShowNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaTimeShowNewDialog_ViewBinding(final SolteRiaTimeShowNewDialog target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and findRequiredViewAsType throw if the id is missing from the
    // layout. The type variant also throws if the view is not a MyWheelView.
    target.endTimeWheel = Utils.findRequiredViewAsType(source, R.id.return_car_time_wv, "field 'endTimeWheel'", MyWheelView.class);
    view = Utils.findRequiredView(source, R.id.select_close, "method 'onClick'");
    selectCloseView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_select_time, "method 'onClick'");
    commitSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SolteRiaTimeShowNewDialog target = this.target;
    // Allowed only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endTimeWheel = null;

    selectCloseView.setOnClickListener(null);
    selectCloseView = null;
    commitSelectTimeView.setOnClickListener(null);
    commitSelectTimeView = null;
  }
}
