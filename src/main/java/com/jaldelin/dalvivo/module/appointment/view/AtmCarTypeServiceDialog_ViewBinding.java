/*
 * Binds the service dialog's text field and two buttons by id and gives the panel and the
 * background debounced click listeners that call target.onClick. The buttons' own listeners are
 * set by the dialog itself. A missing id or wrong view type makes the constructor throw. unbind()
 * clears the three view fields and both listeners, and throws IllegalStateException on a second
 * call.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TrapezoidTextView;


public class AtmCarTypeServiceDialog_ViewBinding implements Unbinder {
  public AtmCarTypeServiceDialog target;

  public View viewDialogLl;

  public View viewTopBg;

  @UiThread
  public AtmCarTypeServiceDialog_ViewBinding(final AtmCarTypeServiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not an EditText.
    target.serch_car_type_et = Utils.findRequiredViewAsType(source, R.id.serch_car_type_et, "field 'serch_car_type_et'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.service_cancel, "field 'cancel'", TrapezoidTextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.service_commit, "field 'commit'", TrapezoidTextView.class);
    view = Utils.findRequiredView(source, R.id.service_dialog_ll, "method 'onClick'");
    viewDialogLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_car_type_top_service_bg, "method 'onClick'");
    viewTopBg = view;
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
    AtmCarTypeServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the exception above.
    this.target = null;

    target.serch_car_type_et = null;
    target.cancel = null;
    target.commit = null;

    // Removing the listeners stops the views from reaching the dialog after unbinding.
    viewDialogLl.setOnClickListener(null);
    viewDialogLl = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
  }
}
