/*
 * Connects a WaitAcceptPriceInfoAdapter.ViewHolder to the nine views of its fee row: three
 * TypefaceTextViews, three ImageViews, a LinearLayout and two TextViews. The constructor finds
 * each view by id in the source view and stores it on the holder. unbind clears target and then
 * nulls the same nine fields.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WaitAcceptPriceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WaitAcceptPriceInfoAdapter.ViewHolder target;

  @UiThread
  public WaitAcceptPriceInfoAdapter$ViewHolder_ViewBinding(WaitAcceptPriceInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, stops binding with an
    // exception that names the quoted field.
    target.tvTitleAmountText = Utils.findRequiredViewAsType(source, R.id.tv_titleAmountText, "field 'tvTitleAmountText'", TypefaceTextView.class);
    target.tvTitleAmount = Utils.findRequiredViewAsType(source, R.id.tv_titleAmount, "field 'tvTitleAmount'", TypefaceTextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_titleDesc, "field 'tvTitleDesc'", TypefaceTextView.class);
    target.imgDepositSelect = Utils.findRequiredViewAsType(source, R.id.img_depositSelect, "field 'imgDepositSelect'", ImageView.class);
    target.img_RentAmountTips = Utils.findRequiredViewAsType(source, R.id.img_RentAmountTips, "field 'img_RentAmountTips'", ImageView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    // The two right-side views are bound as plain TextView, not TypefaceTextView, which matches
    // the holder's field types.
    target.itemRightDesc = Utils.findRequiredViewAsType(source, R.id.item_right_desc, "field 'itemRightDesc'", TextView.class);
    target.itemRightInstall = Utils.findRequiredViewAsType(source, R.id.item_right_install, "field 'itemRightInstall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAcceptPriceInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above rather
    // than run again.
    this.target = null;

    target.tvTitleAmountText = null;
    target.tvTitleAmount = null;
    target.tvTitleDesc = null;
    target.imgDepositSelect = null;
    target.img_RentAmountTips = null;
    target.mIvArrowRight = null;
    target.mLinContent = null;
    target.itemRightDesc = null;
    target.itemRightInstall = null;
  }
}
