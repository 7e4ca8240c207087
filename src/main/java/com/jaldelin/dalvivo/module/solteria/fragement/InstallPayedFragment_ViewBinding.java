/*
 * Finds the recycler view of InstallPayedFragment in the inflated view and assigns it to the
 * fragment, then sets that field back to null on unbind.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class InstallPayedFragment_ViewBinding implements Unbinder {
  public InstallPayedFragment target;

  @UiThread
  public InstallPayedFragment_ViewBinding(InstallPayedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallPayedFragment target = this.target;
    // Unbinding twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
