/*
 * Connects ParkingRecordActivity's annotated view fields to the views under a root and sends
 * clicks on the back, right-title and pay views to onViewClicked, using ButterKnife's helpers. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and click listeners and may run only once per instance, because a second call throws.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; null after unbind marks the binding as
   * cleared.
   */
  public ParkingRecordActivity target;

  /**
   * Clickable views are also kept here, so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  public View ibBackView;

  public View tvRightView;

  public View tvPayView;

  @UiThread
  public ParkingRecordActivity_ViewBinding(ParkingRecordActivity target) {
    // The activity's content must already be set, because every lookup below is required and
    // throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingRecordActivity_ViewBinding(final ParkingRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the AsType form also checks the view's class.
    // The quoted text names the field in that error message.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mCompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_recyclerView, "field 'mCompleteRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
    target.mSlComplete = Utils.findRequiredViewAsType(source, R.id.lin_complete, "field 'mSlComplete'", ShadowLayout.class);
    target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
    target.mLinHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'mLinHead'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Reused for the three clickable views: each is found, cast into its field, saved for unbind
    // and given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageView.class);
    ibBackView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled,
    // before the activity's own ThrottleGuard check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TypefaceTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvParkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parking_price, "field 'mTvParkingPrice'", TypefaceTextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TypefaceTextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingRecordActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to the views.
    target.mIvBg = null;
    target.mCompleteRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLinNoData = null;
    target.mNestScrollView = null;
    target.mSlComplete = null;
    target.mMedalBgView = null;
    target.mLinHead = null;
    target.llTop = null;
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvParkingPrice = null;
    target.mTvDescribe = null;
    target.mTvPay = null;
    target.mNoDataIv = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // above.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
