/*
 * Connects an OverdueExplainAdapter.ViewHolder to the single text view in its row. The constructor
 * finds the view by id in the source view and stores it in mTvName. unbind clears target and that
 * field, and a second unbind throws.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class OverdueExplainAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OverdueExplainAdapter.ViewHolder target;

  @UiThread
  public OverdueExplainAdapter$ViewHolder_ViewBinding(OverdueExplainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ttv_name, "field 'mTvName'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueExplainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so the null check catches any repeated call.
    this.target = null;

    target.mTvName = null;
  }
}
