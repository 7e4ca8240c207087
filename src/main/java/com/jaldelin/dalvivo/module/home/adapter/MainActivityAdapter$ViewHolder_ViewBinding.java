/*
 * Binds the single image view of a MainActivityAdapter holder by id and clears it again. The
 * lookup throws if iv_image is missing or is not an ImageView, and a second unbind throws
 * IllegalStateException because the holder reference is nulled first.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MainActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MainActivityAdapter.ViewHolder target;

  @UiThread
  public MainActivityAdapter$ViewHolder_ViewBinding(MainActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
