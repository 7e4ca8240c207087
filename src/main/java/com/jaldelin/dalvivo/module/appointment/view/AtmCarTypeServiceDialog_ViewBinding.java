package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TrapezoidTextView;

import e.c_2;
import e.e_2;

public class AtmCarTypeServiceDialog_ViewBinding implements Unbinder {
  public AtmCarTypeServiceDialog target;

  public View viewDialogLl;

  public View viewTopBg;

  @UiThread
  public AtmCarTypeServiceDialog_ViewBinding(final AtmCarTypeServiceDialog target, View source) {
    this.target = target;

    View view;
    // Looks up and casts each field by id; the string is used in error messages.
    target.serch_car_type_et = e_2.f(source, R.id.serch_car_type_et, "field 'serch_car_type_et'", EditText.class);
    target.cancel = e_2.f(source, R.id.service_cancel, "field 'cancel'", TrapezoidTextView.class);
    target.commit = e_2.f(source, R.id.service_commit, "field 'commit'", TrapezoidTextView.class);
    view = e_2.e(source, R.id.service_dialog_ll, "method 'onClick'");
    viewDialogLl = view;
    // Both areas forward to the single onClick, which switches on the id.
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = e_2.e(source, R.id.get_car_type_top_service_bg, "method 'onClick'");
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
    AtmCarTypeServiceDialog target = this.target;
    // Unbind is one-shot; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serch_car_type_et = null;
    target.cancel = null;
    target.commit = null;

    // Removing listeners stops the views from keeping the dialog alive.
    viewDialogLl.setOnClickListener(null);
    viewDialogLl = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
  }
}
