/*
 * Binds the views of the HomeMineFragment layout onto the fragment's fields and routes every
 * clickable row to the fragment's single onClick method, following ButterKnife's Unbinder
 * contract. The constructor must run first: it looks up each view by id under the given root,
 * throwing if one is missing or of the wrong type, and keeps its own reference to every view that
 * got a listener. unbind then reverses this once, nulling the fragment fields and detaching each
 * listener so the old view hierarchy is no longer reachable from the fragment or its binding.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * released.
   */
  public HomeMineFragment target;

  /**
   * Listener-holding views kept separately from the fragment fields so unbind can detach listeners
   * even from rows such as lin_setting that have no fragment field.
   */
  public View linMedalClickView;
  public View rlHeadClickView;
  public View linWmfClickView;
  public View linNlfkClickView;
  public View tvToChargeClickView;
  public View linWalletClickView;
  public View linTripClickView;
  public View linSettingView;
  public View linWalletEnterpriseClickView;

  /**
   * Must run on the UI thread with source as a root that contains every id below; any missing id
   * makes Utils throw, and the quoted description string names the field or method in that error.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Reused for each clickable row, which needs the raw View both for the fragment field and for
    // the listener reference.
    View temp;
    temp = Utils.findRequiredView(source, R.id.lin_medal_click, "field 'mLinMedalClick' and method 'onClick'");
    // Stored as the raw View without castView, unlike the other clickable rows.
    target.mLinMedalClick =  temp;
    linMedalClickView = temp;
    // All listeners forward to the same target.onClick, so the fragment must tell rows apart by
    // the clicked view's id; the debouncing base class drops repeat taps that arrive before its
    // reset runs, so a quick double tap is delivered once.
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'mLinName'", LinearLayout.class);
    temp = Utils.findRequiredView(source, R.id.rl_head_click, "field 'mRlHeadClick' and method 'onClick'");
    // castView checks the already-found view against the field type and reports the same id on
    // failure, here requiring a RelativeLayout.
    target.mRlHeadClick = Utils.castView(temp, R.id.rl_head_click, "field 'mRlHeadClick'", RelativeLayout.class);
    rlHeadClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVCenter = Utils.findRequiredView(source, R.id.v_center, "field 'mVCenter'");
    target.mTvWmfScore = Utils.findRequiredViewAsType(source, R.id.tv_wmf_score, "field 'mTvWmfScore'", TextView.class);
    temp = Utils.findRequiredView(source, R.id.lin_wmf_click, "field 'mLinWmfClick' and method 'onClick'");
    target.mLinWmfClick =  Utils.castView(temp, R.id.lin_wmf_click, "field 'mLinWmfClick'", LinearLayout.class);
    linWmfClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNlfkMoney = Utils.findRequiredViewAsType(source, R.id.tv_nlfk_money, "field 'mTvNlfkMoney'", TextView.class);
    temp = Utils.findRequiredView(source, R.id.lin_nlfk_click, "field 'mLinNlfkClick' and method 'onClick'");
    // The view at lin_nlfk_click must be a RelativeLayout (or subclass) here, otherwise castView
    // throws while the fragment is binding.
    target.mLinNlfkClick =  Utils.castView(temp, R.id.lin_nlfk_click, "field 'mLinNlfkClick'", RelativeLayout.class);
    linNlfkClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlWmfNlfk = Utils.findRequiredViewAsType(source, R.id.rl_wmf_nlfk, "field 'mRlWmfNlfk'", RelativeLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    temp = Utils.findRequiredView(source, R.id.tv_to_charge_click, "field 'mTvToChargeClick' and method 'onClick'");
    target.mTvToChargeClick =  Utils.castView(temp, R.id.tv_to_charge_click, "field 'mTvToChargeClick'", TextView.class);
    tvToChargeClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    temp = Utils.findRequiredView(source, R.id.lin_wallet_click, "field 'mLinWalletClick' and method 'onClick'");
    target.mLinWalletClick =  Utils.castView(temp, R.id.lin_wallet_click, "field 'mLinWalletClick'", LinearLayout.class);
    linWalletClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    temp = Utils.findRequiredView(source, R.id.lin_trip_click, "field 'mLinTripClick' and method 'onClick'");
    target.mLinTripClick =  Utils.castView(temp, R.id.lin_trip_click, "field 'mLinTripClick'", LinearLayout.class);
    linTripClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    // Requires the project's TypefaceTextView at this id; a plain TextView in the layout would
    // fail the type check.
    target.mTvMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'mTvMedalNum'", TypefaceTextView.class);
    // Bound as plain View, so any view type at this id is accepted.
    target.nlfkIv = Utils.findRequiredView(source, R.id.iv_nlfk_tips, "field 'nlfkIv'");
    target.mTvGetRewards = Utils.findRequiredViewAsType(source, R.id.tv_getRewards, "field 'mTvGetRewards'", TypefaceTextView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.status_bar_place_holder, "field 'placeHolder'");
    // Only a method binding: no fragment field is set, and the listener reference exists solely so
    // unbind can detach it.
    temp = Utils.findRequiredView(source, R.id.lin_setting, "method 'onClick'");
    linSettingView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    temp = Utils.findRequiredView(source, R.id.lin_wallet_enterprise_click, "method 'onClick'");
    linWalletEnterpriseClickView = temp;
    temp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callable once: the target field is read into a local and cleared before anything else, so a
   * second call hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views that belong to a destroyed
    // hierarchy.
    target.mIvSex = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTips = null;
    target.mLinMedalClick = null;
    target.mLinName = null;
    target.mRlHeadClick = null;
    target.mVCenter = null;
    target.mTvWmfScore = null;
    target.mLinWmfClick = null;
    target.mTvNlfkMoney = null;
    target.mLinNlfkClick = null;
    target.mRlWmfNlfk = null;
    target.mTvBalance = null;
    target.mTvToChargeClick = null;
    target.mLinWalletClick = null;
    target.mLinTripClick = null;
    target.mRvActivity = null;
    target.mLinContent = null;
    target.mNestScrollView = null;
    target.mIvMedalIcon = null;
    target.mTvMedalNum = null;
    target.nlfkIv = null;
    target.mTvGetRewards = null;
    target.placeHolder = null;

    // These fields are always non-null here, because the constructor throws before finishing if
    // any lookup fails; removing each listener also releases the anonymous listener that captures
    // target.
    linMedalClickView.setOnClickListener(null);
    linMedalClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    linWmfClickView.setOnClickListener(null);
    linWmfClickView = null;
    linNlfkClickView.setOnClickListener(null);
    linNlfkClickView = null;
    tvToChargeClickView.setOnClickListener(null);
    tvToChargeClickView = null;
    linWalletClickView.setOnClickListener(null);
    linWalletClickView = null;
    linTripClickView.setOnClickListener(null);
    linTripClickView = null;
    linSettingView.setOnClickListener(null);
    linSettingView = null;
    linWalletEnterpriseClickView.setOnClickListener(null);
    linWalletEnterpriseClickView = null;
  }
}
