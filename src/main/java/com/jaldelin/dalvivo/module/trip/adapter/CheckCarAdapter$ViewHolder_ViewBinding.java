/*
 * Binds the picture and description views of a check-car row into a CheckCarAdapter.ViewHolder and
 * releases them again. The constructor fills both fields from the row view. unbind clears its own
 * target and both fields, and may run only once.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CheckCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CheckCarAdapter.ViewHolder target;

  @UiThread
  public CheckCarAdapter$ViewHolder_ViewBinding(CheckCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCarAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mTvDescribe = null;
  }
}
