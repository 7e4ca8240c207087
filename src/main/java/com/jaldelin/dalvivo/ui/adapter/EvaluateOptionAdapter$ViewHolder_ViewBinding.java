/*
 * Attaches an EvaluateOptionAdapter.ViewHolder to its row by finding the cb_OptionTags CheckBox in
 * the source view and storing it as mTvTag. unbind clears that field and makes any second call
 * throw IllegalStateException.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class EvaluateOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EvaluateOptionAdapter.ViewHolder target;

  @UiThread
  public EvaluateOptionAdapter$ViewHolder_ViewBinding(EvaluateOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the view is absent or is not a CheckBox.
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.cb_OptionTags, "field 'mTvTag'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}
