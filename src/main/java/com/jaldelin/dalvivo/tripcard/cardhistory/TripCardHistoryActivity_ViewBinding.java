/*
 * Binds the trip card history activity's views from a root view into its fields and routes clicks
 * on the back and right title views to the activity's onClick. The constructor looks up each view
 * by id and attaches listeners. unbind reverses this: it clears the fields and detaches both
 * listeners, and it may run only once.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TripCardHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  public TripCardHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  public View backView;

  /**
   * Kept so unbind can detach the click listener from the right title view.
   */
  public View rightView;

  @UiThread
  public TripCardHistoryActivity_ViewBinding(TripCardHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripCardHistoryActivity_ViewBinding(final TripCardHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before the next
    // frame, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TypefaceTextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'mTvBottomText'", TypefaceTextView.class);
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardHistoryActivity target = this.target;
    if (target == null) {
      // Calling unbind twice fails here instead of clearing fields a second time.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mTvBottomText = null;
    target.mNoDataIv = null;
    target.mRlNoData = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners releases their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
