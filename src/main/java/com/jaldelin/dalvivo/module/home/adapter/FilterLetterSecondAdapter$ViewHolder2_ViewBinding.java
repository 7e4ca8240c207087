/*
 * Binds the single name view of a FilterLetterSecondAdapter ViewHolder2 by id and clears it again.
 * The lookup throws if the layout has no tv_name of type TypefaceTextView. unbind throws
 * IllegalStateException on a second call because it nulls the holder reference first.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FilterLetterSecondAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public FilterLetterSecondAdapter.ViewHolder2 target;

  @UiThread
  public FilterLetterSecondAdapter$ViewHolder2_ViewBinding(FilterLetterSecondAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLetterSecondAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
