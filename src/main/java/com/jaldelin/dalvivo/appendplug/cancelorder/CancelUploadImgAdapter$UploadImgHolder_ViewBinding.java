/*
 * Assigns the two image views of an upload slot by id: uploadImageCamera shows the photo or
 * placeholder, and uploadImageDel is the delete control. unbind sets both fields back to null.
 * Because the target is cleared first, a second unbind throws IllegalStateException.
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CancelUploadImgAdapter$UploadImgHolder_ViewBinding implements Unbinder {
  private CancelUploadImgAdapter.UploadImgHolder target;

  @UiThread
  public CancelUploadImgAdapter$UploadImgHolder_ViewBinding(
      CancelUploadImgAdapter.UploadImgHolder target, View source) {
    this.target = target;

    // Both lookups throw if the slot layout lacks the id or the view is not an AppCompatImageView.
    target.uploadImageCamera = Utils.findRequiredViewAsType(source, R.id.upload_image_camera, "field 'uploadImageCamera'", AppCompatImageView.class);
    target.uploadImageDel = Utils.findRequiredViewAsType(source, R.id.upload_image_del, "field 'uploadImageDel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelUploadImgAdapter.UploadImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadImageCamera = null;
    target.uploadImageDel = null;
  }
}
