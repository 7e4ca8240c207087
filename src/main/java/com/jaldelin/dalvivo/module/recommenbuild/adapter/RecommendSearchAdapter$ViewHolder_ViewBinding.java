/*
 * Butter Knife binding for RecommendSearchAdapter.ViewHolder: the constructor looks up the two
 * text views by id inside the row view and stores them on the holder, and unbind clears them
 * again.
 */
package com.jaldelin.dalvivo.module.recommenbuild.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class RecommendSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecommendSearchAdapter.ViewHolder target;

  @UiThread
  public RecommendSearchAdapter$ViewHolder_ViewBinding(RecommendSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not a
    // TextView.
    target.srpi_tv_name = Utils.findRequiredViewAsType(source, R.id.srpi_tv_name, "field 'srpi_tv_name'", TextView.class);
    target.srpi_tv_content = Utils.findRequiredViewAsType(source, R.id.srpi_tv_content, "field 'srpi_tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSearchAdapter.ViewHolder target = this.target;
    // Unbinding works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srpi_tv_name = null;
    target.srpi_tv_content = null;
  }
}
