/*
 * Connects VLDHistoryActivity's recyclerView and smartRefreshLayout fields to views looked up by
 * id under a root view, and nulls them again on unbind. Both lookups are required, and unbind may
 * succeed only once.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VLDHistoryActivity_ViewBinding implements Unbinder {
  public VLDHistoryActivity target;

  @UiThread
  public VLDHistoryActivity_ViewBinding(VLDHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VLDHistoryActivity_ViewBinding(VLDHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VLDHistoryActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
