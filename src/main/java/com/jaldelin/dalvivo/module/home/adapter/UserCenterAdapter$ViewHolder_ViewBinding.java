/*
 * Wires the icon and label views of a UserCenterAdapter.ViewHolder by id when constructed and
 * nulls them on unbind. findRequiredViewAsType throws if either view is missing or has the wrong
 * type. A second unbind throws because target is already cleared.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserCenterAdapter.ViewHolder target;

  @UiThread
  public UserCenterAdapter$ViewHolder_ViewBinding(UserCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeft'", ImageView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mValue = null;
  }
}
