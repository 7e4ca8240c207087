package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Sets the single imgCar field of a SolteRiaMaintainPicrureAdapter.ViewHolder from the img_Car
 * view and clears it on unbind. A second unbind throws IllegalStateException because target is
 * cleared first.
 */
public class SolteRiaMaintainPicrureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SolteRiaMaintainPicrureAdapter.ViewHolder target;

  @UiThread
  public SolteRiaMaintainPicrureAdapter$ViewHolder_ViewBinding(
      SolteRiaMaintainPicrureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if img_Car is missing or is not an ImageView.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'imgCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaMaintainPicrureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
  }
}
