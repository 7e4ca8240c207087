/*
 * Binds the user-centre fragment's layout. It looks up each view by resource id inside a given
 * root, stores it in the fragment's fields, and sends clicks on nine rows and labels to the
 * fragment's single onViewClicked handler. The constructor does every lookup once, so the
 * fragment's fields are usable as soon as it returns. unbind reverses this: it clears the fields
 * and detaches the listeners whose views it kept. unbind may run only once; a second call throws.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserCenterFragment__ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private UserCenterFragment_ target;

  /**
   * This field and the eight below it hold the views that got click listeners. They are kept only
   * so unbind can remove those listeners; views without listeners are not stored here.
   */
  private View userHeadView;

  private View userInfoView;

  private View headView;

  private View walletView;

  private View tripView;

  private View settingView;

  private View messageView;

  private View rechargeView;

  private View unLoginView;

  /**
   * Must run on the main thread because it touches views. Each lookup throws if its id is absent
   * from source or the view has the wrong class, and the description string, such as "field
   * 'mIvHead'", names the field in that error. Lookups done before a failing one stay assigned on
   * the fragment.
   */
  @UiThread
  public UserCenterFragment__ViewBinding(final UserCenterFragment_ target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_icon, "field 'mIvAuthIcon'", ImageView.class);
    // A clickable view is looked up as a plain View first, so one reference can be cast into the
    // typed field, kept for unbind and given a listener. castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_UserHead, "field 'rlUserHead' and method 'onViewClicked'");
    target.rlUserHead = Utils.castView(view, R.id.rl_UserHead, "field 'rlUserHead'", RelativeLayout.class);
    userHeadView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the first click's
    // handling has been released on the main thread, so a quick double tap reaches onViewClicked
    // once. Every clickable forwards the clicked view itself, so the one handler can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_UserInfo, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_UserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Head, "field 'rl_Head' and method 'onViewClicked'");
    target.rl_Head = Utils.castView(view, R.id.rl_Head, "field 'rl_Head'", RelativeLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconWallet = Utils.findRequiredViewAsType(source, R.id.icon_wallet, "field 'iconWallet'", ImageView.class);
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_MyWallet, "field 'tvMyWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconTrip = Utils.findRequiredViewAsType(source, R.id.icon_trip, "field 'iconTrip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_trip, "field 'rlMyTrip' and method 'onViewClicked'");
    target.rlMyTrip = Utils.castView(view, R.id.rl_my_trip, "field 'rlMyTrip'", RelativeLayout.class);
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_Setting, "field 'rlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_Message, "field 'rlMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_UserScore = Utils.findRequiredViewAsType(source, R.id.rl_UserScore, "field 'rl_UserScore'", RelativeLayout.class);
    target.tv_UserScore = Utils.findRequiredViewAsType(source, R.id.tv_UserScore, "field 'tv_UserScore'", TextView.class);
    // The recharge label is a TextView rather than a row, but it is wired the same way as the rows
    // above.
    view = Utils.findRequiredView(source, R.id.tv_ToRechage, "field 'tv_ToRechage' and method 'onViewClicked'");
    target.tv_ToRechage = Utils.castView(view, R.id.tv_ToRechage, "field 'tv_ToRechage'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UnLogin, "field 'tvUnLogin' and method 'onViewClicked'");
    target.tvUnLogin = Utils.castView(view, R.id.tv_UnLogin, "field 'tvUnLogin'", TextView.class);
    unLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only. They are assigned but get no listener, so unbind only
    // nulls their fields.
    target.tv_Banalce = Utils.findRequiredViewAsType(source, R.id.tv_Banalce, "field 'tv_Banalce'", TextView.class);
    target.message_list_TvState_dd = Utils.findRequiredViewAsType(source, R.id.message_list_TvState_dd, "field 'message_list_TvState_dd'", ImageView.class);
    target.ll_UserBalance = Utils.findRequiredViewAsType(source, R.id.ll_UserBalance, "field 'll_UserBalance'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Kept as a plain View, so a view of any class with this id is accepted.
    target.emptyline = Utils.findRequiredView(source, R.id.emptyline, "field 'emptyline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment_ target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the views can be
    // released while the fragment object lives on.
    target.mIvHead = null;
    target.mIvAuthIcon = null;
    target.rlUserHead = null;
    target.mTvName = null;
    target.rlUserInfo = null;
    target.rl_Head = null;
    target.iconWallet = null;
    target.tvMyWallet = null;
    target.rlWallet = null;
    target.iconTrip = null;
    target.rlMyTrip = null;
    target.rlSetting = null;
    target.rlMessage = null;
    target.rl_UserScore = null;
    target.tv_UserScore = null;
    target.tv_ToRechage = null;
    target.tvUnLogin = null;
    target.tv_Banalce = null;
    target.message_list_TvState_dd = null;
    target.ll_UserBalance = null;
    target.recyclerView = null;
    target.mNestedScrollView = null;
    target.emptyline = null;

    // Each anonymous listener captures the fragment, so leaving it on a view would keep the
    // fragment reachable from that view. The handles are nulled right after, so every listener
    // must be removed before its handle is cleared.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    headView.setOnClickListener(null);
    headView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    tripView.setOnClickListener(null);
    tripView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    unLoginView.setOnClickListener(null);
    unLoginView = null;
  }
}
