/*
 * Looks up every view that BillFreeAdapterNewRentingNew.ViewHolder needs by its layout id in the
 * given row view, and stores each one in the holder field of the same name. unbind later sets all
 * of those fields back to null. The constructor does the lookup work, and unbind may run only once
 * per instance.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BillFreeAdapterNewRentingNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  public BillFreeAdapterNewRentingNew.ViewHolder target;

  @UiThread
  public BillFreeAdapterNewRentingNew$ViewHolder_ViewBinding(
      BillFreeAdapterNewRentingNew.ViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field when the id is missing
    // from the row or the view has another type. The row layout must therefore contain every id
    // listed here.
    target.imgDepositSelect = Utils.findRequiredViewAsType(source, R.id.img_depositSelect, "field 'imgDepositSelect'", ImageView.class);
    target.tvTitleAmountText = Utils.findRequiredViewAsType(source, R.id.tv_titleAmountText, "field 'tvTitleAmountText'", TypefaceTextView.class);
    target.tvTitleAmount = Utils.findRequiredViewAsType(source, R.id.tv_titleAmount, "field 'tvTitleAmount'", TypefaceTextView.class);
    target.rlTitleOne = Utils.findRequiredViewAsType(source, R.id.rl_titleOne, "field 'rlTitleOne'", RelativeLayout.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_titleDesc, "field 'tvTitleDesc'", TypefaceTextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlItemClick = Utils.findRequiredViewAsType(source, R.id.rl_itemClick, "field 'rlItemClick'", RelativeLayout.class);
    // findRequiredView does no type cast here because the holder declares img_Date as a plain
    // View.
    target.img_Date = Utils.findRequiredView(source, R.id.img_Date, "field 'img_Date'");
    target.item_right_desc = Utils.findRequiredViewAsType(source, R.id.item_right_desc, "field 'item_right_desc'", TextView.class);
    target.itemRightInstall = Utils.findRequiredViewAsType(source, R.id.item_right_install, "field 'itemRightInstall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the holder is touched. A
    // repeated unbind then throws instead of nulling an already cleared holder.
    BillFreeAdapterNewRentingNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the row's views be released even if the holder object
    // itself stays reachable.
    target.imgDepositSelect = null;
    target.tvTitleAmountText = null;
    target.tvTitleAmount = null;
    target.rlTitleOne = null;
    target.tvTitleDesc = null;
    target.ivArrowRight = null;
    target.linContent = null;
    target.rlTitle = null;
    target.rlItemClick = null;
    target.img_Date = null;
    target.item_right_desc = null;
    target.itemRightInstall = null;
  }
}
