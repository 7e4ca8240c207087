/*
 * Binds the activity's layout views into its annotated fields and attaches click listeners that
 * forward every tap to onViewClicked. The constructor looks each view up under a root view and
 * keeps a reference to every clickable view. unbind can run only once: it clears the fields in the
 * activity, removes the listeners and drops those references.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.AutoHeightViewPager;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaSellActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared, so a second unbind throws.
   */
  public SolteRiaSellActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their click listeners.
   */
  public View sharePosterView;

  public View inviteFriendsView;

  public View returnView;

  public View rulesView;

  public View inviteSuccessView;

  public View inviteUncompleteView;

  /**
   * The order and income totals have no field in the activity, so these references are the only
   * place they are held.
   */
  public View allOrderView;

  public View allIncomeView;

  @UiThread
  public SolteRiaSellActivity_ViewBinding(SolteRiaSellActivity target) {
    // When only the activity is given, its window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaSellActivity_ViewBinding(final SolteRiaSellActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvSellTitle = Utils.findRequiredViewAsType(source, R.id.tv_sell_title, "field 'tvSellTitle'", TypefaceTextView.class);
    target.rlIntrodece = Utils.findRequiredViewAsType(source, R.id.rl_introdece, "field 'rlIntrodece'", RelativeLayout.class);
    target.vp_sell_list = Utils.findRequiredViewAsType(source, R.id.vp_sell_list, "field 'vp_sell_list'", AutoHeightViewPager.class);
    // Each clickable view is looked up once, cast into the activity field, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_share_poster, "field 'll_SharePoster' and method 'onViewClicked'");
    target.ll_SharePoster = Utils.castView(view, R.id.ll_share_poster, "field 'll_SharePoster'", LinearLayout.class);
    sharePosterView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly, then passes
    // the view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_fridends, "field 'll_InviteFridends' and method 'onViewClicked'");
    target.ll_InviteFridends = Utils.castView(view, R.id.ll_invite_fridends, "field 'll_InviteFridends'", LinearLayout.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rl_Return' and method 'onViewClicked'");
    target.rl_Return = Utils.castView(view, R.id.rl_return, "field 'rl_Return'", RelativeLayout.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "field 'll_Rules' and method 'onViewClicked'");
    target.ll_Rules = Utils.castView(view, R.id.ll_rules, "field 'll_Rules'", LinearLayout.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllBusiness = Utils.findRequiredViewAsType(source, R.id.tv_all_business, "field 'tvAllBusiness'", TypefaceTextView.class);
    target.tvAllOrders = Utils.findRequiredViewAsType(source, R.id.tv_all_orders, "field 'tvAllOrders'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_success, "field 'tv_InviteSuccess' and method 'onViewClicked'");
    target.tv_InviteSuccess = Utils.castView(view, R.id.tv_invite_success, "field 'tv_InviteSuccess'", TypefaceTextView.class);
    inviteSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_uncomplate, "field 'tv_InviteUncomplate' and method 'onViewClicked'");
    target.tv_InviteUncomplate = Utils.castView(view, R.id.tv_invite_uncomplate, "field 'tv_InviteUncomplate'", TypefaceTextView.class);
    inviteUncompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onViewClicked'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_income, "method 'onViewClicked'");
    allIncomeView = view;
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
    SolteRiaSellActivity target = this.target;
    // Failing here makes a double unbind visible and avoids clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.imgBg = null;
    target.tvSellTitle = null;
    target.rlIntrodece = null;
    target.vp_sell_list = null;
    target.ll_SharePoster = null;
    target.ll_InviteFridends = null;
    target.rl_Return = null;
    target.ll_Rules = null;
    target.tvAllBusiness = null;
    target.tvAllOrders = null;
    target.tv_InviteSuccess = null;
    target.tv_InviteUncomplate = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    sharePosterView.setOnClickListener(null);
    sharePosterView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    inviteSuccessView.setOnClickListener(null);
    inviteSuccessView = null;
    inviteUncompleteView.setOnClickListener(null);
    inviteUncompleteView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    allIncomeView.setOnClickListener(null);
    allIncomeView = null;
  }
}
