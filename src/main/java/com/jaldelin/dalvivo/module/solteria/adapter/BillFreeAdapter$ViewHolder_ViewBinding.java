/*
 * Binds the three views of a BillFreeAdapter row holder by id when the holder is built, and nulls
 * them on unbind. Each lookup throws if its id is missing from the row or the view has the wrong
 * type.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BillFreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BillFreeAdapter.ViewHolder target;

  @UiThread
  public BillFreeAdapter$ViewHolder_ViewBinding(BillFreeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFreeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_FreeTypeName, "field 'tvFreeTypeName'", TypefaceTextView.class);
    target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", ImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFreeAdapter.ViewHolder target = this.target;
    // unbind is one-shot: target is cleared first, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFreeTypeName = null;
    target.imgTips = null;
    target.tvFree = null;
  }
}
