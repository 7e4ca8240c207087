/*
 * Binds views from a layout root to fields of a LanlaViaUiHelper and routes clicks on fifteen
 * views to the helper's single onViewClicked, which gets the clicked view and so must tell them
 * apart by id. The constructor does all lookups and listener setup. The fifteen clickable views
 * are also kept in this class's own fields so that unbind can detach their listeners. unbind
 * clears the helper's fields, removes the listeners and drops this binding's hold on the target,
 * and a second call throws.
 */
package com.jaldelin.dalvivo.module.lanlavia.helper;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Butter Knife 生成的绑定类，将布局中的 View 绑定到 LanlaViaUiHelper 的字段上，
 * 并为可点击的 View 注册 onViewClicked 回调。
 */
public class LanlaViaUiHelper_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public LanlaViaUiHelper target;

  /**
   * Each of these fifteen fields holds a clickable view only so unbind can remove its listener.
   * The last six, from mainLocationView on, have no field on the target, so this is their only
   * reference.
   */
  public View carPhoneView;

  public View payAmountRuleView;

  public View fixView;

  public View retryView;

  public View updateCarNameView;

  public View lottieCarView;

  public View voiceFindView;

  public View popYindaoView;

  public View xinshouView;

  public View mainLocationView;

  public View useCarView;

  public View parkingView;

  public View cancelSettlementView;

  public View navigationView;

  public View choseBackParkingView;

  /**
   * Views are looked up once, in this fixed order, when the binding is built. If a lookup fails,
   * or a cast to the declared type fails, Utils is handed a description string such as "field
   * 'mLlBottom'" to name in its error. Each of these ids must therefore exist in the layout under
   * source.
   */
  @UiThread
  public LanlaViaUiHelper_ViewBinding(LanlaViaUiHelper target, View source) {
    this.target = target;
    // Reused for each clickable view: the view is found once, cast for the target's field, stored
    // here and given a listener.
    View view;

    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mFlCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'mFlCenter'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvTimeMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'mTvTimeMessage'", TypefaceTextView.class);
    // Bound as a plain View, so no type check is made.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TypefaceTextView.class);
    target.mIvEnergy = Utils.findRequiredViewAsType(source, R.id.iv_energy, "field 'mIvEnergy'", ImageView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TypefaceTextView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNick'", TypefaceTextView.class);
    // The description names both the field and the method, so an error for this id mentions both.
    // The view is fetched untyped first, then cast, so the same instance serves as the typed field
    // and as the listener holder.
    view = Utils.findRequiredView(source, R.id.iv_car_phone, "field 'mIvCarPhone' and method 'onViewClicked'");
    target.mIvCarPhone = Utils.castView(view, R.id.iv_car_phone, "field 'mIvCarPhone'", ImageView.class);
    carPhoneView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes before the main thread
    // re-enables clicks after the previous one. p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvOpenPhoto = Utils.findRequiredViewAsType(source, R.id.iv_open_photo, "field 'mIvOpenPhoto'", ImageView.class);
    target.mTvCancelOrSettlement = Utils.findRequiredViewAsType(source, R.id.tv_cancel_or_settlement, "field 'mTvCancelOrSettlement'", TypefaceTextView.class);
    target.mLlDrag = Utils.findRequiredView(source, R.id.lin_drag, "field 'mLlDrag'");
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.tv_payParkingAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_payParkingAmountDesc, "field 'tv_payParkingAmountDesc'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.img_PayAmountRule, "field 'img_PayAmountRule' and method 'onViewClicked'");
    target.img_PayAmountRule = Utils.castView(view, R.id.img_PayAmountRule, "field 'img_PayAmountRule'", ImageView.class);
    payAmountRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_PayAmountInfo = Utils.findRequiredViewAsType(source, R.id.ll_PayAmountInfo, "field 'll_PayAmountInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_fix, "field 'lin_fix' and method 'onViewClicked'");
    target.lin_fix = Utils.castView(view, R.id.lin_fix, "field 'lin_fix'", LinearLayout.class);
    fixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no cast.
    target.face = Utils.findRequiredView(source, R.id.lanlavia_face, "field 'face'");
    target.faceIcon = Utils.findRequiredViewAsType(source, R.id.iv_face_icon, "field 'faceIcon'", ImageView.class);
    // The field name differs from the id; the layout must contain banner_title.
    target.mFaceTxt = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'mFaceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.banner_retry, "field 'mFaceRetry' and method 'onViewClicked'");
    target.mFaceRetry = Utils.castView(view, R.id.banner_retry, "field 'mFaceRetry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update_car_name, "field 'layoutUpdateCarName' and method 'onViewClicked'");
    target.layoutUpdateCarName = Utils.castView(view, R.id.layout_update_car_name, "field 'layoutUpdateCarName'", LinearLayout.class);
    updateCarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFindCarTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_findCarTipsLayout, "field 'rlFindCarTipsLayout'", RelativeLayout.class);
    target.tvFindCarText = Utils.findRequiredViewAsType(source, R.id.tv_findCarText, "field 'tvFindCarText'", TypefaceTextView.class);
    target.lottieFindCarCircle = Utils.findRequiredViewAsType(source, R.id.lottie_find_car_circle, "field 'lottieFindCarCircle'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.lottie_find_car, "field 'mLottieFindCar' and method 'onViewClicked'");
    target.mLottieFindCar = Utils.castView(view, R.id.lottie_find_car, "field 'mLottieFindCar'", LottieAnimationView.class);
    lottieCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find, "field 'llVoiceFind' and method 'onViewClicked'");
    // The cast requires a RelativeLayout at ll_voice_find despite the field's prefix; any other
    // type fails at binding time.
    target.llVoiceFind = Utils.castView(view, R.id.ll_voice_find, "field 'llVoiceFind'", RelativeLayout.class);
    voiceFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredView(source, R.id.user_banner, "field 'banner'");
    target.local_tips_info_title = Utils.findRequiredViewAsType(source, R.id.local_tips_info_title, "field 'local_tips_info_title'", TextView.class);
    target.local_tips_info_content = Utils.findRequiredViewAsType(source, R.id.local_tips_info_content, "field 'local_tips_info_content'", TextView.class);
    target.tipLayout = Utils.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.imgParkingShow = Utils.findRequiredViewAsType(source, R.id.img_parkingShow, "field 'imgParkingShow'", ImageView.class);
    target.imgBackCircle = Utils.findRequiredViewAsType(source, R.id.img_backCircle, "field 'imgBackCircle'", ImageView.class);
    target.tvBackParkingName = Utils.findRequiredViewAsType(source, R.id.tv_backParkingName, "field 'tvBackParkingName'", TypefaceTextView.class);
    // pop_yindao is stored untyped in xinshouYindao, and a click on it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.pop_yindao, "field 'xinshouYindao' and method 'onViewClicked'");
    target.xinshouYindao = view;
    popYindaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinshou, "field 'xinshou' and method 'onViewClicked'");
    target.xinshou = view;
    xinshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onViewClicked'");
    mainLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_car, "method 'onViewClicked'");
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parking, "method 'onViewClicked'");
    parkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cancel_or_settlement, "method 'onViewClicked'");
    cancelSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigation, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choseBackParking, "method 'onViewClicked'");
    choseBackParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target usable for clearing its fields after this.target is set to
    // null.
    LanlaViaUiHelper target = this.target;
    // A second unbind fails here instead of running the listener removals again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the helper's view fields are null, so any later use of them there meets null.
    target.mLlBottom = null;
    target.mFlCenter = null;
    target.mDrawerLayout = null;
    target.mTvTime = null;
    target.mTvTimeMessage = null;
    target.mDialogLayer = null;
    target.mIvPhoto = null;
    target.mTvParkingName = null;
    target.mIvEnergy = null;
    target.mTvMile = null;
    target.mTvCarName = null;
    target.mTvCarNumber = null;
    target.mTvNick = null;
    target.mIvCarPhone = null;
    target.mIvOpenPhoto = null;
    target.mTvCancelOrSettlement = null;
    target.mLlDrag = null;
    target.mRlTop = null;
    target.tv_payParkingAmountDesc = null;
    target.img_PayAmountRule = null;
    target.ll_PayAmountInfo = null;
    target.lin_fix = null;
    target.face = null;
    target.faceIcon = null;
    target.mFaceTxt = null;
    target.mFaceRetry = null;
    target.layoutUpdateCarName = null;
    target.rlFindCarTipsLayout = null;
    target.tvFindCarText = null;
    target.lottieFindCarCircle = null;
    target.mLottieFindCar = null;
    target.llVoiceFind = null;
    target.banner = null;
    target.local_tips_info_title = null;
    target.local_tips_info_content = null;
    target.tipLayout = null;
    target.imgParkingShow = null;
    target.imgBackCircle = null;
    target.tvBackParkingName = null;
    target.xinshouYindao = null;
    target.xinshou = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the helper reachable.
    carPhoneView.setOnClickListener(null);
    carPhoneView = null;
    payAmountRuleView.setOnClickListener(null);
    payAmountRuleView = null;
    fixView.setOnClickListener(null);
    fixView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    updateCarNameView.setOnClickListener(null);
    updateCarNameView = null;
    lottieCarView.setOnClickListener(null);
    lottieCarView = null;
    voiceFindView.setOnClickListener(null);
    voiceFindView = null;
    popYindaoView.setOnClickListener(null);
    popYindaoView = null;
    xinshouView.setOnClickListener(null);
    xinshouView = null;
    // mainLocationView and the five views below have no target field, so this is the only place
    // their listeners are removed.
    mainLocationView.setOnClickListener(null);
    mainLocationView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    parkingView.setOnClickListener(null);
    parkingView = null;
    cancelSettlementView.setOnClickListener(null);
    cancelSettlementView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    // Last of the fifteen, so every view given a listener in the constructor has it removed.
    choseBackParkingView.setOnClickListener(null);
    choseBackParkingView = null;
  }
}
