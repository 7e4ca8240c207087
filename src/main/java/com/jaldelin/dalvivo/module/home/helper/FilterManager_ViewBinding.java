/*
 * Connects FilterManager to its panel views. The constructor finds the pager, the two tabs with
 * their text and underline views, and the reset button under source. It gives the two tabs and
 * reset a debounced listener that calls the manager's onViewClicked with the clicked view. unbind
 * nulls those fields and removes the listeners, and it works only once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.NoScrollViewPager;

public class FilterManager_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private FilterManager target;

  /**
   * Handles to the three clicked views, held only so their listeners can be removed later.
   */
  private View firstView;

  private View secondView;

  private View resetView;

  /**
   * Must be called on the main thread. A missing id makes the lookup throw, with the description
   * string identifying which field failed.
   */
  @UiThread
  public FilterManager_ViewBinding(final FilterManager target, View source) {
    this.target = target;

    View view;
    target.mFilterViwPager = Utils.findRequiredViewAsType(source, R.id.main_filter_viewpager, "field 'mFilterViwPager'", NoScrollViewPager.class);
    // Looked up without a type, so the manager's plain View field accepts whatever class the
    // layout uses.
    view = Utils.findRequiredView(source, R.id.filter_first, "field 'first' and method 'onViewClicked'");
    target.first = view;
    firstView = view;
    // Each click passes the view itself to the manager, whose switch on its id picks the tab or
    // reset branch. Rapid repeats are dropped by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstTxt = Utils.findRequiredViewAsType(source, R.id.first_txt, "field 'firstTxt'", TextView.class);
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    view = Utils.findRequiredView(source, R.id.filter_second, "field 'second' and method 'onViewClicked'");
    target.second = view;
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondTxt = Utils.findRequiredViewAsType(source, R.id.second_txt, "field 'secondTxt'", TextView.class);
    target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    view = Utils.findRequiredView(source, R.id.filter_reset, "field 'reset' and method 'onViewClicked'");
    target.reset = view;
    resetView = view;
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
    FilterManager target = this.target;
    // Throws on any call after the first, once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked released before clearing, so a failure below cannot let unbind run twice.
    this.target = null;

    target.mFilterViwPager = null;
    target.first = null;
    target.firstTxt = null;
    target.firstLine = null;
    target.second = null;
    target.secondTxt = null;
    target.secondLine = null;
    target.reset = null;

    // Removing the listeners breaks the link from these views back to the manager that each
    // listener captured.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
