/*
 * Binds the add tile's container and label to CheckCarImgAdapter.ViewHolder2 in the constructor
 * and clears both fields in unbind. The target reference is nulled first, so a second unbind
 * throws instead of silently doing nothing.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CheckCarImgAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public CheckCarImgAdapter.ViewHolder2 target;

  @UiThread
  public CheckCarImgAdapter$ViewHolder2_ViewBinding(CheckCarImgAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.mRelaAddCarImg = Utils.findRequiredViewAsType(source, R.id.rela_add_car_img, "field 'mRelaAddCarImg'", RelativeLayout.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type_text, "field 'mTvCarType'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCarImgAdapter.ViewHolder2 target = this.target;
    // Nulling the view fields lets the holder drop its views once the binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaAddCarImg = null;
    target.mTvCarType = null;
  }
}
