/*
 * Binds the five child views of a UserCenterActivityNewAdapter row to its ViewHolder fields by id,
 * and clears them on unbind, which may run only once.
 */
package com.jaldelin.dalvivo.module.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.CustomScrollText;

public class UserCenterActivityNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserCenterActivityNewAdapter.ViewHolder target;

  @UiThread
  public UserCenterActivityNewAdapter$ViewHolder_ViewBinding(
      UserCenterActivityNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the id is missing from source or the view is not of the given class; the
    // quoted name appears in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mCtvValue = Utils.findRequiredViewAsType(source, R.id.ctv_value, "field 'mCtvValue'", CustomScrollText.class);
    target.mIvIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'mIvIconLeft'", ImageView.class);
    // tip is fetched without a type check because the field is a plain View; a missing id still
    // throws.
    target.tip = Utils.findRequiredView(source, R.id.tip, "field 'tip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivityNewAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
    target.mCtvValue = null;
    target.mIvIconLeft = null;
    target.tip = null;
  }
}
