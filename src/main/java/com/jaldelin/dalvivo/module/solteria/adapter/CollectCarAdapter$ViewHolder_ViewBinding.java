/*
 * Looks up the six views of CollectCarAdapter.ViewHolder by layout id in the given tile view, and
 * stores each in the holder field of the same name. unbind clears those fields again, and it may
 * run only once.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CollectCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and that null makes a repeated unbind throw.
   */
  public CollectCarAdapter.ViewHolder target;

  @UiThread
  public CollectCarAdapter$ViewHolder_ViewBinding(CollectCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. The tile layout must therefore contain all six ids.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_Car, "field 'imgCar'", ImageView.class);
    target.imgCameraPicture = Utils.findRequiredViewAsType(source, R.id.img_cameraPicture, "field 'imgCameraPicture'", ImageView.class);
    target.tvCameraPictureDesc = Utils.findRequiredViewAsType(source, R.id.tv_cameraPictureDesc, "field 'tvCameraPictureDesc'", TypefaceTextView.class);
    target.imgCameraPictureAdd = Utils.findRequiredViewAsType(source, R.id.img_cameraPictureAdd, "field 'imgCameraPictureAdd'", ImageView.class);
    target.imgDeletePicture = Utils.findRequiredViewAsType(source, R.id.img_deletePicture, "field 'imgDeletePicture'", ImageView.class);
    target.rlNoPictureShowLayout = Utils.findRequiredViewAsType(source, R.id.rl_noPictureShowLayout, "field 'rlNoPictureShowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the holder's views, so a second call throws instead of clearing
    // an already cleared holder.
    CollectCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
    target.imgCameraPicture = null;
    target.tvCameraPictureDesc = null;
    target.imgCameraPictureAdd = null;
    target.imgDeletePicture = null;
    target.rlNoPictureShowLayout = null;
  }
}
