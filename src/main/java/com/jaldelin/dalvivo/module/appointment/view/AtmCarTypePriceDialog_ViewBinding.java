package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.widget.RangeSeekBar;
import com.jaldelin.dalvivo.view.TrapezoidTextView;

import e.c_2;
import e.e_2;

public class AtmCarTypePriceDialog_ViewBinding implements Unbinder {
  public AtmCarTypePriceDialog target;

  public View viewDialogLl;

  public View viewTopBg;

  @UiThread
  public AtmCarTypePriceDialog_ViewBinding(final AtmCarTypePriceDialog target, View source) {
    this.target = target;

    View view;
    // Looks up each field by id and casts it; the string names the field for error messages.
    target.rentSeekBar = e_2.f(source, R.id.range_seekbar_rent, "field 'rentSeekBar'", RangeSeekBar.class);
    target.totalSeekBar = e_2.f(source, R.id.range_seekbar_total, "field 'totalSeekBar'", RangeSeekBar.class);
    target.reset = e_2.f(source, R.id.cancel, "field 'reset'", TrapezoidTextView.class);
    target.commit = e_2.f(source, R.id.commit, "field 'commit'", TrapezoidTextView.class);
    view = e_2.e(source, R.id.price_dialog_ll, "method 'onClick'");
    viewDialogLl = view;
    // Both handlers forward to the same onClick, which tells them apart by id.
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = e_2.e(source, R.id.get_car_type_top_price_bg, "method 'onClick'");
    viewTopBg = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtmCarTypePriceDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references from the views back to the dialog.
    target.rentSeekBar = null;
    target.totalSeekBar = null;
    target.reset = null;
    target.commit = null;

    viewDialogLl.setOnClickListener(null);
    viewDialogLl = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
  }
}
