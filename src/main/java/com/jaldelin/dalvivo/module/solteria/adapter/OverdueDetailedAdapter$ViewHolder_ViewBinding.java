/*
 * Connects an OverdueDetailedAdapter.ViewHolder to the name and content text views of its row, and
 * later disconnects them. The constructor finds each view by id in the source view and stores it
 * on the holder. unbind nulls target and the same two fields, and throws if the bindings were
 * already cleared.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class OverdueDetailedAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OverdueDetailedAdapter.ViewHolder target;

  @UiThread
  public OverdueDetailedAdapter$ViewHolder_ViewBinding(OverdueDetailedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ttv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mTvConten = Utils.findRequiredViewAsType(source, R.id.ttv_content, "field 'mTvConten'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueDetailedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a second unbind fails the check above instead of
    // clearing again.
    this.target = null;

    target.mTvName = null;
    target.mTvConten = null;
  }
}
