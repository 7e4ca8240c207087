/*
 * Binds the trip card screen's views from a root view onto the activity's fields and sends clicks
 * on the commit, buy-more and go-to-use views to the activity's single onClick. The constructor
 * must run before the activity reads any of those fields. Unbind may run once afterwards: it nulls
 * every field the constructor set and detaches the three listeners.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TripCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. Unbind sets it to null, which is how a second unbind
   * is detected.
   */
  public TripCardActivity target;

  /**
   * Kept only so unbind can remove the listener on the go-to-use view; tvBuyMoreView and
   * tvCommitBtnView serve the same purpose for their views.
   */
  public View tvGoToUseView;

  public View tvBuyMoreView;

  public View tvCommitBtnView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content and the content view must already be set.
   */
  @UiThread
  public TripCardActivity_ViewBinding(TripCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripCardActivity_ViewBinding(final TripCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field description, if the id is missing or the view
    // is of another class. A failure part-way leaves the earlier fields already assigned.
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'mTvCurrentPosition'", TypefaceTextView.class);
    target.mTvUseInstructions = Utils.findRequiredViewAsType(source, R.id.tv_use_instructions, "field 'mTvUseInstructions'", TypefaceTextView.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TypefaceTextView.class);
    target.mTvApplicableConditions = Utils.findRequiredViewAsType(source, R.id.tv_applicable_conditions, "field 'mTvApplicableConditions'", TypefaceTextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mRlNoData = Utils.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData'");
    target.mTvSuitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_suit_business, "field 'mTvSuitBusiness'", TypefaceTextView.class);
    target.mLinSuitBusiness = Utils.findRequiredViewAsType(source, R.id.lin_suit_business, "field 'mLinSuitBusiness'", LinearLayout.class);
    // Clickable views are found once, cast for the field and kept in a holder so unbind can remove
    // the listener. The debouncing listener drops repeated clicks that arrive in quick succession
    // before it forwards to the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'mTvCommitBtn' and method 'onClick'");
    target.mTvCommitBtn = Utils.castView(view, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TypefaceTextView.class);
    tvCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so the activity gets the clicked view and
        // must tell the three apart by its id.
        target.onClick(v);
      }
    });
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_more, "field 'mTvBuyMore' and method 'onClick'");
    target.mTvBuyMore = Utils.castView(view, R.id.tv_buy_more, "field 'mTvBuyMore'", TypefaceTextView.class);
    tvBuyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_use, "field 'mTvGoToUse' and method 'onClick'");
    target.mTvGoToUse = Utils.castView(view, R.id.tv_go_to_use, "field 'mTvGoToUse'", TypefaceTextView.class);
    tvGoToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinGoAndBuy = Utils.findRequiredViewAsType(source, R.id.lin_go_and_buy, "field 'mLinGoAndBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of reaching the
    // already-cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mViewpager = null;
    target.mTvCurrentPosition = null;
    target.mTvUseInstructions = null;
    target.mTvEffectiveTime = null;
    target.mTvApplicableConditions = null;
    target.mTvRule = null;
    target.mRlNoData = null;
    target.mTvSuitBusiness = null;
    target.mLinSuitBusiness = null;
    target.mTvCommitBtn = null;
    target.mNoDataIv = null;
    target.mTvBuyMore = null;
    target.mTvGoToUse = null;
    target.mLinGoAndBuy = null;

    // Listeners are detached through the held views because the activity's own fields were just
    // nulled.
    tvCommitBtnView.setOnClickListener(null);
    tvCommitBtnView = null;
    tvBuyMoreView.setOnClickListener(null);
    tvBuyMoreView = null;
    tvGoToUseView.setOnClickListener(null);
    tvGoToUseView = null;
  }
}
