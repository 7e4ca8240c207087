/*
 * Binds the name, right-hand image, corner image and background container of a
 * FilterLetterSecondAdapter holder by id, and clears them again on unbind.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FilterLetterSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterLetterSecondAdapter.ViewHolder target;

  @UiThread
  public FilterLetterSecondAdapter$ViewHolder_ViewBinding(FilterLetterSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvBgCorner = Utils.findRequiredViewAsType(source, R.id.iv_bg_corner, "field 'mIvBgCorner'", ImageView.class);
    // The background is looked up as a RelativeLayout. A layout that uses another container type
    // for lin_bg fails here with an exception naming mLinBg.
    target.mLinBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'mLinBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLetterSecondAdapter.ViewHolder target = this.target;
    // The holder reference is read into a local and nulled before the fields are cleared, so a
    // second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvRight = null;
    target.mIvBgCorner = null;
    target.mLinBg = null;
  }
}
