/*
 * Binds ProcessedTrafficViolationActivity's title, list, content and no-data views by id and type.
 * It routes the back button to onViewClicked through a debouncing listener. unbind nulls those
 * fields on the activity and detaches the listener, and throws if called a second time. The back
 * view is not a field on the activity, so it is kept here only for unbind.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ProcessedTrafficViolationActivity_ViewBinding implements Unbinder {
  public ProcessedTrafficViolationActivity target;

  public View viewBack;

  @UiThread
  public ProcessedTrafficViolationActivity_ViewBinding(ProcessedTrafficViolationActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessedTrafficViolationActivity_ViewBinding(
      final ProcessedTrafficViolationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another type. The list id must
    // therefore be present in activity_traffic_violation, the layout this screen shares.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.atv_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLlNoData'", LinearLayout.class);
    // The back view is only located, not stored on the activity, because the activity needs it
    // just for clicks.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessedTrafficViolationActivity target = this.target;
    // Reading this.target into a local first lets the fields be nulled after the binding is marked
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that uses the views, for example setData, would
    // hit null fields.
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mLlContent = null;
    target.mLlNoData = null;

    // Detaching the listener stops a late back tap from reaching the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
