/*
 * Finds each row widget of an ExchangeBottomSheetAdapter.ViewHolder by its resource id inside the
 * given root view and stores it in the holder's matching field, then clears those fields again in
 * unbind(). The constructor and unbind() work as a pair: the constructor fills all 26 view fields
 * and remembers the holder in target, and unbind() nulls the same 26 fields and drops target.
 * Because target is the only record of the binding, one instance can be unbound once; a second
 * call throws.
 */
package com.jaldelin.dalvivo.module.exchange.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ExchangeBottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; it becomes null in unbind(), which is how
   * a repeated unbind is detected.
   */
  private ExchangeBottomSheetAdapter.ViewHolder target;

  @UiThread
  public ExchangeBottomSheetAdapter$ViewHolder_ViewBinding(ExchangeBottomSheetAdapter.ViewHolder target, View source) {
    // Kept before any lookup so that unbind() later knows which holder's fields to clear.
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the given class, and the quoted field text is used in that error, so a layout
    // missing any of these ids cannot produce a half-bound holder.
    target.selectCarTypeIcon = Utils.findRequiredViewAsType(source, R.id.select_car_type_icon, "field 'selectCarTypeIcon'", ImageView.class);
    target.mSelectCarItemDistance = Utils.findRequiredViewAsType(source, R.id.select_car_item_distance, "field 'mSelectCarItemDistance'", TextView.class);
    // Bound as an ImageView; the adapter draws the battery or fuel level into it rather than
    // writing text.
    target.mSelectCarItemCharge = Utils.findRequiredViewAsType(source, R.id.select_car_item_charge, "field 'mSelectCarItemCharge'", ImageView.class);
    target.mSelectCarItemImg = Utils.findRequiredViewAsType(source, R.id.select_car_item_img, "field 'mSelectCarItemImg'", ImageView.class);
    target.mSelectCarItemImgLayout = Utils.findRequiredViewAsType(source, R.id.select_car_item_img_layout, "field 'mSelectCarItemImgLayout'", LinearLayout.class);
    target.select_car_item_car_brand_seat = Utils.findRequiredViewAsType(source, R.id.select_car_item_car_brand_seat, "field 'select_car_item_car_brand_seat'", TextView.class);
    target.select_car_item_city = Utils.findRequiredViewAsType(source, R.id.select_car_item_city, "field 'select_car_item_city'", TextView.class);
    target.mSelectCarItemNum = Utils.findRequiredViewAsType(source, R.id.select_car_item_num, "field 'mSelectCarItemNum'", TextView.class);
    target.mLimitTxt = Utils.findRequiredViewAsType(source, R.id.limit_txt, "field 'mLimitTxt'", TextView.class);
    target.mSelectCarItemPrice = Utils.findRequiredViewAsType(source, R.id.select_car_item_price, "field 'mSelectCarItemPrice'", TextView.class);
    target.selectCarItemPriceGiveUp = Utils.findRequiredViewAsType(source, R.id.select_car_item_price_give_up, "field 'selectCarItemPriceGiveUp'", TextView.class);
    target.selectCarItemPriceModify = Utils.findRequiredViewAsType(source, R.id.select_car_item_price_modify, "field 'selectCarItemPriceModify'", TextView.class);
    target.selectCarItemPriceModifyLayout = Utils.findRequiredViewAsType(source, R.id.select_car_item_price_modify_layout, "field 'selectCarItemPriceModifyLayout'", LinearLayout.class);
    target.selectCarItemLayout = Utils.findRequiredViewAsType(source, R.id.select_car_item_layout, "field 'selectCarItemLayout'", LinearLayout.class);
    // The four RelativeLayout slots hold one activity tag each; the adapter shows or hides them by
    // how many tags an item has.
    target.activity1 = Utils.findRequiredViewAsType(source, R.id.activity1, "field 'activity1'", RelativeLayout.class);
    target.activity2 = Utils.findRequiredViewAsType(source, R.id.activity2, "field 'activity2'", RelativeLayout.class);
    target.activity3 = Utils.findRequiredViewAsType(source, R.id.activity3, "field 'activity3'", RelativeLayout.class);
    target.activity4 = Utils.findRequiredViewAsType(source, R.id.activity4, "field 'activity4'", RelativeLayout.class);
    // Icon and text views 1 to 4 line up with slots activity1 to activity4 by their number.
    target.select_car_item_activity_icon1 = Utils.findRequiredViewAsType(source, R.id.select_car_item_activity_icon1, "field 'select_car_item_activity_icon1'", ImageView.class);
    target.select_car_item_activity_icon2 = Utils.findRequiredViewAsType(source, R.id.select_car_item_activity_icon2, "field 'select_car_item_activity_icon2'", ImageView.class);
    target.select_car_item_activity_icon3 = Utils.findRequiredViewAsType(source, R.id.select_car_item_activity_icon3, "field 'select_car_item_activity_icon3'", ImageView.class);
    target.select_car_item_activity_icon4 = Utils.findRequiredViewAsType(source, R.id.select_car_item_activity_icon4, "field 'select_car_item_activity_icon4'", ImageView.class);
    target.select_car_item_tv1 = Utils.findRequiredViewAsType(source, R.id.select_car_item_tv1, "field 'select_car_item_tv1'", TextView.class);
    target.select_car_item_tv2 = Utils.findRequiredViewAsType(source, R.id.select_car_item_tv2, "field 'select_car_item_tv2'", TextView.class);
    target.select_car_item_tv3 = Utils.findRequiredViewAsType(source, R.id.select_car_item_tv3, "field 'select_car_item_tv3'", TextView.class);
    target.select_car_item_tv4 = Utils.findRequiredViewAsType(source, R.id.select_car_item_tv4, "field 'select_car_item_tv4'", TextView.class);
  }

  /**
   * Must run on the same instance that did the binding; it releases the holder's views once the
   * row is no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExchangeBottomSheetAdapter.ViewHolder target = this.target;
    // A second unbind() reaches this line with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even though the local
    // copy is still used to null the fields below.
    this.target = null;

    // Nulling every field removes the holder's references to its views, so it no longer keeps the
    // row's view tree reachable.
    target.selectCarTypeIcon = null;
    target.mSelectCarItemDistance = null;
    target.mSelectCarItemCharge = null;
    target.mSelectCarItemImg = null;
    target.mSelectCarItemImgLayout = null;
    target.select_car_item_car_brand_seat = null;
    target.select_car_item_city = null;
    target.mSelectCarItemNum = null;
    target.mLimitTxt = null;
    target.mSelectCarItemPrice = null;
    target.selectCarItemPriceGiveUp = null;
    target.selectCarItemPriceModify = null;
    target.selectCarItemPriceModifyLayout = null;
    target.selectCarItemLayout = null;
    target.activity1 = null;
    target.activity2 = null;
    target.activity3 = null;
    target.activity4 = null;
    target.select_car_item_activity_icon1 = null;
    target.select_car_item_activity_icon2 = null;
    target.select_car_item_activity_icon3 = null;
    target.select_car_item_activity_icon4 = null;
    target.select_car_item_tv1 = null;
    target.select_car_item_tv2 = null;
    target.select_car_item_tv3 = null;
    target.select_car_item_tv4 = null;
  }
}
