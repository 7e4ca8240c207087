/*
 * Binds the title text, nested list and info icon of an AmountTitleDetailAdapter row to its
 * ViewHolder, and releases them in unbind(), which may run only once per binding.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class AmountTitleDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AmountTitleDetailAdapter.ViewHolder target;

  @UiThread
  public AmountTitleDetailAdapter$ViewHolder_ViewBinding(AmountTitleDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title must be a TypefaceTextView and the list a RecyclerView; a mismatch in
    // item_title_amount throws when the holder is built.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    // Looked up as a plain View because the holder declares it that way and only its visibility
    // and click listener are used.
    target.mIvIcon = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountTitleDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvTitle = null;
    target.mIvIcon = null;
  }
}
