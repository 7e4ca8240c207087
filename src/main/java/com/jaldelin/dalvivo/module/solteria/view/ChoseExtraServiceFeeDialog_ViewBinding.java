/*
 * Binds ChoseExtraServiceFeeDialog's recycler and commit fields to views in its layout. Clicks on
 * commit, cancel and the close icon are routed to the dialog's onClick through ButterKnife
 * debouncing listeners. The dialog's onCreate binds before initRecycler, which uses the recycler
 * assigned here. unbind undoes all of this and can be called only once.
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
import com.jaldelin.dalvivo.view.TrapezoidTextView;

public class ChoseExtraServiceFeeDialog_ViewBinding implements Unbinder {
  public ChoseExtraServiceFeeDialog target;

  public View commitView;

  public View cancelView;

  public View closeBottomLayoutView;

  @UiThread
  public ChoseExtraServiceFeeDialog_ViewBinding(ChoseExtraServiceFeeDialog target) {
    // Searches the dialog window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseExtraServiceFeeDialog_ViewBinding(final ChoseExtraServiceFeeDialog target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MaxHeightRecyclerView.class);
    // The commit view is both a field and a click target, so it is looked up once and then cast;
    // castView throws if it is not a TrapezoidTextView.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TrapezoidTextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bottom_layout_iv, "method 'onClick'");
    closeBottomLayoutView = view;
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
    ChoseExtraServiceFeeDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog checks commit for null before using it, so updateCommitState still runs after
    // unbind, only without touching the button.
    target.recycler = null;
    target.commit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeBottomLayoutView.setOnClickListener(null);
    closeBottomLayoutView = null;
  }
}
