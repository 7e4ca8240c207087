/*
 * Binds the six text views of a trip row's holder to views in the inflated row: times, amount,
 * pickup and return parking names, state, and the calmetec_tv view. It clears all six on unbind.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class TripAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripAdapter.ViewHolder target;

  @UiThread
  public TripAdapter$ViewHolder_ViewBinding(TripAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row or the view is not a TextView, so each
    // id here must exist in the trip row layout.
    target.completedTime = Utils.findRequiredViewAsType(source, R.id.completed_time, "field 'completedTime'", TextView.class);
    target.calmetecTv = Utils.findRequiredViewAsType(source, R.id.calmetec_tv, "field 'calmetecTv'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount_txt, "field 'amountTxt'", TextView.class);
    target.takeParkingName = Utils.findRequiredViewAsType(source, R.id.take_parking_name, "field 'takeParkingName'", TextView.class);
    target.returnParkingName = Utils.findRequiredViewAsType(source, R.id.return_parking_name, "field 'returnParkingName'", TextView.class);
    target.completedState = Utils.findRequiredViewAsType(source, R.id.completed_state, "field 'completedState'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TripAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completedTime = null;
    target.calmetecTv = null;
    target.amountTxt = null;
    target.takeParkingName = null;
    target.returnParkingName = null;
    target.completedState = null;
  }
}
