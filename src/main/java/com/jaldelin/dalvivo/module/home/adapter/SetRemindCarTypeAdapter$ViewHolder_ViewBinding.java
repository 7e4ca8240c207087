/*
 * Looks up the name label, right-hand icon, corner badge and background layout of a
 * SetRemindCarTypeAdapter.ViewHolder by id in the item view, stores them in its fields and nulls
 * them on unbind. A missing or mistyped view makes findRequiredViewAsType throw during
 * construction.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SetRemindCarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SetRemindCarTypeAdapter.ViewHolder target;

  @UiThread
  public SetRemindCarTypeAdapter$ViewHolder_ViewBinding(SetRemindCarTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The adapter binds this holder for both layouts it can inflate, so both must contain all four
    // ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvBgCorner = Utils.findRequiredViewAsType(source, R.id.iv_bg_corner, "field 'mIvBgCorner'", ImageView.class);
    target.mLinBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'mLinBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRemindCarTypeAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvRight = null;
    target.mIvBgCorner = null;
    target.mLinBg = null;
  }
}
