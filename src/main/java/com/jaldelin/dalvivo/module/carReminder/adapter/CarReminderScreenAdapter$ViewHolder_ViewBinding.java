/*
 * Binds the five views of one filter-list item into a CarReminderScreenAdapter.ViewHolder and
 * later clears them. The constructor looks each view up by id in the item view, and unbind sets
 * the same five fields back to null so the holder no longer refers to them.
 */
package com.jaldelin.dalvivo.module.carReminder.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CarReminderScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CarReminderScreenAdapter.ViewHolder target;

  @UiThread
  public CarReminderScreenAdapter$ViewHolder_ViewBinding(CarReminderScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing, or is not of the requested class, makes the lookup fail with an
    // error that names this field.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.csd_tv_no, "field 'tvNo'", TypefaceTextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.csd_iv_no, "field 'ivNo'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.csd_tv_status, "field 'tvStatus'", TypefaceTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.csd_tv_number, "field 'tvNumber'", TypefaceTextView.class);
    target.tvParkingLot = Utils.findRequiredViewAsType(source, R.id.csd_tv_parking_lot, "field 'tvParkingLot'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReminderScreenAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.ivNo = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.tvParkingLot = null;
  }
}
