/*
 * Fills the six view fields of IllegalRecordsAdapter.ViewHolder from one row view and nulls them
 * on unbind; no listeners are attached.
 */
package com.jaldelin.dalvivo.module.trafficViolation.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;


public class IllegalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IllegalRecordsAdapter.ViewHolder target;

  @UiThread
  public IllegalRecordsAdapter$ViewHolder_ViewBinding(IllegalRecordsAdapter.ViewHolder target,
      View source) {
    // Held for unbind; it is null after the first unbind, which is what makes a second call throw.
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so a missing view fails when the holder
    // is built; several fields, such as tvCarNumber on tv_plateNumber, have names that differ from
    // their ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TypefaceTextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvCarNumber'", TypefaceTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_violation, "field 'tvAddress'", TypefaceTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_violations, "field 'tvContent'", TypefaceTextView.class);
    target.tvPunishment = Utils.findRequiredViewAsType(source, R.id.tv_punishment, "field 'tvPunishment'", TypefaceTextView.class);
    // viewLine is a plain View, so it is found without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalRecordsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDate = null;
    target.tvCarNumber = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvPunishment = null;
    target.viewLine = null;
  }
}
