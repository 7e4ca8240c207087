/*
 * Fills the seven view fields of TrafficViolationAdapter.ViewHolder from one row view and nulls
 * them on unbind; no listeners are attached.
 */
package com.jaldelin.dalvivo.module.trafficViolation.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;


public class TrafficViolationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrafficViolationAdapter.ViewHolder target;

  @UiThread
  public TrafficViolationAdapter$ViewHolder_ViewBinding(TrafficViolationAdapter.ViewHolder target,
      View source) {
    // Held for unbind and set to null there, so a second unbind throws.
    this.target = target;

    // Each required lookup throws if the row layout lacks the id, so a layout change that drops
    // one fails as soon as a holder is created.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TypefaceTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TypefaceTextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TypefaceTextView.class);
    target.tvIllegal = Utils.findRequiredViewAsType(source, R.id.tv_illegal, "field 'tvIllegal'", TypefaceTextView.class);
    target.tvIllegalPlaces = Utils.findRequiredViewAsType(source, R.id.tv_illegal_places, "field 'tvIllegalPlaces'", TypefaceTextView.class);
    target.tvBondState = Utils.findRequiredViewAsType(source, R.id.tv_bond_state, "field 'tvBondState'", TypefaceTextView.class);
    // viewLine is typed View, so it needs no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficViolationAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields leaves the holder with no references into its row view.
    target.tvDate = null;
    target.tvState = null;
    target.tvCarNumber = null;
    target.tvIllegal = null;
    target.tvIllegalPlaces = null;
    target.tvBondState = null;
    target.viewLine = null;
  }
}
