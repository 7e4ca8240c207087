/*
 * Looks up the two views of a DisplacementAdapter.ViewHolder by id under the row's root view and
 * assigns them to the holder's fields. unbind sets those fields back to null so the holder stops
 * referencing the views.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class DisplacementAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DisplacementAdapter.ViewHolder target;

  @UiThread
  public DisplacementAdapter$ViewHolder_ViewBinding(DisplacementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws, and the quoted
    // field name appears in that error's message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mLinBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'mLinBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplacementAdapter.ViewHolder target = this.target;
    // unbind works once per binding object. The target is nulled before the fields are cleared, so
    // a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLinBg = null;
  }
}
