/*
 * Looks up the car-in-use screen's views under a root view and assigns each to a field of
 * UsingCarActivityNew: the usage amount and fee list, the return-parking section, the car's plate,
 * battery and mileage, the door, find-car, charge and call controls, and the night indicators. No
 * click listeners are set here. unbind nulls the same fields again, so the activity stops holding
 * the view tree.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UsingCarActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as bindings already cleared.
   */
  private UsingCarActivityNew target;

  @UiThread
  public UsingCarActivityNew_ViewBinding(UsingCarActivityNew target) {
    // Searches from the window's decor view, so it only works once the activity's layout is set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingCarActivityNew_ViewBinding(UsingCarActivityNew target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the source tree
    // or the view found is not of the requested class, so every id below must exist in the layout
    // with a matching widget type.
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
    target.nightStatusIv = Utils.findRequiredViewAsType(source, R.id.night_status_iv, "field 'nightStatusIv'", ImageView.class);
    target.nightLayout = Utils.findRequiredViewAsType(source, R.id.night_layout, "field 'nightLayout'", LinearLayout.class);
    target.nightStatusTv = Utils.findRequiredViewAsType(source, R.id.night_status_tv, "field 'nightStatusTv'", TextView.class);
    target.nightRuleTv = Utils.findRequiredViewAsType(source, R.id.night_rule_tv, "field 'nightRuleTv'", TextView.class);
    target.usingCarAmountTv = Utils.findRequiredViewAsType(source, R.id.using_car_amount_tv, "field 'usingCarAmountTv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.amountTotalLayout = Utils.findRequiredViewAsType(source, R.id.amount_total_layout, "field 'amountTotalLayout'", RelativeLayout.class);
    // The quoted label only feeds the error message when a lookup fails; the R.id alone decides
    // which view is found.
    target.money_layout_control_iv = Utils.findRequiredViewAsType(source, R.id.money_layout_control_iv, "field 'money_layout_control_iv'", ImageView.class);
    target.amount_listview = Utils.findRequiredViewAsType(source, R.id.amount_listview, "field 'amount_listview'", ListView.class);
    target.amountListviewLayout = Utils.findRequiredViewAsType(source, R.id.amount_listview_layout, "field 'amountListviewLayout'", LinearLayout.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.imgTagFundot2 = Utils.findRequiredViewAsType(source, R.id.img_tag_fundot2, "field 'imgTagFundot2'", ImageView.class);
    target.toParkingName = Utils.findRequiredViewAsType(source, R.id.to_parking_name, "field 'toParkingName'", TextView.class);
    target.modifyToParkingBtn = Utils.findRequiredViewAsType(source, R.id.modify_to_parking_btn, "field 'modifyToParkingBtn'", TextView.class);
    target.reseverParkingStatusTxt = Utils.findRequiredViewAsType(source, R.id.resever_parking_status_txt, "field 'reseverParkingStatusTxt'", TextView.class);
    target.reseverParkingStatusTime = Utils.findRequiredViewAsType(source, R.id.resever_parking_status_time, "field 'reseverParkingStatusTime'", TextView.class);
    target.viewToParkingLayout = Utils.findRequiredViewAsType(source, R.id.view_to_parking_layout, "field 'viewToParkingLayout'", LinearLayout.class);
    target.btnNav = Utils.findRequiredViewAsType(source, R.id.btn_nav, "field 'btnNav'", LinearLayout.class);
    // Field and id differ here: navLayout is filled from view_to_parking_nav_layout, so the layout
    // must keep that id even though the field name doesn't match it.
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.view_to_parking_nav_layout, "field 'navLayout'", LinearLayout.class);
    target.select_returnparking_layout = Utils.findRequiredViewAsType(source, R.id.select_returnparking_layout, "field 'select_returnparking_layout'", LinearLayout.class);
    target.car_icon_iv = Utils.findRequiredViewAsType(source, R.id.car_icon_iv, "field 'car_icon_iv'", ImageView.class);
    target.platenum = Utils.findRequiredViewAsType(source, R.id.platenum, "field 'platenum'", TextView.class);
    target.driverHelp = Utils.findRequiredViewAsType(source, R.id.driver_help, "field 'driverHelp'", TextView.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", ImageView.class);
    target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
    target.closeDoorLayout = Utils.findRequiredViewAsType(source, R.id.close_door_layout, "field 'closeDoorLayout'", LinearLayout.class);
    target.openDoorLayout = Utils.findRequiredViewAsType(source, R.id.open_door_layout, "field 'openDoorLayout'", LinearLayout.class);
    target.findCarLayout = Utils.findRequiredViewAsType(source, R.id.find_car_layout, "field 'findCarLayout'", LinearLayout.class);
    target.locationFindCarLayout = Utils.findRequiredViewAsType(source, R.id.location_find_car_layout, "field 'locationFindCarLayout'", LinearLayout.class);
    target.chargeStatusIv = Utils.findRequiredViewAsType(source, R.id.charge_status_iv, "field 'chargeStatusIv'", ImageView.class);
    target.chargeStatusTv = Utils.findRequiredViewAsType(source, R.id.charge_status_tv, "field 'chargeStatusTv'", TextView.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.charge_layout, "field 'chargeLayout'", LinearLayout.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    // usingCarTipIv is requested as a RelativeLayout, so the layout entry with this id must be a
    // RelativeLayout or a subclass, whatever the field's name suggests.
    target.usingCarTipIv = Utils.findRequiredViewAsType(source, R.id.using_car_tip_iv, "field 'usingCarTipIv'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // findRequiredView returns a plain View with no class check, so NightLien can be any widget
    // type; it still throws when the id is absent.
    target.NightLien = Utils.findRequiredView(source, R.id.night_lien, "field 'NightLien'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingCarActivityNew target = this.target;
    // Calling unbind twice throws here, because the reference is cleared on the next line before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; after this the activity
    // must not use these fields until it binds again.
    target.user = null;
    target.nightStatusIv = null;
    target.nightLayout = null;
    target.nightStatusTv = null;
    target.nightRuleTv = null;
    target.usingCarAmountTv = null;
    target.money = null;
    target.amountTotalLayout = null;
    target.money_layout_control_iv = null;
    target.amount_listview = null;
    target.amountListviewLayout = null;
    target.moneyLayout = null;
    target.imgTagFundot2 = null;
    target.toParkingName = null;
    target.modifyToParkingBtn = null;
    target.reseverParkingStatusTxt = null;
    target.reseverParkingStatusTime = null;
    target.viewToParkingLayout = null;
    target.btnNav = null;
    target.navLayout = null;
    target.select_returnparking_layout = null;
    target.car_icon_iv = null;
    target.platenum = null;
    target.driverHelp = null;
    target.battery = null;
    target.mileage = null;
    target.closeDoorLayout = null;
    target.openDoorLayout = null;
    target.findCarLayout = null;
    target.locationFindCarLayout = null;
    target.chargeStatusIv = null;
    target.chargeStatusTv = null;
    target.chargeLayout = null;
    target.callLayout = null;
    target.commitBtn = null;
    target.usingCarTipIv = null;
    target.container = null;
    // Every field set in the constructor is cleared in this list, so a field added to the
    // constructor needs a matching line here.
    target.NightLien = null;
  }
}
