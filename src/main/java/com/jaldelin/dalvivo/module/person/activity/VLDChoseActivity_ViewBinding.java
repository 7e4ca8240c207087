/*
 * Butter Knife binding for VLDChoseActivity that fills its RecyclerView and SmartRefreshLayout
 * fields by id, using the window's decor view as the root by default. It sets no listeners, so
 * unbind() only clears the two fields and the target; a second unbind() throws
 * IllegalStateException.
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

public class VLDChoseActivity_ViewBinding implements Unbinder {
  public VLDChoseActivity target;

  @UiThread
  public VLDChoseActivity_ViewBinding(VLDChoseActivity target) {
    // The decor view is used as the search root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VLDChoseActivity_ViewBinding(VLDChoseActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VLDChoseActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
