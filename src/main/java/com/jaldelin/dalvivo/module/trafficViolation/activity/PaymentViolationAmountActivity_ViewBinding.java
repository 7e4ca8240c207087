/*
 * Binds PaymentViolationAmountActivity's fields to views in its layout and routes four clickable
 * views to its onViewClicked. The constructor assigns each field by id and type. For the clickable
 * views it also keeps a reference and sets a debouncing listener. unbind nulls every bound field
 * on the activity and removes the listeners, so the activity holds no views after it runs. It may
 * run only once.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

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

public class PaymentViolationAmountActivity_ViewBinding implements Unbinder {
  public PaymentViolationAmountActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view instance it was set on.
   */
  public View viewBack;

  public View viewRead;

  public View viewAgreeTxt;

  public View viewPay;

  @UiThread
  public PaymentViolationAmountActivity_ViewBinding(PaymentViolationAmountActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentViolationAmountActivity_ViewBinding(final PaymentViolationAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws if the view found is not a RelativeLayout, so changing the layout's view
    // type breaks binding here.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step; missing ids or wrong types
    // still throw.
    target.llIllegalRecords = Utils.findRequiredViewAsType(source, R.id.pva_ll_illegal_records, "field 'llIllegalRecords'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_read, "field 'cbRead' and method 'onViewClicked'");
    target.cbRead = Utils.castView(view, R.id.cb_read, "field 'cbRead'", ImageView.class);
    viewRead = view;
    // Every clickable view gets its own listener, but each one calls the same onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.pva_tv_content1, "field 'tvContent1'", TypefaceTextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.pva_tv_content2, "field 'tvContent2'", TypefaceTextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.pva_tv_content3, "field 'tvContent3'", TypefaceTextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.pva_tv_content4, "field 'tvContent4'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_txt, "field 'tvAgreeTxt' and method 'onViewClicked'");
    target.tvAgreeTxt = Utils.castView(view, R.id.tv_agree_txt, "field 'tvAgreeTxt'", TypefaceTextView.class);
    viewAgreeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.pva_tv_amount, "field 'tvAmount'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.pva_tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.pva_tv_pay, "field 'tvPay'", TypefaceTextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pva_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These two are bound as plain Views because the activity only toggles their visibility.
    target.pva_rl_1 = Utils.findRequiredView(source, R.id.pva_rl_1, "field 'pva_rl_1'");
    target.ll_lyj2 = Utils.findRequiredView(source, R.id.ll_lyj2, "field 'll_lyj2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which also makes
    // a repeat call throw.
    PaymentViolationAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from touching views after unbind; code that runs
    // later, such as a late presenter callback, would find them null.
    target.rlBack = null;
    target.llIllegalRecords = null;
    target.tvTitle = null;
    target.cbRead = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvAgreeTxt = null;
    target.tvAmount = null;
    target.tvPay = null;
    target.mRecyclerView = null;
    target.pva_rl_1 = null;
    target.ll_lyj2 = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRead.setOnClickListener(null);
    viewRead = null;
    viewAgreeTxt.setOnClickListener(null);
    viewAgreeTxt = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
