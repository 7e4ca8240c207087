/*
 * Looks up the eight views of a car row in its layout by id and stores them in the matching fields
 * of a SolteRiaAdapter.ViewHolder1, then clears them again on unbind. The constructor does every
 * lookup at once. Unbind may run only once, because a second call finds target null and throws.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  public SolteRiaAdapter.ViewHolder1 target;

  @UiThread
  public SolteRiaAdapter$ViewHolder1_ViewBinding(SolteRiaAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain every one of these ids.
    target.mTvCarEnName = Utils.findRequiredViewAsType(source, R.id.tv_car_en_name, "field 'mTvCarEnName'", TypefaceTextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'mImgCar'", ImageView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_carBrand, "field 'mTvCarBrand'", TypefaceTextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'mTvCarType'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
    target.mIvPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mIvPlatformIcon'", ImageView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TypefaceTextView.class);
    // The logo container is stored as a plain View, so no type check is made for it.
    target.mLinLogo = Utils.findRequiredView(source, R.id.lin_logo, "field 'mLinLogo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarEnName = null;
    target.mImgCar = null;
    target.mTvCarBrand = null;
    target.mTvCarType = null;
    target.mTvPrice = null;
    target.mIvPlatformIcon = null;
    target.mTvPlatformName = null;
    target.mLinLogo = null;
  }
}
