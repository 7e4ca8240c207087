/*
 * Binds the single image of a ViewHolder5 row into mIvWishImg and nulls it on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SolteRiaAdapter$ViewHolder5_ViewBinding implements Unbinder {
  public SolteRiaAdapter.ViewHolder5 target;

  @UiThread
  public SolteRiaAdapter$ViewHolder5_ViewBinding(SolteRiaAdapter.ViewHolder5 target,
      View source) {
    this.target = target;

    // Requires iv_wish_img to exist and to be an ImageView; otherwise the lookup throws while the
    // row is created.
    target.mIvWishImg = Utils.findRequiredViewAsType(source, R.id.iv_wish_img, "field 'mIvWishImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaAdapter.ViewHolder5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWishImg = null;
  }
}
