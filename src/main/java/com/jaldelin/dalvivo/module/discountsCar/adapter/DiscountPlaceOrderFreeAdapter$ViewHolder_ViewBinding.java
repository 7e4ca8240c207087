/*
 * Binds imgSelect, tvTitle and tvTitleDesc of a DiscountPlaceOrderFreeAdapter.ViewHolder to the
 * img_select, tv_title and tv_titleDesc views of one row, each cast to its field type. unbind
 * nulls them after clearing target, so only the first unbind succeeds and later calls throw
 * IllegalStateException.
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

public class DiscountPlaceOrderFreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DiscountPlaceOrderFreeAdapter.ViewHolder target;

  @UiThread
  public DiscountPlaceOrderFreeAdapter$ViewHolder_ViewBinding(DiscountPlaceOrderFreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is missing or the view has
    // another type.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_titleDesc, "field 'tvTitleDesc'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPlaceOrderFreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvTitle = null;
    target.tvTitleDesc = null;
  }
}
