/*
 * Connects the seven text views of a parking record row to the fields of
 * ParkingRecordAdapter.ViewHolder and clears them on unbind. The constructor requires each id to
 * be present in the row and to be a TypefaceTextView. unbind can run once only, and afterwards the
 * holder's fields are null, so any use of them throws NullPointerException.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ParkingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ParkingRecordAdapter.ViewHolder target;

  @UiThread
  public ParkingRecordAdapter$ViewHolder_ViewBinding(ParkingRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvParkingTag = Utils.findRequiredViewAsType(source, R.id.tv_parking_tag, "field 'mTvParkingTag'", TypefaceTextView.class);
    target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TypefaceTextView.class);
    target.mTvParkingEnterTag = Utils.findRequiredViewAsType(source, R.id.tv_parking_enter_tag, "field 'mTvParkingEnterTag'", TypefaceTextView.class);
    target.mTvParkingEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_enter_time, "field 'mTvParkingEnterTime'", TypefaceTextView.class);
    target.mTvParkingExitTag = Utils.findRequiredViewAsType(source, R.id.tv_parking_exit_tag, "field 'mTvParkingExitTag'", TypefaceTextView.class);
    target.mTvParkingExitTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_exit_time, "field 'mTvParkingExitTime'", TypefaceTextView.class);
    // The adapter restyles this money view on each bind, switching its color and strike-through by
    // fee status.
    target.mTvParkingMoney = Utils.findRequiredViewAsType(source, R.id.tv_parking_money, "field 'mTvParkingMoney'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingRecordAdapter.ViewHolder target = this.target;
    // Once bindings are cleared target is null, so a repeated unbind fails here rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParkingTag = null;
    target.mTvParkingName = null;
    target.mTvParkingEnterTag = null;
    target.mTvParkingEnterTime = null;
    target.mTvParkingExitTag = null;
    target.mTvParkingExitTime = null;
    target.mTvParkingMoney = null;
  }
}
