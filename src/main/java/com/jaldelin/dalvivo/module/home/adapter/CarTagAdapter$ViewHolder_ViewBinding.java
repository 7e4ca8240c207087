/*
 * Ties a CarTagAdapter.ViewHolder to the four views of one inflated row. The constructor looks up
 * each view in source and stores it in the holder's field, and unbind sets those fields back to
 * null.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CarTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CarTagAdapter.ViewHolder target;

  @UiThread
  public CarTagAdapter$ViewHolder_ViewBinding(CarTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to be under source and the view to be of the given class; the
    // quoted field name is used in the error otherwise.
    target.tv_CarTags = Utils.findRequiredViewAsType(source, R.id.tv_CarTags, "field 'tv_CarTags'", TextView.class);
    target.iv_CarTags = Utils.findRequiredViewAsType(source, R.id.iv_CarTags, "field 'iv_CarTags'", ImageView.class);
    target.icon_hint = Utils.findRequiredViewAsType(source, R.id.icon_hint, "field 'icon_hint'", ImageView.class);
    target.lin_car_tag = Utils.findRequiredViewAsType(source, R.id.lin_car_tag, "field 'lin_car_tag'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CarTagAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_CarTags = null;
    target.iv_CarTags = null;
    target.icon_hint = null;
    target.lin_car_tag = null;
  }
}
