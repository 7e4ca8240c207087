/*
 * Finds the img_Car image in a SolteRiaCarPictureDetailsAdapter row and stores it in imgCar.
 * Unbind nulls the field and the target, and throws if the bindings were already cleared.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SolteRiaCarPictureDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SolteRiaCarPictureDetailsAdapter.ViewHolder target;

  @UiThread
  public SolteRiaCarPictureDetailsAdapter$ViewHolder_ViewBinding(
      SolteRiaCarPictureDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row is bound if img_Car is missing or is not an ImageView.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'imgCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCarPictureDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
  }
}
