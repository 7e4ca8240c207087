/*
 * Binds the price dialog's two seek bars and two buttons by id, and gives the panel and the
 * background debounced click listeners that call target.onClick. The buttons' own click listeners
 * are set by the dialog itself, not here. A missing id or wrong view type makes the constructor
 * throw. unbind() clears the four view fields and both listeners, and throws IllegalStateException
 * if called again.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.widget.RangeSeekBar;
import com.jaldelin.dalvivo.view.TrapezoidTextView;


public class AtmCarTypePriceDialog_ViewBinding implements Unbinder {
  public AtmCarTypePriceDialog target;

  public View viewDialogLl;

  public View viewTopBg;

  @UiThread
  public AtmCarTypePriceDialog_ViewBinding(final AtmCarTypePriceDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not a RangeSeekBar.
    target.rentSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seekbar_rent, "field 'rentSeekBar'", RangeSeekBar.class);
    target.totalSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seekbar_total, "field 'totalSeekBar'", RangeSeekBar.class);
    // The cancel id is bound to the field named reset.
    target.reset = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'reset'", TrapezoidTextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TrapezoidTextView.class);
    view = Utils.findRequiredView(source, R.id.price_dialog_ll, "method 'onClick'");
    viewDialogLl = view;
    // Clicks are debounced before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_car_type_top_price_bg, "method 'onClick'");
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
    AtmCarTypePriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the exception above.
    this.target = null;

    target.rentSeekBar = null;
    target.totalSeekBar = null;
    target.reset = null;
    target.commit = null;

    // Removing the listeners stops the views from reaching the dialog after unbinding.
    viewDialogLl.setOnClickListener(null);
    viewDialogLl = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
  }
}
