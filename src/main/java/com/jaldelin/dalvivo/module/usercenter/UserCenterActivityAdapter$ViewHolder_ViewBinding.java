/*
 * Wires the four child views of a UserCenterActivityAdapter row into its ViewHolder fields by
 * resource id, and nulls them again on unbind. The constructor runs on the UI thread with the
 * inflated row as source, and unbind may be called only once.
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

public class UserCenterActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get bound; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public UserCenterActivityAdapter.ViewHolder target;

  @UiThread
  public UserCenterActivityAdapter$ViewHolder_ViewBinding(
      UserCenterActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mCtvValue = Utils.findRequiredViewAsType(source, R.id.ctv_value, "field 'mCtvValue'", CustomScrollText.class);
    target.mIvIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'mIvIconLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivityAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
    target.mCtvValue = null;
    target.mIvIconLeft = null;
  }
}
