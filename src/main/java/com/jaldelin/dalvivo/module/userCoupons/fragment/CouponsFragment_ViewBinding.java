/*
 * Binds the recyclerView field of a CouponsFragment from a root view and clears it again on
 * unbind. unbind nulls target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.userCoupons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  public CouponsFragment target;

  @UiThread
  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it to RecyclerView, failing with the field name if it is
    // missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
