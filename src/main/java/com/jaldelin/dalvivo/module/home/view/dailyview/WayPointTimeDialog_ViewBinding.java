/*
 * Connects WayPointTimeDialog's view fields to the views in its layout and routes clicks on the
 * close and done views to the dialog's onClick. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set. A required view that is missing or
 * of the wrong type makes the lookup fail. unbind() clears the fields and click listeners and may
 * run only once.
 */
package com.jaldelin.dalvivo.module.home.view.dailyview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

public class WayPointTimeDialog_ViewBinding implements Unbinder {
  public WayPointTimeDialog target;

  public View closeView;
  public View completedView;

  @UiThread
  public WayPointTimeDialog_ViewBinding(WayPointTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPointTimeDialog_ViewBinding(final WayPointTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a tap that arrives too soon after one just handled, so a
    // double tap cannot report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOptions1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'mOptions1'", MyWheelView.class);
    target.mOptions2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'mOptions2'", MyWheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'mTvCompleted' and method 'onClick'");
    target.mTvCompleted = Utils.castView(view, R.id.tv_completed, "field 'mTvCompleted'", TypefaceTextView.class);
    completedView = view;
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
    WayPointTimeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mOptions1 = null;
    target.mOptions2 = null;
    target.mTvCompleted = null;

    // The listeners are removed so the views no longer hold references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    completedView.setOnClickListener(null);
    completedView = null;
  }
}
