/*
 * Does for SolteRiaCommentAdapter.ViewHolder2 what the ViewHolder1 binding does, but with six
 * fields. This holder has no platform icon or name, so its layout only needs these six ids.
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

public class SolteRiaCommentAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holds the constructor's argument until unbind sets it to null.
   */
  public SolteRiaCommentAdapter.ViewHolder2 target;

  @UiThread
  public SolteRiaCommentAdapter$ViewHolder2_ViewBinding(
      SolteRiaCommentAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is not of the requested class, so the
    // layout and these ids must change together.
    target.mTvCarEnName = Utils.findRequiredViewAsType(source, R.id.tv_car_en_name, "field 'mTvCarEnName'", TypefaceTextView.class);
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'mTvActivityTag'", TypefaceTextView.class);
    target.mTvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'mTvCarTypeName'", TypefaceTextView.class);
    target.mTvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'mTvCarDesc'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCommentAdapter.ViewHolder2 target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the inflated views.
    target.mTvCarEnName = null;
    target.mIvCarImg = null;
    target.mTvActivityTag = null;
    target.mTvCarTypeName = null;
    target.mTvCarDesc = null;
    target.mTvPrice = null;
  }
}
