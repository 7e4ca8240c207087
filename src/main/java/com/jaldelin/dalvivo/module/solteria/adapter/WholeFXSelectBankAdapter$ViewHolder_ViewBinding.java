/*
 * Connects the single name text view of a WholeFXSelectBankAdapter.ViewHolder to R.id.tv_name in a
 * row, and nulls it on unbind.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXSelectBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WholeFXSelectBankAdapter.ViewHolder target;

  @UiThread
  public WholeFXSelectBankAdapter$ViewHolder_ViewBinding(WholeFXSelectBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXSelectBankAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
