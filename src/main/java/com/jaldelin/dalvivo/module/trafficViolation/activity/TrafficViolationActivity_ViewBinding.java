/*
 * Binds TrafficViolationActivity's annotated fields to views found by id and routes taps on three
 * views to its onViewClicked. The constructor looks up each view under a root view, assigns it to
 * the target's field, and attaches a DebouncingOnClickListener to the clickable ones. unbind
 * clears the target's fields and detaches those listeners, and it must run at most once per
 * binding.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TrafficViolationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public TrafficViolationActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  public View tvRightView;
  public View headLayoutView;
  public View backView;

  @UiThread
  public TrafficViolationActivity_ViewBinding(TrafficViolationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficViolationActivity_ViewBinding(final TrafficViolationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is thrown when the id is not found.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    // tv_Right is looked up once and serves both the mTvRight field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_Right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvh_tv_content, "field 'mTvContent'", TypefaceTextView.class);
    // The header layout likewise serves as the mHeadView field and as a click target.
    view = Utils.findRequiredView(source, R.id.rl_tvh_view, "field 'mHeadView' and method 'onViewClicked'");
    target.mHeadView = Utils.castView(view, R.id.rl_tvh_view, "field 'mHeadView'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mTvWarn'", TypefaceTextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.atv_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLlNoData'", LinearLayout.class);
    // The back view has no field; it only forwards taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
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
    TrafficViolationActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvContent = null;
    target.mHeadView = null;
    target.mRecyclerView = null;
    target.mTvWarn = null;
    target.mLlContent = null;
    target.mLlNoData = null;

    // Each listener is detached, and its view reference dropped, so the views no longer hold the
    // listener that calls back into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

}
