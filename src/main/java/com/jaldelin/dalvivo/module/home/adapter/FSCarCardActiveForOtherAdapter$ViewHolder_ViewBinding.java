/*
 * Looks up the single rules text view of an FSCarCardActiveForOtherAdapter.ViewHolder by id under
 * the row view and assigns it to the holder. unbind sets that field back to null.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class FSCarCardActiveForOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FSCarCardActiveForOtherAdapter.ViewHolder target;

  @UiThread
  public FSCarCardActiveForOtherAdapter$ViewHolder_ViewBinding(
      FSCarCardActiveForOtherAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup that throws, naming the quoted field, if the id is absent or the view is
    // not a TextView.
    target.tvActivityRules = Utils.findRequiredViewAsType(source, R.id.tv_ActivityRules, "field 'tvActivityRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSCarCardActiveForOtherAdapter.ViewHolder target = this.target;
    // The target is cleared first, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityRules = null;
  }
}
