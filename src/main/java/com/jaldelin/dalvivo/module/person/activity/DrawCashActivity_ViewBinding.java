/*
 * Connects DrawCashActivity to its layout for ButterKnife. The constructor looks up each required
 * view by id, casts it into the matching public field of the target, and wires five clickable
 * views to target.onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * target's fields, detaching every listener and dropping the held views. A second unbind throws.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call uses this to detect that the bindings are already
   * cleared.
   */
  public DrawCashActivity target;

  /**
   * The five view fields below keep the clickable views so that unbind can detach their listeners.
   */
  public View viewBack;

  public View viewBankChoose;

  public View viewBalance;

  public View viewAll;

  public View viewSubmit;

  @UiThread
  public DrawCashActivity_ViewBinding(DrawCashActivity target) {
    // Uses the window's decor view as the root for finding every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawCashActivity_ViewBinding(final DrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TypefaceTextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TypefaceTextView.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.tv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TypefaceTextView.class);
    target.mTvRMB = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRMB'", TypefaceTextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TypefaceTextView.class);
    target.mTvLimitPrompt = Utils.findRequiredViewAsType(source, R.id.tv_limit_prompt, "field 'mTvLimitPrompt'", TypefaceTextView.class);
    // The submit view is both a field and a click target, so it is found once, then cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TypefaceTextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mRlNoBank = Utils.findRequiredViewAsType(source, R.id.rl_no_bank, "field 'mRlNoBank'", RelativeLayout.class);
    target.mRlHaveBank = Utils.findRequiredViewAsType(source, R.id.rl_have_bank, "field 'mRlHaveBank'", RelativeLayout.class);
    // These views are click targets only and get no activity field, so they are kept only in this
    // binder's view fields.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_choose, "method 'onViewClicked'");
    viewBankChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_balance, "method 'onViewClicked'");
    viewBalance = view;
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
    DrawCashActivity target = this.target;
    // Fails fast if bindings were already cleared, instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvRealName = null;
    target.mTvBankName = null;
    target.mIvBankLogo = null;
    target.mTvBankCode = null;
    target.mTvRMB = null;
    target.mTvBalance = null;
    target.mTvLimitPrompt = null;
    target.mTvSubmit = null;
    target.mEtAmount = null;
    target.mRlNoBank = null;
    target.mRlHaveBank = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a target that is going away.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBankChoose.setOnClickListener(null);
    viewBankChoose = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
  }
}
