/*
 * Binds the use-history screen's views into the activity's public fields by id, and wires the back
 * row's clicks to onViewClicked. The single-argument constructor uses the activity's window as the
 * lookup root. unbind clears the fields and the click listener, and the back view is kept for that
 * purpose. Every lookup is required, so a missing view or wrong type fails during binding instead
 * of leaving a null field.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TripCardUseHistoryActivity_ViewBinding implements Unbinder {
  public TripCardUseHistoryActivity target;

  public View backView;

  @UiThread
  public TripCardUseHistoryActivity_ViewBinding(TripCardUseHistoryActivity target) {
    // The window's decor view serves as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripCardUseHistoryActivity_ViewBinding(final TripCardUseHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing back row
    // names both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // The back view is kept so unbind can remove its listener after the activity's field is
    // cleared.
    backView = view;
    // ButterKnife's debouncing listener ignores taps that follow too quickly, so a fast double tap
    // on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardUseHistoryActivity target = this.target;
    // Clearing a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mNoDataIv = null;
    target.mRlNoData = null;

    // The listener is removed so the detached view no longer holds the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
