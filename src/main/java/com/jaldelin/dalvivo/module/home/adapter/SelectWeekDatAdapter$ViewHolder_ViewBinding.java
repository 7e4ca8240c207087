/*
 * Looks up the name label and right-hand icon of a SelectWeekDatAdapter.ViewHolder in its item
 * view and assigns them to the holder. unbind nulls both fields and the stored target, and throws
 * if it is called a second time.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SelectWeekDatAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectWeekDatAdapter.ViewHolder target;

  @UiThread
  public SelectWeekDatAdapter$ViewHolder_ViewBinding(SelectWeekDatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if either id is missing or its view has another type.
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'",
        TypefaceTextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWeekDatAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_Name = null;
    target.mIvRight = null;
  }
}
