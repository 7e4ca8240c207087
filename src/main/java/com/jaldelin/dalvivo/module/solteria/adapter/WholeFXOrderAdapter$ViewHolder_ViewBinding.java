/*
 * Connects each view field of a WholeFXOrderAdapter.ViewHolder to the matching view inside an
 * order row, and clears those fields again on unbind. The constructor looks up all eight views by
 * id under source and keeps target, so that unbind can later null the same fields.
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

public class WholeFXOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WholeFXOrderAdapter.ViewHolder target;

  @UiThread
  public WholeFXOrderAdapter$ViewHolder_ViewBinding(WholeFXOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from source
    // or the view is not of the given class. The quoted string names the field in that error, so a
    // row layout missing any of these ids fails here rather than later.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TypefaceTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TypefaceTextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TypefaceTextView.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TypefaceTextView.class);
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TypefaceTextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw, instead of
    // nulling the fields twice.
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvPhone = null;
    target.mTvReturnMoney = null;
    target.mIvCarImg = null;
    target.mTvCarName = null;
    target.mTvCarPrice = null;
  }
}
