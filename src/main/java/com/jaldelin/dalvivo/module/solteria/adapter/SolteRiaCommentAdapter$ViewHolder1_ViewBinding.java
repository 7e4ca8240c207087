/*
 * Sets the eight view fields of a SolteRiaCommentAdapter.ViewHolder1 from the views under a root
 * view, and clears them again on unbind. The constructor looks up each id with ButterKnife's
 * Utils, which also casts the view to the field's type. Unbind drops the stored holder before it
 * nulls the fields, so the binding can be cleared only once.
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

public class SolteRiaCommentAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a second unbind
   * is detected.
   */
  public SolteRiaCommentAdapter.ViewHolder1 target;

  @UiThread
  public SolteRiaCommentAdapter$ViewHolder1_ViewBinding(
      SolteRiaCommentAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when an id is missing from the layout or
    // its view has another type.
    target.mTvCarEnName = Utils.findRequiredViewAsType(source, R.id.tv_car_en_name, "field 'mTvCarEnName'", TypefaceTextView.class);
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'mTvActivityTag'", TypefaceTextView.class);
    target.mTvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'mTvCarTypeName'", TypefaceTextView.class);
    target.mTvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'mTvCarDesc'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
    target.mIvPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mIvPlatformIcon'", ImageView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCommentAdapter.ViewHolder1 target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarEnName = null;
    target.mIvCarImg = null;
    target.mTvActivityTag = null;
    target.mTvCarTypeName = null;
    target.mTvCarDesc = null;
    target.mTvPrice = null;
    target.mIvPlatformIcon = null;
    target.mTvPlatformName = null;
  }
}
