/*
 * Fills each view field of ExchangeBottomSheetManager by looking up its id in the given source
 * view. The lookup fails with the field name in the message when a view is missing or has the
 * wrong type. unbind later nulls the same fields.
 */
package com.jaldelin.dalvivo.module.exchange.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;

public class ExchangeBottomSheetManager_ViewBinding implements Unbinder {
  /**
   * Holds the manager until unbind; null afterwards marks the bindings as cleared.
   */
  private ExchangeBottomSheetManager target;

  @UiThread
  public ExchangeBottomSheetManager_ViewBinding(ExchangeBottomSheetManager target, View source) {
    this.target = target;

    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_drag_lav, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.bottomSheetTakeParkingAddress = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_take_parking_address, "field 'bottomSheetTakeParkingAddress'", TextView.class);
    target.tv_parkingRoadType = Utils.findRequiredViewAsType(source, R.id.tv_parkingRoadType, "field 'tv_parkingRoadType'", TextView.class);
    target.bottom_sheet_take_parking_address_text = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_take_parking_address_text, "field 'bottom_sheet_take_parking_address_text'", TextView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.bottom_sheet_drag_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_drag_layout, "field 'bottom_sheet_drag_layout'", RelativeLayout.class);
    target.bottom_sheet_peek_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_peek_layout, "field 'bottom_sheet_peek_layout'", LinearLayout.class);
    target.bottom_sheet_extend_bg = Utils.findRequiredView(source, R.id.bottom_sheet_extend_bg, "field 'bottom_sheet_extend_bg'");
    target.top_bg = Utils.findRequiredView(source, R.id.top_bg, "field 'top_bg'");
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'mBottomRecyclerView'", RecyclerView.class);
    target.mRlNoCarRing = Utils.findRequiredViewAsType(source, R.id.rl_no_car_ring, "field 'mRlNoCarRing'", RelativeLayout.class);
    target.mTvNoCarRing = Utils.findRequiredViewAsType(source, R.id.tv_no_car_ring, "field 'mTvNoCarRing'", TextView.class);
    target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ExchangeBottomSheetManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.bottomSheetTakeParkingAddress = null;
    target.tv_parkingRoadType = null;
    target.bottom_sheet_take_parking_address_text = null;
    target.mBottomSheetLayout = null;
    target.bottom_sheet_drag_layout = null;
    target.bottom_sheet_peek_layout = null;
    target.bottom_sheet_extend_bg = null;
    target.top_bg = null;
    target.mBottomRecyclerView = null;
    target.mRlNoCarRing = null;
    target.mTvNoCarRing = null;
    target.mVBg = null;
  }
}
