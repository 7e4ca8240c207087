/*
 * Connects TabSCSMFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches debounced click listeners to five
 * views, all routed to the fragment's single onViewClicked. unbind undoes this: it nulls the
 * fragment's fields, detaches the listeners, then lets the parent clear its own bindings, and a
 * second unbind throws.
 */
package com.jaldelin.dalvivo.module.hometab.scsm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment_ViewBinding;
import com.jaldelin.dalvivo.view.StrokeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TabSCSMFragment_ViewBinding extends MapFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  public TabSCSMFragment target;

  /**
   * This field and the four like it keep each clickable view, so unbind can detach its listener
   * even after the fragment's fields are nulled.
   */
  public View viewMainFunctionLocation;

  public View viewRlTimeClick;

  public View viewLinReturnAddressClick;

  public View viewLottieView;

  public View viewLinFindYourLocation;

  @UiThread
  public TabSCSMFragment_ViewBinding(final TabSCSMFragment target, View source) {
    // The parent map fragment binds its own views first.
    super(target, source);

    this.target = target;

    // The lookup fails at bind time if the id is missing or the view has another type, rather than
    // failing later on first use.
    target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", StrokeTextView.class);
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.mIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'mIvLocationIcon'", LottieAnimationView.class);
    // The untyped view is kept for the listener, while castView gives the fragment its typed
    // field.
    View view = Utils.findRequiredView(source, R.id.main_function_location, "field 'mMainFunctionLocation' and method 'onViewClicked'");
    target.mMainFunctionLocation = Utils.castView(view, R.id.main_function_location, "field 'mMainFunctionLocation'", LinearLayout.class);
    viewMainFunctionLocation = view;
    // Debouncing drops rapid repeat clicks. Passing the view lets one fragment handler serve all
    // five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_time_icon, "field 'mTvTimeIcon'", ImageView.class);
    target.mTvTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_time_str, "field 'mTvTimeStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_click, "field 'mRlTimeClick' and method 'onViewClicked'");
    target.mRlTimeClick = Utils.castView(view, R.id.rl_time_click, "field 'mRlTimeClick'", RelativeLayout.class);
    viewRlTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTakIcon = Utils.findRequiredViewAsType(source, R.id.tak_icon, "field 'mTakIcon'", ImageView.class);
    target.mTvFindYourLocation = Utils.findRequiredViewAsType(source, R.id.tv_find_your_location, "field 'mTvFindYourLocation'", TextView.class);
    target.mTakeParkingAddress = Utils.findRequiredViewAsType(source, R.id.take_parking_address, "field 'mTakeParkingAddress'", TextView.class);
    target.mLinTakeLocationClick = Utils.findRequiredViewAsType(source, R.id.lin_take_location_click, "field 'mLinTakeLocationClick'", LinearLayout.class);
    target.mReturnIcon = Utils.findRequiredViewAsType(source, R.id.return_icon, "field 'mReturnIcon'", ImageView.class);
    target.mTvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_return_address_click, "field 'mLinReturnAddressClick' and method 'onViewClicked'");
    target.mLinReturnAddressClick = Utils.castView(view, R.id.lin_return_address_click, "field 'mLinReturnAddressClick'", LinearLayout.class);
    viewLinReturnAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mLinParkingInfo = Utils.findRequiredViewAsType(source, R.id.lin_parkingInfo, "field 'mLinParkingInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lottieView, "field 'mLottieView' and method 'onViewClicked'");
    target.mLottieView = Utils.castView(view, R.id.lottieView, "field 'mLottieView'", LottieAnimationView.class);
    viewLottieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'mTvSelectTips'", ImageView.class);
    // Held as a plain View, so no cast is made.
    target.mVCenterView1 = Utils.findRequiredView(source, R.id.v_center_view1, "field 'mVCenterView1'");
    target.mLottieMapCenter = Utils.findRequiredViewAsType(source, R.id.lottie_map_center, "field 'mLottieMapCenter'", LottieAnimationView.class);
    target.mRlCenterView = Utils.findRequiredViewAsType(source, R.id.rl_center_view, "field 'mRlCenterView'", RelativeLayout.class);
    target.mIvChangeDefault = Utils.findRequiredView(source, R.id.iv_change_default, "field 'mIvChangeDefault'");
    target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
    target.v_expend = Utils.findRequiredView(source, R.id.v_expend, "field 'v_expend'");
    // This view gets only a click listener and no fragment field, so the binding's own field is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.lin_find_your_location, "method 'onViewClicked'");
    viewLinFindYourLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    TabSCSMFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the "already cleared" check holds even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the inflated views.
    target.mTvSelectName = null;
    target.mRvCarList = null;
    target.mBottomSheetLayout = null;
    target.mIvLocationIcon = null;
    target.mMainFunctionLocation = null;
    target.mTvTimeIcon = null;
    target.mTvTimeStr = null;
    target.mRlTimeClick = null;
    target.mTakIcon = null;
    target.mTvFindYourLocation = null;
    target.mTakeParkingAddress = null;
    target.mLinTakeLocationClick = null;
    target.mReturnIcon = null;
    target.mTvReturnAddress = null;
    target.mLinReturnAddressClick = null;
    target.mLinParkingInfo = null;
    target.mLottieView = null;
    target.mTvSelectTips = null;
    target.mVCenterView1 = null;
    target.mLottieMapCenter = null;
    target.mRlCenterView = null;
    target.mIvChangeDefault = null;
    target.mVBg = null;
    target.v_expend = null;

    // Removing each listener drops the view's reference to the fragment held through the anonymous
    // listener, before the stored view is nulled.
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewRlTimeClick.setOnClickListener(null);
    viewRlTimeClick = null;
    viewLinReturnAddressClick.setOnClickListener(null);
    viewLinReturnAddressClick = null;
    viewLottieView.setOnClickListener(null);
    viewLottieView = null;
    viewLinFindYourLocation.setOnClickListener(null);
    viewLinFindYourLocation = null;

    // The parent is unbound last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
