/*
 * Connects twenty fields of StartUseCarHomeNewActivity to views found by id, and releases them
 * again. Building from the activity alone searches its window's decor view, while the two-argument
 * constructor accepts any root view, which must contain every id. Each lookup requires both the id
 * and the declared type, so a missing view or a type mismatch makes binding fail instead of
 * leaving a null field. unbind nulls the same twenty fields and may run only once per binding.
 */
package com.jaldelin.dalvivo.ui.activity;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaldelin.dalvivo.R;

public class StartUseCarHomeNewActivity_ViewBinding implements Unbinder {
  private StartUseCarHomeNewActivity target;

  @UiThread
  public StartUseCarHomeNewActivity_ViewBinding(StartUseCarHomeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartUseCarHomeNewActivity_ViewBinding(StartUseCarHomeNewActivity target, View source) {
    // target is the only state this class keeps; unbind needs it to reach the activity's fields
    // later.
    this.target = target;

    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
    target.feedbackTv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // The map field is a Baidu MapView, so the layout at R.id.map must declare that exact class or
    // a subclass.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.schLayoutLocation = Utils.findRequiredViewAsType(source, R.id.sch_layout_location, "field 'schLayoutLocation'", LinearLayout.class);
    target.schTvPickUp = Utils.findRequiredViewAsType(source, R.id.sch_tvPickUp, "field 'schTvPickUp'", TextView.class);
    target.schTvReturn = Utils.findRequiredViewAsType(source, R.id.sch_tvReturn, "field 'schTvReturn'", TextView.class);
    target.schImgParkinglot = Utils.findRequiredViewAsType(source, R.id.sch_img_Parkinglot, "field 'schImgParkinglot'", ImageView.class);
    target.schParkingLayout = Utils.findRequiredViewAsType(source, R.id.sch_parking_layout, "field 'schParkingLayout'", LinearLayout.class);
    target.schImgCarImg = Utils.findRequiredViewAsType(source, R.id.sch_img_carImg, "field 'schImgCarImg'", ImageView.class);
    // schImgPlateNum and, below, schImgEnmileage are typed TextView despite their names, so the
    // layout must place a TextView at those ids.
    target.schImgPlateNum = Utils.findRequiredViewAsType(source, R.id.sch_img_plateNum, "field 'schImgPlateNum'", TextView.class);
    target.schImgCharge = Utils.findRequiredViewAsType(source, R.id.sch_img_Charge, "field 'schImgCharge'", ImageView.class);
    target.schImgFun = Utils.findRequiredViewAsType(source, R.id.sch_imgFun, "field 'schImgFun'", ImageView.class);
    target.schImgEnmileage = Utils.findRequiredViewAsType(source, R.id.sch_img_enmileage, "field 'schImgEnmileage'", TextView.class);
    target.schTvFreeWaitLong = Utils.findRequiredViewAsType(source, R.id.sch_tvFreeWaitLong, "field 'schTvFreeWaitLong'", TextView.class);
    target.schLayoutSoundFindCar = Utils.findRequiredViewAsType(source, R.id.sch_layout_sound_find_car, "field 'schLayoutSoundFindCar'", LinearLayout.class);
    target.schLayoutCallService = Utils.findRequiredViewAsType(source, R.id.sch_layout_call_service, "field 'schLayoutCallService'", LinearLayout.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.carInfo, "field 'carInfo'", RelativeLayout.class);
    target.schBtnStartUseCar = Utils.findRequiredViewAsType(source, R.id.sch_btn_startUseCar, "field 'schBtnStartUseCar'", TextView.class);
    // waiting_use_car_tip_iv is bound as a RelativeLayout, not an ImageView.
    target.waiting_use_car_tip_iv = Utils.findRequiredViewAsType(source, R.id.waiting_use_car_tip_iv, "field 'waiting_use_car_tip_iv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartUseCarHomeNewActivity target = this.target;
    // Because target is nulled first, a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the activity drop its view tree; the fields are cleared
    // in the same order they were bound.
    target.user = null;
    target.feedbackTv = null;
    target.top = null;
    target.map = null;
    target.schLayoutLocation = null;
    target.schTvPickUp = null;
    target.schTvReturn = null;
    target.schImgParkinglot = null;
    target.schParkingLayout = null;
    target.schImgCarImg = null;
    target.schImgPlateNum = null;
    target.schImgCharge = null;
    target.schImgFun = null;
    target.schImgEnmileage = null;
    target.schTvFreeWaitLong = null;
    target.schLayoutSoundFindCar = null;
    target.schLayoutCallService = null;
    target.carInfo = null;
    target.schBtnStartUseCar = null;
    target.waiting_use_car_tip_iv = null;
  }
}
