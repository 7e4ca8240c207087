/*
 * Binds views from the bill screen's layout to fields on SolteRiaBillNewActivity and routes clicks
 * on twelve of them to its onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor looks each view up by id under a root view, fills the activity's fields, and keeps
 * the clickable views in this object's own fields. unbind reverses that: it clears the activity's
 * fields, detaches every click listener and drops the stored views. It must run at most once,
 * after construction.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaBillNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public SolteRiaBillNewActivity target;

  /**
   * Fields of this kind keep each clickable view so that unbind can remove its listener, even for
   * views that the activity holds no field for.
   */
  public View useBalanceView;

  public View payView;

  public View instalmentDescView;

  public View carPriceDayInfoView;

  public View instalmentDesc2View;

  public View wholeDesUrlView;

  public View insRootView;

  public View insSelectView;

  public View itemRightInstall2View;

  public View signView;

  public View cpClickView;

  public View insIconView;

  @UiThread
  public SolteRiaBillNewActivity_ViewBinding(SolteRiaBillNewActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set;
    // otherwise a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaBillNewActivity_ViewBinding(final SolteRiaBillNewActivity target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the exception message that is thrown when the id is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.rl_solteRiaBillSign, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = view;
    // Kept here as well as in target.xieyi because unbind clears the activity's copy before it
    // detaches the listener through this one.
    signView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a second tap on any bound view
    // before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgArgee = Utils.findRequiredViewAsType(source, R.id.imgArgee, "field 'imgArgee'", ImageView.class);
    target.moneyRecycle = Utils.findRequiredViewAsType(source, R.id.confirm_new_money_rec, "field 'moneyRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    // castView throws when the found view is not a TypefaceTextView, so a layout change to the
    // tv_pay type fails at bind time rather than on first use.
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TypefaceTextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound to a field only; no click handling is attached to this view.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.insUnselect = Utils.findRequiredViewAsType(source, R.id.ins_unselect, "field 'insUnselect'", RecyclerView.class);
    // Click-only binding: the view is not written to the activity, so this field is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_UseBalance, "method 'onViewClicked'");
    useBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc, "method 'onViewClicked'");
    instalmentDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_price_day_info, "method 'onViewClicked'");
    carPriceDayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc2, "method 'onViewClicked'");
    instalmentDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onViewClicked'");
    cpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.whole_des_url, "method 'onViewClicked'");
    wholeDesUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_root, "method 'onViewClicked'");
    insRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_select_ll, "method 'onViewClicked'");
    insSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right_install_2, "method 'onViewClicked'");
    itemRightInstall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by the
    // clicked view it receives.
    view = Utils.findRequiredView(source, R.id.ins_icon, "method 'onViewClicked'");
    insIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaBillNewActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that fails partway still counts as unbound.
    this.target = null;

    target.xieyi = null;
    target.imgArgee = null;
    target.moneyRecycle = null;
    target.tvPay = null;
    target.dialog_layer = null;
    target.insUnselect = null;

    // Removing each listener matters because the anonymous listeners capture target, and a view
    // that outlives the activity would otherwise keep it reachable.
    signView.setOnClickListener(null);
    signView = null;
    payView.setOnClickListener(null);
    payView = null;
    useBalanceView.setOnClickListener(null);
    useBalanceView = null;
    instalmentDescView.setOnClickListener(null);
    instalmentDescView = null;
    carPriceDayInfoView.setOnClickListener(null);
    carPriceDayInfoView = null;
    instalmentDesc2View.setOnClickListener(null);
    instalmentDesc2View = null;
    cpClickView.setOnClickListener(null);
    cpClickView = null;
    wholeDesUrlView.setOnClickListener(null);
    wholeDesUrlView = null;
    insRootView.setOnClickListener(null);
    insRootView = null;
    insSelectView.setOnClickListener(null);
    insSelectView = null;
    itemRightInstall2View.setOnClickListener(null);
    itemRightInstall2View = null;
    insIconView.setOnClickListener(null);
    insIconView = null;
  }
}
