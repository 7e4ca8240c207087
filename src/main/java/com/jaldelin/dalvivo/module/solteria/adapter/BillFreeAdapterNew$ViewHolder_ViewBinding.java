/*
 * Binds the five views of a BillFreeAdapterNew row holder (three text views, the select icon and
 * the clickable row area) by id when the holder is built, and nulls them again on unbind. Each
 * lookup throws if its id is missing or the view has another type. unbind clears target first, so
 * a second call throws instead of touching already-cleared fields.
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

public class BillFreeAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  public BillFreeAdapterNew.ViewHolder target;

  @UiThread
  public BillFreeAdapterNew$ViewHolder_ViewBinding(BillFreeAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleAmountText = Utils.findRequiredViewAsType(source, R.id.tv_titleAmountText, "field 'tvTitleAmountText'", TypefaceTextView.class);
    target.tvTitleAmount = Utils.findRequiredViewAsType(source, R.id.tv_titleAmount, "field 'tvTitleAmount'", TypefaceTextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_titleDesc, "field 'tvTitleDesc'", TypefaceTextView.class);
    target.imgDepositSelect = Utils.findRequiredViewAsType(source, R.id.img_depositSelect, "field 'imgDepositSelect'", ImageView.class);
    target.rlItemClick = Utils.findRequiredViewAsType(source, R.id.rl_itemClick, "field 'rlItemClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFreeAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTitleAmountText = null;
    target.tvTitleAmount = null;
    target.tvTitleDesc = null;
    target.imgDepositSelect = null;
    target.rlItemClick = null;
  }
}
