/*
 * Connects WaitCarUiHelper to its layout: the constructor looks up each view by id under a root,
 * stores it in the helper's fields, and makes ten of those views send clicks to the helper's
 * onViewClicked. unbind reverses this by clearing the helper's fields, removing the listeners and
 * dropping its own references. ButterKnife's Utils helpers throw when a required id is missing or
 * has the wrong type, so the layout must contain every id listed here.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WaitCarUiHelper_ViewBinding implements Unbinder {
  /**
   * The helper being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public WaitCarUiHelper target;

  /**
   * The clickable views are kept here, not only on the helper, so that unbind can remove their
   * listeners, including those with no field on the helper.
   */
  public View viewCancelCar;

  public View viewBannerRetry;

  public View viewLottieFindCar;

  public View viewVoiceFind;

  public View viewQueren;

  public View viewMainFunctionLocation;

  public View viewParking;

  public View viewLianxiyuan;

  public View viewNavigation;

  public View viewCancelLl;

  @UiThread
  public WaitCarUiHelper_ViewBinding(final WaitCarUiHelper target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message when the id is missing or the view
    // has another type.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    // Reused for each clickable view, so it must be read into its field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_car, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = view;
    viewCancelCar = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first click has been
    // handled, which stops a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views share the helper's onViewClicked, which must tell them apart by
        // the view or its id.
        target.onViewClicked(v);
      }
    });
    target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TypefaceTextView.class);
    target.carTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_car_type_two, "field 'carTypeTwo'", TypefaceTextView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TypefaceTextView.class);
    target.mIvCarPhone = Utils.findRequiredViewAsType(source, R.id.iv_car_phone, "field 'mIvCarPhone'", ImageView.class);
    target.bottomLl = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.carTypeInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carTypeInfoTv'", TextView.class);
    target.bottomTop = Utils.findRequiredView(source, R.id.ll_CarEnergyInfo, "field 'bottomTop'");
    target.face = Utils.findRequiredView(source, R.id.lanlavia_face, "field 'face'");
    target.faceIcon = Utils.findRequiredViewAsType(source, R.id.iv_face_icon, "field 'faceIcon'", ImageView.class);
    target.mFaceTxt = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'mFaceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.banner_retry, "field 'mFaceRetry' and method 'onViewClicked'");
    // castView checks the view found by findRequiredView against TextView and throws if the layout
    // uses another type.
    target.mFaceRetry = Utils.castView(view, R.id.banner_retry, "field 'mFaceRetry'", TextView.class);
    viewBannerRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFindCarTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_findCarTipsLayout, "field 'rlFindCarTipsLayout'", RelativeLayout.class);
    target.tvFindCarText = Utils.findRequiredViewAsType(source, R.id.tv_findCarText, "field 'tvFindCarText'", TypefaceTextView.class);
    target.lottieFindCarCircle = Utils.findRequiredViewAsType(source, R.id.lottie_find_car_circle, "field 'lottieFindCarCircle'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.lottie_find_car, "field 'mLottieFindCar' and method 'onViewClicked'");
    // This view is a field, an animation holder and a click target at the same time.
    target.mLottieFindCar = Utils.castView(view, R.id.lottie_find_car, "field 'mLottieFindCar'", LottieAnimationView.class);
    viewLottieFindCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find, "field 'llVoiceFind' and method 'onViewClicked'");
    target.llVoiceFind = Utils.castView(view, R.id.ll_voice_find, "field 'llVoiceFind'", RelativeLayout.class);
    viewVoiceFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car_out, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.queren_ll, "field 'qurenLl' and method 'onViewClicked'");
    target.qurenLl = view;
    viewQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // Bound only for its click, with no field on the helper, so only viewMainFunctionLocation
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onViewClicked'");
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the location button, the parking, contact, navigation and cancel views below are
    // click-only bindings.
    view = Utils.findRequiredView(source, R.id.rl_parking, "method 'onViewClicked'");
    viewParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxiyuan_ll, "method 'onViewClicked'");
    viewLianxiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigation, "method 'onViewClicked'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_ll, "method 'onViewClicked'");
    viewCancelLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callable once: a second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaitCarUiHelper target = this.target;
    // Copies target to a local, clears the field first, then works on the copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor, so the helper no longer holds the layout
    // after unbinding.
    target.mLlBottom = null;
    target.mDrawerLayout = null;
    target.mDialogLayer = null;
    target.ivCharge = null;
    target.tvCancel = null;
    target.mTvParkingName = null;
    target.carTypeTwo = null;
    target.mTvMile = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mIvCarPhone = null;
    target.bottomLl = null;
    target.carTypeInfoTv = null;
    target.bottomTop = null;
    target.face = null;
    target.faceIcon = null;
    target.mFaceTxt = null;
    target.mFaceRetry = null;
    target.rlFindCarTipsLayout = null;
    target.tvFindCarText = null;
    target.lottieFindCarCircle = null;
    target.mLottieFindCar = null;
    target.llVoiceFind = null;
    target.stateTv = null;
    target.ivCar = null;
    target.qurenLl = null;
    target.time = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into the helper and keep it alive.
    viewCancelCar.setOnClickListener(null);
    viewCancelCar = null;
    viewBannerRetry.setOnClickListener(null);
    viewBannerRetry = null;
    viewLottieFindCar.setOnClickListener(null);
    viewLottieFindCar = null;
    viewVoiceFind.setOnClickListener(null);
    viewVoiceFind = null;
    viewQueren.setOnClickListener(null);
    viewQueren = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewParking.setOnClickListener(null);
    viewParking = null;
    viewLianxiyuan.setOnClickListener(null);
    viewLianxiyuan = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewCancelLl.setOnClickListener(null);
    viewCancelLl = null;
  }
}
