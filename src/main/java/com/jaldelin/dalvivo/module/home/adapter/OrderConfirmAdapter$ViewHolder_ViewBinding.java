/*
 * Binds the sixteen views of one order-confirm list row to the public fields of
 * OrderConfirmAdapter.ViewHolder and later clears them, using ButterKnife's Unbinder contract. The
 * constructor looks up every view in the row by resource id and assigns it to the holder. unbind()
 * may run only once; it drops the holder and every view reference so the row's views are no longer
 * reachable through it.
 */
package com.jaldelin.dalvivo.module.home.adapter;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class OrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private OrderConfirmAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmAdapter$ViewHolder_ViewBinding(OrderConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; ButterKnife's Utils
    // throws an IllegalStateException quoting the field text when the id is absent, so the
    // inflated layout must contain all sixteen ids.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'mTvTitleMessage'", TextView.class);
    target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'mIvTitleIcon'", ImageView.class);
    target.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'mTvTitlePrice'", TextView.class);
    target.mLinPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'mLinPrice'", LinearLayout.class);
    target.mIvItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'mIvItem1'", ImageView.class);
    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mLinItem1 = Utils.findRequiredViewAsType(source, R.id.lin_item_1, "field 'mLinItem1'", LinearLayout.class);
    target.mIvItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'mIvItem2'", ImageView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.mLinItem2 = Utils.findRequiredViewAsType(source, R.id.lin_item_2, "field 'mLinItem2'", LinearLayout.class);
    target.mIvItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'mIvItem3'", ImageView.class);
    target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    target.mLinItem3 = Utils.findRequiredViewAsType(source, R.id.lin_item_3, "field 'mLinItem3'", LinearLayout.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    target.mLinHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'mLinHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the double-call check above holds even if a later
    // step throws.
    this.target = null;

    // Nulling every field releases the holder's hold on the row's views; the holder must not touch
    // them after this.
    target.mTvTitleName = null;
    target.mTvTitleMessage = null;
    target.mIvTitleIcon = null;
    target.mTvTitlePrice = null;
    target.mLinPrice = null;
    target.mIvItem1 = null;
    target.mTvItem1 = null;
    target.mLinItem1 = null;
    target.mIvItem2 = null;
    target.mTvItem2 = null;
    target.mLinItem2 = null;
    target.mIvItem3 = null;
    target.mTvItem3 = null;
    target.mLinItem3 = null;
    target.mLinRoot = null;
    target.mLinHead = null;
  }
}
