/*
 * Wires DepositListActivity's views for ButterKnife: the constructor finds the back button, title
 * and recycler view under the given root, assigns them to the activity's fields and routes
 * back-button clicks through a debouncing listener to onViewClicked. unbind reverses this by
 * nulling those fields and removing the click listener.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositListActivity_ViewBinding implements Unbinder {
  private DepositListActivity target;

  private View backView;

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositListActivity_ViewBinding(final DepositListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the required view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    // Kept only so unbind can detach the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dalvivoTitle = Utils.findRequiredViewAsType(source, R.id.dalvivo_title, "field 'dalvivoTitle'", TextView.class);
    target.depositRecyclerview = Utils.findRequiredViewAsType(source, R.id.deposit_recyclerview, "field 'depositRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.dalvivoTitle = null;
    target.depositRecyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
