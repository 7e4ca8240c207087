/*
 * Binds the three views of a FilterEnergyAdapter holder by id and clears them again. The
 * constructor looks up each required view in the source view and casts it. unbind drops the holder
 * reference and nulls those fields, and it may run only once.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FilterEnergyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterEnergyAdapter.ViewHolder target;

  @UiThread
  public FilterEnergyAdapter$ViewHolder_ViewBinding(FilterEnergyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of another type.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mLinBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'mLinBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterEnergyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
    target.mLinBg = null;
  }
}
