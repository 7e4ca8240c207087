/*
 * Wires the views of a layout into the fields of a HomeBottomCarListViewHelper and routes their
 * clicks to its onClick method. The constructor looks up each view by id in the source hierarchy,
 * checks its type where the field needs one, stores it on the target and, for clickable views,
 * also keeps it in a field of this class. unbind later walks the same set in reverse order of
 * concern: it clears every field it filled on the target, then detaches each kept listener. The
 * constructor must run first, and unbind may run only once.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeBottomCarListViewHelper_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker,
   * so a second call fails instead of silently doing nothing.
   */
  public HomeBottomCarListViewHelper target;

  /**
   * Each View field below keeps a clickable view solely so unbind can remove its listener. A view
   * added to the constructor with a listener needs a matching field and a matching pair of lines
   * in unbind.
   */
  public View takeParkingAddressView;

  public View sameTakingView;

  public View wayPointView;

  public View wayPointTimeView;

  public View wayPointCloseView;

  public View addWayPointView;

  public View returnParkingAddressView;

  public View noCarRingView;

  public View parkingLijiInfoView;

  public View lijiRootView;

  public View lijiReturnCarView;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes the constructor throw
   * rather than leave a field null. Views are bound on the UI thread only.
   */
  @UiThread
  public HomeBottomCarListViewHelper_ViewBinding(final HomeBottomCarListViewHelper target,
      View source) {
    this.target = target;

    View view;
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_take_parking_address, "field 'bottomSheetTakeParkingAddress' and method 'onClick'");
    // The same view object is stored in the target field and in takeParkingAddressView. castView
    // throws if the found view is not a TextView.
    target.bottomSheetTakeParkingAddress = Utils.castView(view, R.id.bottom_sheet_take_parking_address, "field 'bottomSheetTakeParkingAddress'", TextView.class);
    takeParkingAddressView = view;
    // Repeated taps are dropped until the main thread has processed the current click, so a double
    // tap calls onClick once.
    takeParkingAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners forward to this same handler with the clicked view, so the handler
        // must tell the sources apart from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same_as_taking, "field 'sameTaking' and method 'onClick'");
    target.sameTaking = Utils.castView(view, R.id.tv_same_as_taking, "field 'sameTaking'", TextView.class);
    sameTakingView = view;
    sameTakingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.lin_way_point, "field 'lin_way_point' and method 'onClick'");
    target.lin_way_point = view;
    wayPointView = view;
    wayPointView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Combines lookup and type check in one call. No listener is attached, so this view has no
    // entry in unbind's listener cleanup.
    target.tv_way_point_name = Utils.findRequiredViewAsType(source, R.id.tv_way_point_name, "field 'tv_way_point_name'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_way_point_time, "field 'tv_way_point_time' and method 'onClick'");
    target.tv_way_point_time = Utils.castView(view, R.id.tv_way_point_time, "field 'tv_way_point_time'", TextView.class);
    wayPointTimeView = view;
    wayPointTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_way_point_close, "field 'iv_way_point_close' and method 'onClick'");
    target.iv_way_point_close = Utils.castView(view, R.id.iv_way_point_close, "field 'iv_way_point_close'", ImageView.class);
    wayPointCloseView = view;
    wayPointCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_way_point, "field 'iv_add_way_point' and method 'onClick'");
    target.iv_add_way_point = view;
    addWayPointView = view;
    addWayPointView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // The field name differs from the id: the return-address view lands in lijiReturnTv and must
    // be a MarqueeTextView.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_return_parking_address, "field 'lijiReturnTv' and method 'onClick'");
    target.lijiReturnTv = Utils.castView(view, R.id.bottom_sheet_return_parking_address, "field 'lijiReturnTv'", MarqueeTextView.class);
    returnParkingAddressView = view;
    returnParkingAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the type check is done here; nothing in this class sets an adapter or layout manager.
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'mBottomRecyclerView'", MyRecyclerView.class);
    target.mRlNoCarRing = Utils.findRequiredView(source, R.id.rl_no_car_ring, "field 'mRlNoCarRing'");
    view = Utils.findRequiredView(source, R.id.tv_no_car_ring, "field 'mTvNoCarRing' and method 'onClick'");
    target.mTvNoCarRing = Utils.castView(view, R.id.tv_no_car_ring, "field 'mTvNoCarRing'", TextView.class);
    noCarRingView = view;
    noCarRingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The following reminder views are bound without listeners. Only the target's fields hold
    // them, and unbind nulls those fields.
    target.mRlCloseCarRing = Utils.findRequiredView(source, R.id.rl_close_car_ring, "field 'mRlCloseCarRing'");
    target.mLinRemindTitle = Utils.findRequiredView(source, R.id.lin_remind_title, "field 'mLinRemindTitle'");
    target.mIvRemainRadar = Utils.findRequiredView(source, R.id.iv_remain_radar, "field 'mIvRemainRadar'");
    target.mLinRemindTime = Utils.findRequiredView(source, R.id.lin_remind_time, "field 'mLinRemindTime'");
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    target.mTvRemindMessage = Utils.findRequiredViewAsType(source, R.id.tv_remind_message, "field 'mTvRemindMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parking_liji_info, "field 'lijiParkingInfo' and method 'onClick'");
    target.lijiParkingInfo = Utils.castView(view, R.id.parking_liji_info, "field 'lijiParkingInfo'", ImageView.class);
    parkingLijiInfoView = view;
    parkingLijiInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvChangeDefault = Utils.findRequiredView(source, R.id.iv_change_default, "field 'mIvChangeDefault'");
    // No target field is filled for liji_root or the return-car view below. The listener is their
    // only binding, kept in this class for unbind.
    view = Utils.findRequiredView(source, R.id.liji_root, "method 'onClick'");
    lijiRootView = view;
    lijiRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liji_return_car_rl_tv, "method 'onClick'");
    lijiReturnCarView = view;
    lijiReturnCarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the target's fields and listeners
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBottomCarListViewHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before any field, so a call made after a partly failed unbind still
    // throws rather than repeating the work.
    this.target = null;

    // These twenty-one assignments mirror, one for one, the fields the constructor set on the
    // target. A field bound there but missed here would keep its view alive after unbinding.
    target.line1 = null;
    target.bottomSheetTakeParkingAddress = null;
    target.sameTaking = null;
    target.lin_way_point = null;
    target.tv_way_point_name = null;
    target.tv_way_point_time = null;
    target.iv_way_point_close = null;
    target.iv_add_way_point = null;
    target.line3 = null;
    target.lijiReturnTv = null;
    target.mBottomRecyclerView = null;
    target.mRlNoCarRing = null;
    target.mTvNoCarRing = null;
    target.mRlCloseCarRing = null;
    target.mLinRemindTitle = null;
    target.mIvRemainRadar = null;
    target.mLinRemindTime = null;
    target.mTvRemindTime = null;
    target.mTvRemindMessage = null;
    target.lijiParkingInfo = null;
    target.mIvChangeDefault = null;

    // Each anonymous listener captures the target. Removing it stops the view from holding the
    // helper after unbind; the held reference is then cleared too.
    takeParkingAddressView.setOnClickListener(null);
    takeParkingAddressView = null;
    sameTakingView.setOnClickListener(null);
    sameTakingView = null;
    wayPointView.setOnClickListener(null);
    wayPointView = null;
    wayPointTimeView.setOnClickListener(null);
    wayPointTimeView = null;
    wayPointCloseView.setOnClickListener(null);
    wayPointCloseView = null;
    addWayPointView.setOnClickListener(null);
    addWayPointView = null;
    returnParkingAddressView.setOnClickListener(null);
    returnParkingAddressView = null;
    noCarRingView.setOnClickListener(null);
    noCarRingView = null;
    parkingLijiInfoView.setOnClickListener(null);
    parkingLijiInfoView = null;
    lijiRootView.setOnClickListener(null);
    lijiRootView = null;
    lijiReturnCarView.setOnClickListener(null);
    lijiReturnCarView = null;
  }
}
