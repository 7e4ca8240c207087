/*
 * Binds the four views of a picture tile to the public fields of CheckCarImgAdapter.ViewHolder1,
 * then releases them again. The constructor looks up each view by id in the inflated item and
 * stores it on the holder. unbind nulls those same fields and its own target reference, so a bind
 * must come before any unbind, and a second unbind throws.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.AllRoundedImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CheckCarImgAdapter$ViewHolder1_ViewBinding implements Unbinder {
  public CheckCarImgAdapter.ViewHolder1 target;

  @UiThread
  public CheckCarImgAdapter$ViewHolder1_ViewBinding(CheckCarImgAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view found there has a different type.
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'mImgCar'", AllRoundedImageView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'mTvCarType'", TypefaceTextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mLlCarTypeBg = Utils.findRequiredViewAsType(source, R.id.ll_carType_bg, "field 'mLlCarTypeBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCarImgAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCar = null;
    target.mTvCarType = null;
    target.mImgDelete = null;
    target.mLlCarTypeBg = null;
  }
}
