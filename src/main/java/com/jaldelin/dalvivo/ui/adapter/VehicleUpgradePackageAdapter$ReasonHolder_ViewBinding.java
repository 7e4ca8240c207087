/*
 * Looks up the eight views of a VehicleUpgradePackageAdapter.ReasonHolder row by id and stores
 * them on the holder. These are the background and state images, the brand, type, dangwei and
 * zuoweishu texts, the state layout and the item layout. unbind clears all eight and the target,
 * after which the holder's view fields are null.
 */
package com.jaldelin.dalvivo.ui.adapter;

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

public class VehicleUpgradePackageAdapter$ReasonHolder_ViewBinding implements Unbinder {
  public VehicleUpgradePackageAdapter.ReasonHolder target;

  @UiThread
  public VehicleUpgradePackageAdapter$ReasonHolder_ViewBinding(
      VehicleUpgradePackageAdapter.ReasonHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in quotes, when its id is missing from the row
    // layout or the found view is not of the requested class.
    target.vupItemImgBg = Utils.findRequiredViewAsType(source, R.id.vup_item_img_bg, "field 'vupItemImgBg'", ImageView.class);
    target.vupItemTvBrand = Utils.findRequiredViewAsType(source, R.id.vup_item_tv_brand, "field 'vupItemTvBrand'", TextView.class);
    target.vupItemTvType = Utils.findRequiredViewAsType(source, R.id.vup_item_tv_type, "field 'vupItemTvType'", TextView.class);
    target.vupItemTvDangwei = Utils.findRequiredViewAsType(source, R.id.vup_item_tv_dangwei, "field 'vupItemTvDangwei'", TextView.class);
    target.vupItemTvZuoweishu = Utils.findRequiredViewAsType(source, R.id.vup_item_tv_zuoweishu, "field 'vupItemTvZuoweishu'", TextView.class);
    target.vupItemImgState = Utils.findRequiredViewAsType(source, R.id.vup_item_img_state, "field 'vupItemImgState'", ImageView.class);
    // Field and id names differ here: linState holds vup_item_lin_visible, and the next line
    // stores vup_item_rela in RelaItem.
    target.linState = Utils.findRequiredViewAsType(source, R.id.vup_item_lin_visible, "field 'linState'", LinearLayout.class);
    target.RelaItem = Utils.findRequiredViewAsType(source, R.id.vup_item_rela, "field 'RelaItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleUpgradePackageAdapter.ReasonHolder target = this.target;
    // unbind works once: the target is read, checked and nulled before the fields, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each holder field drops its references to the row views; using the holder's views
    // after this fails on null.
    target.vupItemImgBg = null;
    target.vupItemTvBrand = null;
    target.vupItemTvType = null;
    target.vupItemTvDangwei = null;
    target.vupItemTvZuoweishu = null;
    target.vupItemImgState = null;
    target.linState = null;
    target.RelaItem = null;
  }
}
