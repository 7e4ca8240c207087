/*
 * Binds three fields of SolteRiaConfirmActivity (moneyRecycle, dialog_layer and banner) and puts a
 * debounced click listener on thirteen more views. Every one of those listeners calls the
 * activity's single onClick. The click-only views are never handed to the activity; this object
 * keeps them in its own fields only so that unbind can detach their listeners. Construction must
 * run on the UI thread with the layout already inflated, and every id must exist or it throws.
 * unbind undoes it exactly once: it nulls the three activity fields, then clears each listener and
 * its reference in the order they were bound.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.banner.BannerNew;

public class SolteRiaConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  public SolteRiaConfirmActivity target;

  public View driverGuideView;

  public View lanlaViaAddView;

  public View returnLanlaViaAddView;

  public View remarkView;

  public View carTimeView;

  public View billSignView;

  public View useBalanceView;

  public View selectCarPhotoView;

  public View instalmentDescView;

  public View instalmentDesc2View;

  public View solteRiaView;

  public View solteRia2View;

  public View clickView;

  @UiThread
  public SolteRiaConfirmActivity_ViewBinding(SolteRiaConfirmActivity target) {
    // The decor view holds the content only after setContentView, so this constructor belongs
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaConfirmActivity_ViewBinding(final SolteRiaConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; a view with this id but of another class throws
    // IllegalStateException naming moneyRecycle.
    target.moneyRecycle = Utils.findRequiredViewAsType(source, R.id.confirm_new_money_rec, "field 'moneyRecycle'", RecyclerView.class);
    // Untyped lookup, so dialog_layer accepts any View subclass; only a missing id fails.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerNew.class);
    // The description names only the method because no activity field receives this view; the text
    // shows up in the exception if confirm_new_driver_guide is missing.
    view = Utils.findRequiredView(source, R.id.confirm_new_driver_guide, "method 'onClick'");
    driverGuideView = view;
    // Every listener in this constructor calls the same onClick, so the activity must branch on
    // the clicked view's id. The debounce drops a second tap that lands before clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_pick_car_add, "method 'onClick'");
    lanlaViaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_return_pick_car_add, "method 'onClick'");
    returnLanlaViaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_remark, "method 'onClick'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_car_time_ll, "method 'onClick'");
    carTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.solteRiaBillSign, "method 'onClick'");
    billSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UseBalance, "method 'onClick'");
    useBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_select_car_photo, "method 'onClick'");
    selectCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc, "method 'onClick'");
    instalmentDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc2, "method 'onClick'");
    instalmentDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_SolteRia and tv_SolteRia2 are two separate required ids; onClick receives whichever view
    // was tapped, so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_SolteRia, "method 'onClick'");
    solteRiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SolteRia2, "method 'onClick'");
    solteRia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last click target bound. Each earlier lookup must have succeeded to reach this point,
    // because any failure throws out of the constructor.
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaConfirmActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the view fields already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three activity fields the constructor assigned are reset; the activity's other
    // fields are untouched.
    target.moneyRecycle = null;
    target.dialog_layer = null;
    target.banner = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captured target and would keep the activity reachable through the view.
    driverGuideView.setOnClickListener(null);
    driverGuideView = null;
    lanlaViaAddView.setOnClickListener(null);
    lanlaViaAddView = null;
    returnLanlaViaAddView.setOnClickListener(null);
    returnLanlaViaAddView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    carTimeView.setOnClickListener(null);
    carTimeView = null;
    billSignView.setOnClickListener(null);
    billSignView = null;
    useBalanceView.setOnClickListener(null);
    useBalanceView = null;
    selectCarPhotoView.setOnClickListener(null);
    selectCarPhotoView = null;
    instalmentDescView.setOnClickListener(null);
    instalmentDescView = null;
    instalmentDesc2View.setOnClickListener(null);
    instalmentDesc2View = null;
    solteRiaView.setOnClickListener(null);
    solteRiaView = null;
    solteRia2View.setOnClickListener(null);
    solteRia2View = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
