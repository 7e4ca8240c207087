/*
 * Wires SolteRiaPromoteCenterFragment's annotated fields to views found under the given root and
 * routes clicks on three of them to onViewClicked. The constructor looks each view up by id
 * through Utils, which throws with the quoted field name when a view is missing or has the wrong
 * type. The three clickable views are also kept in fields so unbind can detach their listeners.
 * unbind clears target, every bound field and those listeners, and a second call throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SolteRiaPromoteCenterFragment_ViewBinding implements Unbinder {
  public SolteRiaPromoteCenterFragment target;

  /**
   * Held only so unbind can remove the click listener; the target field refers to the same view.
   */
  public View rlLookAtEarnView;

  public View tvCommitBtnView;

  public View imgScrollToTopView;

  @UiThread
  public SolteRiaPromoteCenterFragment_ViewBinding(final SolteRiaPromoteCenterFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvEarnAmount = Utils.findRequiredViewAsType(source, R.id.tv_earnAmount, "field 'tvEarnAmount'", TypefaceTextView.class);
    target.tvEarnAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_earnAmountLabel, "field 'tvEarnAmountLabel'", TypefaceTextView.class);
    // findRequiredView returns the raw View so it can take the listener, and castView then checks
    // that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_lookAtEarn, "field 'rlLookAtEarn' and method 'onViewClicked'");
    target.rlLookAtEarn = Utils.castView(view, R.id.rl_lookAtEarn, "field 'rlLookAtEarn'", LinearLayout.class);
    rlLookAtEarnView = view;
    // DebouncingOnClickListener forwards clicks, so ThrottleGuard in the fragment still decides
    // whether each one acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above: look up, cast, keep the view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'tvCommitBtn' and method 'onViewClicked'");
    target.tvCommitBtn = Utils.castView(view, R.id.tv_commit_btn, "field 'tvCommitBtn'", TypefaceTextView.class);
    tvCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGetDeposit = Utils.findRequiredViewAsType(source, R.id.tv_getDepositAmount, "field 'tvGetDeposit'", TypefaceTextView.class);
    target.tvGetEarn = Utils.findRequiredViewAsType(source, R.id.tv_getEarnAmount, "field 'tvGetEarn'", TypefaceTextView.class);
    target.rlMyEarnLayoutShow = Utils.findRequiredViewAsType(source, R.id.rl_myEarnLayoutShow, "field 'rlMyEarnLayoutShow'", RelativeLayout.class);
    target.rcTeamList = Utils.findRequiredViewAsType(source, R.id.rc_TeamList, "field 'rcTeamList'", RecyclerView.class);
    target.rlMyTeamLayoutShow = Utils.findRequiredViewAsType(source, R.id.rl_myTeamLayoutShow, "field 'rlMyTeamLayoutShow'", RelativeLayout.class);
    target.tv_conditionDesc = Utils.findRequiredViewAsType(source, R.id.tv_conditionDesc, "field 'tv_conditionDesc'", TypefaceTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", RelativeLayout.class);
    target.rl_listContainer = Utils.findRequiredViewAsType(source, R.id.rl_listContainer, "field 'rl_listContainer'", RelativeLayout.class);
    // Third and last clickable view, bound the same way as the other two.
    view = Utils.findRequiredView(source, R.id.img_scrollToTop, "field 'img_scrollToTop' and method 'onViewClicked'");
    target.img_scrollToTop = Utils.castView(view, R.id.img_scrollToTop, "field 'img_scrollToTop'", ImageView.class);
    imgScrollToTopView = view;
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
    SolteRiaPromoteCenterFragment target = this.target;
    // Clearing target marks the binding as spent, so a repeated unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as those in initData, skip work
    // after unbind.
    target.tvEarnAmount = null;
    target.tvEarnAmountLabel = null;
    target.rlLookAtEarn = null;
    target.tvCommitBtn = null;
    target.tvGetDeposit = null;
    target.tvGetEarn = null;
    target.rlMyEarnLayoutShow = null;
    target.rcTeamList = null;
    target.rlMyTeamLayoutShow = null;
    target.tv_conditionDesc = null;
    target.mRefreshLayout = null;
    target.mLinNoData = null;
    target.rl_listContainer = null;
    target.img_scrollToTop = null;

    // Listeners are removed so clicks after unbind cannot reach the fragment.
    rlLookAtEarnView.setOnClickListener(null);
    rlLookAtEarnView = null;
    tvCommitBtnView.setOnClickListener(null);
    tvCommitBtnView = null;
    imgScrollToTopView.setOnClickListener(null);
    imgScrollToTopView = null;
  }
}
