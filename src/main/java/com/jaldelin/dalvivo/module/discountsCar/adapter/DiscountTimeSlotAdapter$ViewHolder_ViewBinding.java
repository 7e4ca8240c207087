/*
 * Binds the tv_time_slot field of a DiscountTimeSlotAdapter.ViewHolder to its view in the row
 * layout and nulls it on unbind. The target is cleared first, so a repeated unbind throws
 * IllegalStateException, and a missing or wrongly typed view makes the constructor throw.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DiscountTimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DiscountTimeSlotAdapter.ViewHolder target;

  @UiThread
  public DiscountTimeSlotAdapter$ViewHolder_ViewBinding(DiscountTimeSlotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time_slot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tv_time_slot'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountTimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_slot = null;
  }
}
