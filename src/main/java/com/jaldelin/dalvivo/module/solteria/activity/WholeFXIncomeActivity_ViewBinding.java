/*
 * Butter Knife binding for WholeFXIncomeActivity. The constructor looks up each view by id in the
 * given root, which by default is the window's decor view, and stores it in the activity's fields.
 * Five of those views (back, help entry, withdraw button and the two tab headers) also get a
 * debouncing click listener that calls onViewClicked, and this object keeps them in its own
 * fields. unbind may run only once: it nulls the activity's fields and removes those five
 * listeners through the kept references.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.NoScrollViewPager;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXIncomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null target marks the binding as already released.
   */
  public WholeFXIncomeActivity target;

  /**
   * Kept only so that unbind can remove the listener after the activity's own fields have been
   * nulled. The same holds for the four view fields below.
   */
  public View rlBackView;

  public View immediateWithdrawalsView;

  public View rlTitleBarLeftView;

  public View rlTitleBarRightView;

  public View tvRightView;

  @UiThread
  public WholeFXIncomeActivity_ViewBinding(WholeFXIncomeActivity target) {
    // Binds against the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeFXIncomeActivity_ViewBinding(final WholeFXIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout. The text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier click has
    // been handled on the main thread. It then passes the view to onViewClicked, which switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitleBalance = Utils.findRequiredViewAsType(source, R.id.tv_title_balance, "field 'mTvTitleBalance'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
    target.mLinPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'mLinPrice'", LinearLayout.class);
    target.mTvPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_price_des, "field 'mTvPriceDes'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawals, "field 'mTvImmediateWithdrawals' and method 'onViewClicked'");
    target.mTvImmediateWithdrawals = Utils.castView(view, R.id.tv_immediate_withdrawals, "field 'mTvImmediateWithdrawals'", TypefaceTextView.class);
    immediateWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvIncomeBar = Utils.findRequiredViewAsType(source, R.id.tv_income_bar, "field 'mTvIncomeBar'", TypefaceTextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_left, "field 'mRlTitleBarLeft' and method 'onViewClicked'");
    target.mRlTitleBarLeft = Utils.castView(view, R.id.rl_title_bar_left, "field 'mRlTitleBarLeft'", LinearLayout.class);
    rlTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvExpenditureBar = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_bar, "field 'mTvExpenditureBar'", TypefaceTextView.class);
    target.mTvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'mTvExpenditure'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_right, "field 'mRlTitleBarRight' and method 'onViewClicked'");
    target.mRlTitleBarRight = Utils.castView(view, R.id.rl_title_bar_right, "field 'mRlTitleBarRight'", LinearLayout.class);
    rlTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vpIncomelist = Utils.findRequiredViewAsType(source, R.id.vp_fx_list, "field 'vpIncomelist'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    // tvRight is declared as a plain View, so no cast is needed here.
    target.tvRight = view;
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXIncomeActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mTvTitleBalance = null;
    target.mTvPrice = null;
    target.mLinPrice = null;
    target.mTvPriceDes = null;
    target.mTvImmediateWithdrawals = null;
    target.mTvIncomeBar = null;
    target.mTvIncome = null;
    target.mRlTitleBarLeft = null;
    target.mTvExpenditureBar = null;
    target.mTvExpenditure = null;
    target.mRlTitleBarRight = null;
    target.vpIncomelist = null;
    target.tvRight = null;

    // The listeners are removed through the views kept here, because the activity's fields were
    // just set to null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    immediateWithdrawalsView.setOnClickListener(null);
    immediateWithdrawalsView = null;
    rlTitleBarLeftView.setOnClickListener(null);
    rlTitleBarLeftView = null;
    rlTitleBarRightView.setOnClickListener(null);
    rlTitleBarRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
