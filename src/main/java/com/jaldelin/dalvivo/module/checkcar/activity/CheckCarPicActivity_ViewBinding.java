/*
 * Binds the check-photo activity's views into its fields and routes three clickable views to its
 * onClick handler. Each field is looked up by resource id, and typed fields are also cast to their
 * declared class. The three clickable views are kept in this binding as well, because unbind
 * clears the activity's fields before detaching their listeners. Calling unbind a second time
 * throws.
 */
package com.jaldelin.dalvivo.module.checkcar.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CheckCarPicActivity_ViewBinding implements Unbinder {
  public CheckCarPicActivity target;

  public View viewBack;

  public View viewIdcardRl;

  public View viewDirvingcardRl;

  @UiThread
  public CheckCarPicActivity_ViewBinding(CheckCarPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCarPicActivity_ViewBinding(final CheckCarPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // One view serves both as a field and as a click source, so it is stored on the target and in
    // this binding.
    view = Utils.findRequiredView(source, R.id.mc_rl_tab1, "field 'idcardRl' and method 'onClick'");
    target.idcardRl = view;
    viewIdcardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab1, "field 'idcardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mc_rl_tab2, "field 'dirvingcardRl' and method 'onClick'");
    target.dirvingcardRl = view;
    viewDirvingcardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.dirvingcardTv = Utils.findRequiredViewAsType(source, R.id.mc_tv_tab2, "field 'dirvingcardTv'", TextView.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mcTvIndicatorLine = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine, "field 'mcTvIndicatorLine'");
    target.mcTvIndicatorLine1 = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine2, "field 'mcTvIndicatorLine1'");
    // The back button only gets a click listener and no activity field, so only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewBack = view;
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
    // The local copy keeps the target reachable for nulling its fields after this.target has been
    // cleared to block repeated unbinds.
    CheckCarPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.idcardRl = null;
    target.idcardTv = null;
    target.dirvingcardRl = null;
    target.dirvingcardTv = null;
    target.mDialogLayer = null;
    target.mcTvIndicatorLine = null;
    target.mcTvIndicatorLine1 = null;

    // Listeners are detached through this binding's own references, since the target's matching
    // fields were just set to null.
    viewIdcardRl.setOnClickListener(null);
    viewIdcardRl = null;
    viewDirvingcardRl.setOnClickListener(null);
    viewDirvingcardRl = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
