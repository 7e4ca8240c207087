package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Fills and clears the six fields of a SolteRiaMaintainAdapter.ViewHolder: five text views and the
 * nested RecyclerView for pictures, each found by id under the row view. The constructor fails on
 * any missing id or wrong view class. Unbind clears the holder reference first, so it can run only
 * once.
 */
public class SolteRiaMaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind.
   */
  public SolteRiaMaintainAdapter.ViewHolder target;

  @UiThread
  public SolteRiaMaintainAdapter$ViewHolder_ViewBinding(SolteRiaMaintainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TypefaceTextView.class);
    target.tvMaintainState = Utils.findRequiredViewAsType(source, R.id.tv_maintainState, "field 'tvMaintainState'", TypefaceTextView.class);
    target.tvMaintainStartTime = Utils.findRequiredViewAsType(source, R.id.tv_maintainStartTime, "field 'tvMaintainStartTime'", TypefaceTextView.class);
    target.tvMaintainCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_maintainCompleteTime, "field 'tvMaintainCompleteTime'", TypefaceTextView.class);
    target.tvMaintainCollectCar = Utils.findRequiredViewAsType(source, R.id.tv_maintainCollectCar, "field 'tvMaintainCollectCar'", TypefaceTextView.class);
    // The nested list is looked up like the texts; SolteRiaMaintainAdapter sets its layout manager
    // and adapter later, on each bind.
    target.rcCollectPictureList = Utils.findRequiredViewAsType(source, R.id.rc_collectPictureList, "field 'rcCollectPictureList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaMaintainAdapter.ViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.tvMaintainState = null;
    target.tvMaintainStartTime = null;
    target.tvMaintainCompleteTime = null;
    target.tvMaintainCollectCar = null;
    target.rcCollectPictureList = null;
  }
}
