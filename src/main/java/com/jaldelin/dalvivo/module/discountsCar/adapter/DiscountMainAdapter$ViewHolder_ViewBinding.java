/*
 * Binds the view fields of a DiscountMainAdapter.ViewHolder to the views inside one inflated row,
 * and clears them again. The constructor looks up each view by id under source and casts it to the
 * field's declared type. unbind nulls the same fields. The target reference is dropped before the
 * fields are cleared, so only the first unbind succeeds and any later call throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DiscountMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; null means unbind has already run, and that is the
   * state the check in unbind tests.
   */
  public DiscountMainAdapter.ViewHolder target;

  @UiThread
  public DiscountMainAdapter$ViewHolder_ViewBinding(DiscountMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception when the id is missing under
    // source or the view has another type; the quoted text names the field in that message.
    target.carBg = Utils.findRequiredViewAsType(source, R.id.tvd_img_car_bg, "field 'carBg'", ImageView.class);
    target.tvEndurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tvEndurance'", TypefaceTextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TypefaceTextView.class);
    // The field names and the ids do not always match (this one and ll_operator on rl_operator),
    // so a rename must change both sides.
    target.tvLanlaViaAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_address, "field 'tvLanlaViaAddress'", TypefaceTextView.class);
    target.tv_user_distance = Utils.findRequiredViewAsType(source, R.id.tv_user_distance, "field 'tv_user_distance'", TypefaceTextView.class);
    target.tvReturnCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_car_address, "field 'tvReturnCarAddress'", TypefaceTextView.class);
    target.tv_user_distance1 = Utils.findRequiredViewAsType(source, R.id.tv_user_distance1, "field 'tv_user_distance1'", TypefaceTextView.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'charge'", ImageView.class);
    target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    // The layout's rl_operator view must be a LinearLayout for this cast to pass.
    target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountMainAdapter.ViewHolder target = this.target;
    // Reading and checking before nulling makes a double unbind fail loudly instead of silently
    // nulling an empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carBg = null;
    target.tvEndurance = null;
    target.tvBrand = null;
    target.tvLanlaViaAddress = null;
    target.tv_user_distance = null;
    target.tvReturnCarAddress = null;
    target.tv_user_distance1 = null;
    target.charge = null;
    target.iv_operator = null;
    target.tv_operator = null;
    target.ll_operator = null;
  }
}
