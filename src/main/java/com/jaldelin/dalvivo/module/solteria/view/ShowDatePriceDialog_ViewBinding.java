/*
 * Binds ShowDatePriceDialog's calendar, tip, total-row and amount views and wires its close view
 * to onClick through a debouncing listener. Lookups use the dialog window's decor view unless
 * another root is given, and every id is required. unbind fails on a second call, otherwise nulls
 * each bound field and detaches the close listener, so refreshViews must not run afterwards.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;

public class ShowDatePriceDialog_ViewBinding implements Unbinder {
  public ShowDatePriceDialog target;

  public View viewClose;

  @UiThread
  public ShowDatePriceDialog_ViewBinding(ShowDatePriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDatePriceDialog_ViewBinding(final ShowDatePriceDialog target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.wholeRenTip = Utils.findRequiredView(source, R.id.whole_rent_tip, "field 'wholeRenTip'");
    target.wholeRenMoneyLL = Utils.findRequiredView(source, R.id.whole_rent_money_ll, "field 'wholeRenMoneyLL'");
    target.solteRiaMoney = Utils.findRequiredViewAsType(source, R.id.whole_rent_money, "field 'solteRiaMoney'", TypefaceTextView.class);
    target.solteRiaDay = Utils.findRequiredViewAsType(source, R.id.whole_rent_day, "field 'solteRiaDay'", TypefaceTextView.class);
    // close has no field; its reference exists only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDatePriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.wholeRenTip = null;
    target.wholeRenMoneyLL = null;
    target.solteRiaMoney = null;
    target.solteRiaDay = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
