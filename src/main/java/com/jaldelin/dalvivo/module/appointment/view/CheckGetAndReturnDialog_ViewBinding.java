/*
 * Binds the four text fields of CheckGetAndReturnDialog and routes clicks from the close and
 * submit buttons, through debounced listeners, to the dialog's onClick. The one-argument
 * constructor uses the window's decor view as the lookup root. That view holds the layout only
 * after setContentView, so binding has to follow it, as it does in the dialog's onCreate.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckGetAndReturnDialog_ViewBinding implements Unbinder {
  public CheckGetAndReturnDialog target;

  public View view2131362473;

  public View view2131362064;

  @UiThread
  public CheckGetAndReturnDialog_ViewBinding(CheckGetAndReturnDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGetAndReturnDialog_ViewBinding(CheckGetAndReturnDialog target, View source) {
    this.target = target;

    target.atmGetCarCity = Utils.findRequiredViewAsType(source, R.id.atm_get_car_city, "field 'atmGetCarCity'", TypefaceTextViewDefault.class);
    target.atmGetCarAdd = Utils.findRequiredViewAsType(source, R.id.atm_get_car_add, "field 'atmGetCarAdd'", TypefaceTextViewDefault.class);
    target.atmReturnCarCity = Utils.findRequiredViewAsType(source, R.id.atm_return_car_city, "field 'atmReturnCarCity'", TypefaceTextViewDefault.class);
    target.atmReturnCarAdd = Utils.findRequiredViewAsType(source, R.id.atm_return_car_add, "field 'atmReturnCarAdd'", TypefaceTextViewDefault.class);
    view2131362473 = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    ((View)view2131362473).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131362064 = Utils.findRequiredView(source, R.id.atm_submit, "method 'onClick'");
    ((View)view2131362064).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGetAndReturnDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atmGetCarCity = null;
    target.atmGetCarAdd = null;
    target.atmReturnCarCity = null;
    target.atmReturnCarAdd = null;

    ((View)view2131362473).setOnClickListener(null);
    view2131362473 = null;
    ((View)view2131362064).setOnClickListener(null);
    view2131362064 = null;
  }
}
