/*
 * Wires the pay-selection screen's views into fields of PaySelectDialogActivity and sends clicks
 * on the cancel, root, pay and more-pay views to its single onClick(View) method. The constructor
 * looks up each view by id in the source view and must run on the UI thread. unbind() undoes that
 * work once: it clears the activity's fields, then removes the click listeners through the four
 * view fields kept here.
 */
package com.jaldelin.dalvivo.module.bill.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class PaySelectDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * is detected.
   */
  public PaySelectDialogActivity target;

  /**
   * The four clickable views are kept so unbind() can remove their listeners after the activity's
   * own fields are cleared.
   */
  public View cancelView;

  public View rootView;

  public View payView;

  public View morePayView;

  @UiThread
  public PaySelectDialogActivity_ViewBinding(PaySelectDialogActivity target) {
    // Binds against the whole window decor, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySelectDialogActivity_ViewBinding(final PaySelectDialogActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an exception whose message includes this
    // description; castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", ImageView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeat clicks; every clicked view reaches the same
    // onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot' and method 'onClick'");
    target.mRlRoot = Utils.castView(view, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pay, "field 'mLinPay' and method 'onClick'");
    target.mLinPay = Utils.castView(view, R.id.lin_pay, "field 'mLinPay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payIv = Utils.findRequiredViewAsType(source, R.id.tv_pay_iv, "field 'payIv'", ImageView.class);
    // dialog_layer and lin_more_pay are stored as plain View, with no type check.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    view = Utils.findRequiredView(source, R.id.lin_more_pay, "field 'lin_more_pay' and method 'onClick'");
    target.lin_more_pay = view;
    morePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySelectDialogActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later call fail at the check above instead of touching
    // views that were already released.
    this.target = null;

    target.mTvCancel = null;
    target.mRvPayType = null;
    target.mRlRoot = null;
    target.mTvPay = null;
    target.mLinPay = null;
    target.payIv = null;
    target.dialog_layer = null;
    target.lin_more_pay = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so a view
    // that outlives it cannot call back into it.
    cancelView.setOnClickListener(null);
    cancelView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    payView.setOnClickListener(null);
    payView = null;
    morePayView.setOnClickListener(null);
    morePayView = null;
  }
}
