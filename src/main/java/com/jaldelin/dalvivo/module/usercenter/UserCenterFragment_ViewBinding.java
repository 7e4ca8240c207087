/*
 * Connects a UserCenterFragment to the views inside an inflated root view. The constructor looks
 * up each required view by id and stores it in a fragment field. On eight clickable views it also
 * installs a debouncing listener that forwards to the fragment's single onClick. unbind then
 * reverses all of this, and it may run only once per binding. The constructor must get the
 * fragment's inflated root as source before the fragment uses any of these fields, and unbind
 * should run when that view hierarchy is torn down.
 */
package com.jaldelin.dalvivo.module.usercenter;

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

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so unbind can tell whether the bindings were
   * already cleared.
   */
  public UserCenterFragment target;

  /**
   * Holds the clickable view that got a listener, so unbind can detach that listener later. The
   * seven other view* fields below work the same way for their own ids.
   */
  public View viewLinMedalClick;

  public View viewRlHeadClick;

  public View viewLinWmfClick;

  public View viewLinNlfkClick;

  public View viewTvToChargeClick;

  public View viewLinWalletClick;

  public View viewLinTripClick;

  /**
   * The setting row is kept only here, because the fragment has no field for it. Without this
   * reference, unbind could not remove its listener.
   */
  public View viewLinSetting;

  /**
   * Each lookup fails at once if the id is missing from source or the view has the wrong type. The
   * quoted text names the field in that failure message. A layout change that renames or retypes a
   * view therefore breaks here rather than later.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Reused for every clickable view so that the same instance gets the fragment field, the view*
    // field and the listener.
    View view;
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Clickable views are found as plain views first and cast afterwards, so the uncast reference
    // can be kept in viewLinMedalClick for detaching the listener.
    view = Utils.findRequiredView(source, R.id.lin_medal_click, "field 'mLinMedalClick' and method 'onClick'");
    target.mLinMedalClick = Utils.castView(view, R.id.lin_medal_click, "field 'mLinMedalClick'", LinearLayout.class);
    viewLinMedalClick = view;
    // The debouncing wrapper passes only the first of a burst of rapid clicks to doClick. Every
    // listener here calls the same target.onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'mLinName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_click, "field 'mRlHeadClick' and method 'onClick'");
    target.mRlHeadClick = Utils.castView(view, R.id.rl_head_click, "field 'mRlHeadClick'", RelativeLayout.class);
    viewRlHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVCenter = Utils.findRequiredView(source, R.id.v_center, "field 'mVCenter'");
    target.mTvWmfScore = Utils.findRequiredViewAsType(source, R.id.tv_wmf_score, "field 'mTvWmfScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wmf_click, "field 'mLinWmfClick' and method 'onClick'");
    target.mLinWmfClick = Utils.castView(view, R.id.lin_wmf_click, "field 'mLinWmfClick'", LinearLayout.class);
    viewLinWmfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNlfkMoney = Utils.findRequiredViewAsType(source, R.id.tv_nlfk_money, "field 'mTvNlfkMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_nlfk_click, "field 'mLinNlfkClick' and method 'onClick'");
    // Unlike its neighbours, this view is cast to RelativeLayout. The fragment field and the
    // layout must both use that type, or the cast fails.
    target.mLinNlfkClick = Utils.castView(view, R.id.lin_nlfk_click, "field 'mLinNlfkClick'", RelativeLayout.class);
    viewLinNlfkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlWmfNlfk = Utils.findRequiredViewAsType(source, R.id.rl_wmf_nlfk, "field 'mRlWmfNlfk'", RelativeLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_charge_click, "field 'mTvToChargeClick' and method 'onClick'");
    target.mTvToChargeClick = Utils.castView(view, R.id.tv_to_charge_click, "field 'mTvToChargeClick'", TextView.class);
    viewTvToChargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wallet_click, "field 'mLinWalletClick' and method 'onClick'");
    target.mLinWalletClick = Utils.castView(view, R.id.lin_wallet_click, "field 'mLinWalletClick'", LinearLayout.class);
    viewLinWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_trip_click, "field 'mLinTripClick' and method 'onClick'");
    target.mLinTripClick = Utils.castView(view, R.id.lin_trip_click, "field 'mLinTripClick'", LinearLayout.class);
    viewLinTripClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'mTvMedalNum'", TypefaceTextView.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted.
    target.nlfkIv = Utils.findRequiredView(source, R.id.iv_nlfk_tips, "field 'nlfkIv'");
    target.mTvGetRewards = Utils.findRequiredViewAsType(source, R.id.tv_getRewards, "field 'mTvGetRewards'", TypefaceTextView.class);
    // Only a click listener is attached here. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.lin_setting, "method 'onClick'");
    viewLinSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to its views and detaches every click listener. Each
   * listener holds target, so any listener left attached would keep the fragment reachable from
   * its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of dereferencing
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each view* field is used without a null check. This relies on the constructor having
    // completed and on unbind running only once.
    viewLinMedalClick.setOnClickListener(null);
    viewLinMedalClick = null;
    viewRlHeadClick.setOnClickListener(null);
    viewRlHeadClick = null;
    viewLinWmfClick.setOnClickListener(null);
    viewLinWmfClick = null;
    viewLinNlfkClick.setOnClickListener(null);
    viewLinNlfkClick = null;
    viewTvToChargeClick.setOnClickListener(null);
    viewTvToChargeClick = null;
    viewLinWalletClick.setOnClickListener(null);
    viewLinWalletClick = null;
    viewLinTripClick.setOnClickListener(null);
    viewLinTripClick = null;
    viewLinSetting.setOnClickListener(null);
    viewLinSetting = null;
  }
}
