/*
 * Binds tv_more of a ViewHolder4 row into mTvMore and clears it on unbind. This is the same id
 * that ViewHolder2 uses, but it comes from ViewHolder4's own layout. Unbind may run only once.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaAdapter$ViewHolder4_ViewBinding implements Unbinder {
  public SolteRiaAdapter.ViewHolder4 target;

  @UiThread
  public SolteRiaAdapter$ViewHolder4_ViewBinding(SolteRiaAdapter.ViewHolder4 target,
      View source) {
    this.target = target;

    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be nulled first, while the holder's view field
    // is still cleared below.
    SolteRiaAdapter.ViewHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
  }
}
