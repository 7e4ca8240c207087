/*
 * Looks up the rules text view and the tips container of an FSCarCardActiveAdapter.ViewHolder by
 * id under the row view and stores them in the holder. unbind clears both fields.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class FSCarCardActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FSCarCardActiveAdapter.ViewHolder target;

  @UiThread
  public FSCarCardActiveAdapter$ViewHolder_ViewBinding(FSCarCardActiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws, with the quoted
    // field name in the error message.
    target.tvActivityRules = Utils.findRequiredViewAsType(source, R.id.tv_ActivityRules, "field 'tvActivityRules'", TextView.class);
    target.rl_tipsContainer = Utils.findRequiredViewAsType(source, R.id.rl_tipsContainer, "field 'rl_tipsContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSCarCardActiveAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityRules = null;
    target.rl_tipsContainer = null;
  }
}
