/*
 * Binds the letter label and nested list of a FilterLetterAdapter holder by id and clears them
 * again. unbind nulls the holder reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FilterLetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterLetterAdapter.ViewHolder target;

  @UiThread
  public FilterLetterAdapter$ViewHolder_ViewBinding(FilterLetterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TypefaceTextView.class);
    // The nested list is looked up as a RecyclerView because FilterLetterAdapter sets a grid
    // layout manager and an adapter on it at bind time.
    target.mRvLetter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'mRvLetter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLetterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLetter = null;
    target.mRvLetter = null;
  }
}
