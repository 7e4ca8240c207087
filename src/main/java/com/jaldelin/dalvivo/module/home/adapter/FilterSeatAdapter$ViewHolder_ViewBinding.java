/*
 * Binds the name text and background container of a FilterSeatAdapter holder by id and clears them
 * again. Each lookup throws if the view is missing or of another type. unbind throws
 * IllegalStateException on a second call, since it nulls the holder reference before the fields.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class FilterSeatAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterSeatAdapter.ViewHolder target;

  @UiThread
  public FilterSeatAdapter$ViewHolder_ViewBinding(FilterSeatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLinBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'mLinBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSeatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLinBg = null;
  }
}
