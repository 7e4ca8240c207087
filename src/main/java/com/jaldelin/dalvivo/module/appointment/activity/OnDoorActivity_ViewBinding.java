/*
 * Extends the map binding for the on-door service screen: after the base binding runs, it binds
 * thirteen view fields of the activity and routes six clickable views to the activity's
 * onViewClicked method rather than onClick. Each clickable view is stored here, and unbind clears
 * the thirteen fields, then the six listeners, then calls the base unbind. The one-argument
 * constructor takes its views from the window's decor view, while the two-argument one accepts any
 * root that holds all the required ids.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.view.StrokeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnDoorActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which reads a null here as a second call and rejects
   * it.
   */
  public OnDoorActivity target;

  public View viewRlTimeClick;

  public View viewLinFindYourLocation;

  public View viewLinReturnAddressClick;

  public View viewMainFunctionLocation;

  public View viewLottie;

  public View viewRlBack;

  @UiThread
  public OnDoorActivity_ViewBinding(OnDoorActivity target) {
    // Delegates with the window's decor view as source, so this form only works once the
    // activity's layout is attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnDoorActivity_ViewBinding(final OnDoorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the requested class, so
    // the layout must hold a StrokeTextView, a LottieAnimationView and the other types exactly as
    // listed here.
    target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", StrokeTextView.class);
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.mTvTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'mTvTimeStr'", TextView.class);
    target.mTvFindYourLocation = Utils.findRequiredViewAsType(source, R.id.tv_find_your_location, "field 'mTvFindYourLocation'", TextView.class);
    target.mTakeParkingAddress = Utils.findRequiredViewAsType(source, R.id.take_parking_address, "field 'mTakeParkingAddress'", TextView.class);
    target.mLinTakeLocationClick = Utils.findRequiredViewAsType(source, R.id.lin_take_location_click, "field 'mLinTakeLocationClick'", LinearLayout.class);
    target.mTvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
    target.mTvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'mTvSelectTips'", ImageView.class);
    target.mLottieMapCenter = Utils.findRequiredViewAsType(source, R.id.lottie_map_center, "field 'mLottieMapCenter'", LottieAnimationView.class);
    // These three are bound as plain Views, so a view of any class with these ids is accepted.
    target.mIvChangeDefault = Utils.findRequiredView(source, R.id.iv_change_default, "field 'mIvChangeDefault'");
    target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
    target.v_expend = Utils.findRequiredView(source, R.id.v_expend, "field 'v_expend'");
    // All six listeners pass the clicked view to onViewClicked, so one handler serves every
    // source; DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
    // after the previous one.
    view = Utils.findRequiredView(source, R.id.rl_time_click, "method 'onViewClicked'");
    viewRlTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_find_your_location, "method 'onViewClicked'");
    viewLinFindYourLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_return_address_click, "method 'onViewClicked'");
    viewLinReturnAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onViewClicked'");
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The id here is lottieView, not lottie_map_center, so this click target and the
    // mLottieMapCenter field are different views.
    view = Utils.findRequiredView(source, R.id.lottieView, "method 'onViewClicked'");
    viewLottie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    OnDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectName=null;
    target.mRvCarList=null;
    target.mBottomSheetLayout=null;
    target.mTvTimeStr=null;
    target.mTvFindYourLocation=null;
    target.mTakeParkingAddress=null;
    target.mLinTakeLocationClick=null;
    target.mTvReturnAddress=null;
    target.mTvSelectTips=null;
    target.mLottieMapCenter=null;
    target.mIvChangeDefault=null;
    target.mVBg=null;
    target.v_expend=null;

    // Each listener is removed before its stored view is nulled, since the removal needs that
    // reference.
    viewRlTimeClick.setOnClickListener(null);
    viewRlTimeClick = null;
    viewLinFindYourLocation.setOnClickListener(null);
    viewLinFindYourLocation = null;
    viewLinReturnAddressClick.setOnClickListener(null);
    viewLinReturnAddressClick = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewLottie.setOnClickListener(null);
    viewLottie = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    // Base unbind runs last, after this layer has released every view it bound.
    super.unbind();
  }
}
