/*
 * Looks up the waiting-car screen's views by id under a root view, stores them in the activity's
 * fields, and routes clicks on nine of them to the activity's single onClick through debouncing
 * listeners; unbind undoes both. The superclass constructor binds the map views first, and
 * super.unbind releases them last, so this class's bindings live inside the parent's. Each
 * clickable view is also kept in a private field of this binding, so unbind can still remove its
 * listener after the activity's field has been nulled. A missing id or a view of the wrong type
 * makes the lookup throw, so the layout must contain every id named here.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the waiting screen's views and its clicks to onClick, over the map bound by MapActivity_ViewBinding.
 */
public class WaitingCarActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private WaitingCarActivity target;

  /**
   * Clickable views, held apart from the activity's fields so unbind can remove their listeners.
   */
  private View viewFeedbackTv;
  private View viewSchBtnStartUseCar;
  private View viewSchImgFun;
  private View viewSchImgParkinglot;
  private View viewSchLayoutSoundFindCar;
  private View viewSchLayoutCallService;
  private View viewSchLayoutLocation;
  private View viewUser;
  private View viewWaitingUseCarTipIv;

  @UiThread
  public WaitingCarActivity_ViewBinding(WaitingCarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingCarActivity_ViewBinding(final WaitingCarActivity target, View source) {
    // The map views are bound before this class's own views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, remembered
    // for unbind, and then given its listener.
    View view;
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.carInfo, "field 'carInfo'", RelativeLayout.class);
    // The description names both the field and onClick, so the error for a missing view says what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onClick'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    viewFeedbackTv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // accepted one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine clickable views share onClick, so onClick must tell them apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sch_btn_startUseCar, "field 'schBtnStartUseCar' and method 'onClick'");
    target.schBtnStartUseCar = Utils.castView(view, R.id.sch_btn_startUseCar, "field 'schBtnStartUseCar'", TextView.class);
    viewSchBtnStartUseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a listener are found and cast in one step and are not remembered by this
    // binding.
    target.schCarItemCharge = Utils.findRequiredViewAsType(source, R.id.sch_car_item_charge, "field 'schCarItemCharge'", RelativeLayout.class);
    target.schImgEnmileage = Utils.findRequiredViewAsType(source, R.id.sch_img_enmileage, "field 'schImgEnmileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sch_imgFun, "field 'schImgFun' and method 'onClick'");
    target.schImgFun = Utils.castView(view, R.id.sch_imgFun, "field 'schImgFun'", ImageView.class);
    viewSchImgFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.schImgPlateNum = Utils.findRequiredViewAsType(source, R.id.sch_img_plateNum, "field 'schImgPlateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sch_img_Parkinglot, "field 'schImgParkinglot' and method 'onClick'");
    target.schImgParkinglot = Utils.castView(view, R.id.sch_img_Parkinglot, "field 'schImgParkinglot'", ImageView.class);
    viewSchImgParkinglot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sch_layout_sound_find_car, "field 'schLayoutSoundFindCar' and method 'onClick'");
    target.schLayoutSoundFindCar = Utils.castView(view, R.id.sch_layout_sound_find_car, "field 'schLayoutSoundFindCar'", LinearLayout.class);
    viewSchLayoutSoundFindCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sch_layout_call_service, "field 'schLayoutCallService' and method 'onClick'");
    target.schLayoutCallService = Utils.castView(view, R.id.sch_layout_call_service, "field 'schLayoutCallService'", LinearLayout.class);
    viewSchLayoutCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sch_layout_location, "field 'schLayoutLocation' and method 'onClick'");
    target.schLayoutLocation = Utils.castView(view, R.id.sch_layout_location, "field 'schLayoutLocation'", LinearLayout.class);
    viewSchLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.schTvPickUp = Utils.findRequiredViewAsType(source, R.id.sch_tvPickUp, "field 'schTvPickUp'", TextView.class);
    target.schTvReturn = Utils.findRequiredViewAsType(source, R.id.sch_tvReturn, "field 'schTvReturn'", TextView.class);
    target.schTvFreeWaitLong = Utils.findRequiredViewAsType(source, R.id.sch_tvFreeWaitLong, "field 'schTvFreeWaitLong'", TextView.class);
    target.schParkingLayout = Utils.findRequiredViewAsType(source, R.id.sch_parking_layout, "field 'schParkingLayout'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onClick'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", ImageView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_use_car_tip_iv, "field 'waiting_use_car_tip_iv' and method 'onClick'");
    // Bound as a RelativeLayout, so the layout must declare a RelativeLayout, or a subclass of it,
    // under this id or the cast throws.
    target.waiting_use_car_tip_iv = Utils.castView(view, R.id.waiting_use_car_tip_iv, "field 'waiting_use_car_tip_iv'", RelativeLayout.class);
    viewWaitingUseCarTipIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail before it touches any field.
    this.target = null;

    // Nulling the activity's fields drops its references to the views while the activity itself
    // lives on.
    target.carInfo = null;
    target.feedbackTv = null;
    target.schBtnStartUseCar = null;
    target.schCarItemCharge = null;
    target.schImgEnmileage = null;
    target.schImgFun = null;
    target.schImgPlateNum = null;
    target.schImgParkinglot = null;
    target.schLayoutSoundFindCar = null;
    target.schLayoutCallService = null;
    target.schLayoutLocation = null;
    target.schTvPickUp = null;
    target.schTvReturn = null;
    target.schTvFreeWaitLong = null;
    target.schParkingLayout = null;
    target.top = null;
    target.user = null;
    target.waiting_use_car_tip_iv = null;

    // Each listener holds the activity through target, so it is removed to stop the view tree from
    // keeping the activity reachable.
    viewFeedbackTv.setOnClickListener(null);
    viewFeedbackTv = null;
    viewSchBtnStartUseCar.setOnClickListener(null);
    viewSchBtnStartUseCar = null;
    viewSchImgFun.setOnClickListener(null);
    viewSchImgFun = null;
    viewSchImgParkinglot.setOnClickListener(null);
    viewSchImgParkinglot = null;
    viewSchLayoutSoundFindCar.setOnClickListener(null);
    viewSchLayoutSoundFindCar = null;
    viewSchLayoutCallService.setOnClickListener(null);
    viewSchLayoutCallService = null;
    viewSchLayoutLocation.setOnClickListener(null);
    viewSchLayoutLocation = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewWaitingUseCarTipIv.setOnClickListener(null);
    viewWaitingUseCarTipIv = null;

    // The parent releases the map views last, the reverse of the constructor's order.
    super.unbind();
  }
}
