/*
 * Connects a PendingMatterDialog to its layout. It stores the recycler in the dialog's field and
 * routes clicks on both the recycler and the close button to the dialog's onClick; unbind reverses
 * this.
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

public class PendingMatterDialog_ViewBinding implements Unbinder {
  public PendingMatterDialog target;

  public View recyclerView;

  public View closeView;

  @UiThread
  public PendingMatterDialog_ViewBinding(PendingMatterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingMatterDialog_ViewBinding(final PendingMatterDialog target, View source) {
    this.target = target;

    View view;
    // The recycler is found once as a View, cast to MaxHeightRecyclerView for the field, and kept
    // in recyclerView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onClick'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", MaxHeightRecyclerView.class);
    recyclerView = view;
    // Clicks on the recycler view itself reach onClick, where they are only tracked.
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
    PendingMatterDialog target = this.target;
    // Throws on a second unbind, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Both listeners are removed so the views no longer reach the dialog.
    recyclerView.setOnClickListener(null);
    recyclerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
