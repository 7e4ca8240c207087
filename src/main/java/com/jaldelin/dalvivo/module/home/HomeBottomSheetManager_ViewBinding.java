/*
 * Binds the views of the home bottom sheet layout to fields of a HomeBottomSheetManager, and later
 * releases them, using ButterKnife's lookup helpers. The constructor looks up every view by
 * resource id inside the given root view and assigns it to the manager, so those fields are filled
 * as soon as the binding exists. unbind clears the same fields and may run only once per binding.
 */
package com.jaldelin.dalvivo.module.home;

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
import com.jaldelin.dalvivo.ui.view.ShadowLayout;

/**
 * @desc 首页BottomSheet管理
 */
public class HomeBottomSheetManager_ViewBinding implements Unbinder {
  /**
   * The manager whose fields are filled. It is set in the constructor and nulled by unbind, and
   * that null is how a second unbind call is detected.
   */
  private HomeBottomSheetManager target;

  /**
   * Each lookup searches the source view tree by id. The required-view helpers throw if an id is
   * absent, and the typed ones also throw if the view has another class. The quoted text names the
   * field in that error message. This must run on the UI thread.
   */
  @UiThread
  public HomeBottomSheetManager_ViewBinding(HomeBottomSheetManager target, View source) {
    this.target = target;

    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_drag_lav, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.bottomSheetTakeParkingAddress = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_take_parking_address, "field 'bottomSheetTakeParkingAddress'", TextView.class);
    target.bottom_sheet_take_parking_address_text = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_take_parking_address_text, "field 'bottom_sheet_take_parking_address_text'", TextView.class);
    target.tv_parkingRoadType = Utils.findRequiredViewAsType(source, R.id.tv_parkingRoadType, "field 'tv_parkingRoadType'", TextView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.bottom_sheet_drag_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_drag_layout, "field 'bottom_sheet_drag_layout'", RelativeLayout.class);
    target.bottom_sheet_peek_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_peek_layout, "field 'bottom_sheet_peek_layout'", LinearLayout.class);
    // This lookup, the next one and the one for mVBg are untyped, so they accept a view of any
    // class and assign it as a plain View.
    target.bottom_sheet_extend_bg = Utils.findRequiredView(source, R.id.bottom_sheet_extend_bg, "field 'bottom_sheet_extend_bg'");
    target.top_bg = Utils.findRequiredView(source, R.id.top_bg, "field 'top_bg'");
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'mBottomRecyclerView'", RecyclerView.class);
    //没车铃
    target.mRlNoCarRing = Utils.findRequiredViewAsType(source, R.id.rl_no_car_ring, "field 'mRlNoCarRing'", RelativeLayout.class);
    target.mTvNoCarRing = Utils.findRequiredViewAsType(source, R.id.tv_no_car_ring, "field 'mTvNoCarRing'", TextView.class);
    //关铃
    target.mRlCloseCarRing = Utils.findRequiredViewAsType(source, R.id.rl_close_car_ring, "field 'mRlCloseCarRing'", LinearLayout.class);
    target.mLinRemindTitle = Utils.findRequiredViewAsType(source, R.id.lin_remind_title, "field 'mLinRemindTitle'", LinearLayout.class);
    target.mLinRemindTime = Utils.findRequiredViewAsType(source, R.id.lin_remind_time, "field 'mLinRemindTime'", LinearLayout.class);
    target.mTvRemindNumber = Utils.findRequiredViewAsType(source, R.id.tv_remind_number, "field 'mTvRemindNumber'", TextView.class);
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    target.mTvRemindMessage = Utils.findRequiredViewAsType(source, R.id.tv_remind_message, "field 'mTvRemindMessage'", TextView.class);
    target.mTvRemindFull = Utils.findRequiredViewAsType(source, R.id.tv_remind_full, "field 'mTvRemindFull'", TextView.class);

    // ShadowLayout is the app's own view class, and the typed lookup checks for it and casts to
    // it.
    target.mSlRemindButton = Utils.findRequiredViewAsType(source, R.id.sl_remind_button, "field 'mSlRemindButton'", ShadowLayout.class);

    target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
  }

  /**
   * Reads target and clears it before touching any field, so a repeated call finds null and throws
   * IllegalStateException. After this, every view field the constructor set is null on the
   * manager, so any manager code that uses these views after unbinding sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBottomSheetManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor one to one, so a view added there must also be cleared
    // here.
    target.lottieAnimationView = null;
    target.bottomSheetTakeParkingAddress = null;
    target.bottom_sheet_take_parking_address_text = null;
    target.tv_parkingRoadType = null;
    target.mBottomSheetLayout = null;
    target.bottom_sheet_drag_layout = null;
    target.bottom_sheet_peek_layout = null;
    target.bottom_sheet_extend_bg = null;
    target.top_bg = null;
    target.mBottomRecyclerView = null;
    target.mRlNoCarRing = null;
    target.mTvNoCarRing = null;
    target.mRlCloseCarRing = null;
    target.mLinRemindTitle = null;
    target.mLinRemindTime = null;
    target.mTvRemindNumber = null;
    target.mTvRemindTime = null;
    target.mTvRemindMessage = null;
    target.mTvRemindFull = null;
    target.mSlRemindButton = null;
    target.mVBg = null;
  }
}
