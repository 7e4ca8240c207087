/*
 * Binds the adapter's own imgSelect, tvTitle and tvTitleDesc fields, not those of its ViewHolder,
 * to the img_select, tv_title and tv_titleDesc views found under source. unbind nulls the three
 * fields after clearing target, so a second call throws IllegalStateException. Each lookup fails
 * with an exception naming the field when the view is missing or has another type.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DiscountPlaceOrderFreeAdapter_ViewBinding implements Unbinder {
  public DiscountPlaceOrderFreeAdapter target;

  @UiThread
  public DiscountPlaceOrderFreeAdapter_ViewBinding(DiscountPlaceOrderFreeAdapter target,
      View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_titleDesc, "field 'tvTitleDesc'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPlaceOrderFreeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvTitle = null;
    target.tvTitleDesc = null;
  }
}
