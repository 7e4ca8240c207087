/*
 * Sets and clears the single imgCar field of a SolteRiaLanlaViaAdapter.ViewHolder, looked up by
 * the img_Car id under the row view.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SolteRiaLanlaViaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SolteRiaLanlaViaAdapter.ViewHolder target;

  @UiThread
  public SolteRiaLanlaViaAdapter$ViewHolder_ViewBinding(SolteRiaLanlaViaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if img_Car is missing or is not an ImageView.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'imgCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaLanlaViaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.imgCar = null;
  }
}
