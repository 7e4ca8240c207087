/*
 * Finds the tv_more text view in a ViewHolder2 row and stores it in mTvMore. Unbind clears both
 * the field and the target, and a second unbind throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public SolteRiaAdapter.ViewHolder2 target;

  @UiThread
  public SolteRiaAdapter$ViewHolder2_ViewBinding(SolteRiaAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Throws if the layout lacks tv_more or if that view is not a TypefaceTextView.
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
  }
}
