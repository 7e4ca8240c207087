/*
 * Connects a ChoseServiceFeeDialog to its inflated views. It stores the recycler in the dialog's
 * field and routes clicks on the commit and close views to the dialog's onClick; unbind undoes
 * both.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.MaxHeightRecyclerView;

public class ChoseServiceFeeDialog_ViewBinding implements Unbinder {
  public ChoseServiceFeeDialog target;

  public View commitView;

  public View closeView;

  @UiThread
  public ChoseServiceFeeDialog_ViewBinding(ChoseServiceFeeDialog target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseServiceFeeDialog_ViewBinding(final ChoseServiceFeeDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail, with the quoted field or method text, when the id is absent
    // from the layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    // The debouncing base class ignores clicks that arrive before its posted re-enable has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bottom_layout_iv, "method 'onClick'");
    closeView = view;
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
    ChoseServiceFeeDialog target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // The views are kept in fields only so their listeners can be removed here.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
