/*
 * Wires TabDisCountFragment to its inflated layout. The constructor looks up each view by id under
 * source, assigns it to a fragment field, and hooks six clickable views to the fragment's single
 * onViewClicked handler. The binder also keeps each clickable view in one of its own fields,
 * because unbind must later remove those listeners. Two of them, ll_take_address and
 * ll_return_address, are stored nowhere else. The constructor runs once on the UI thread after the
 * layout exists, and unbind clears the fragment's fields and the listeners at most once.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabDisCountFragment_ViewBinding implements Unbinder {
  public TabDisCountFragment target;

  /**
   * Views carrying click listeners, held so unbind can clear them; each is null after unbind.
   */
  public View rlRootView;

  public View startAdNameView;

  public View endAdNameView;

  public View locationView;

  public View takeAddressView;

  public View returnAddressView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws at once, and the
   * quoted text names the field or method in the error.
   */
  @UiThread
  public TabDisCountFragment_ViewBinding(final TabDisCountFragment target, View source) {
    this.target = target;

    target.rcCarList = Utils.findRequiredViewAsType(source, R.id.rc_CarList, "field 'rcCarList'", RecyclerView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
    // view is reused for each clickable view: look it up, cast it for the field, keep it in this
    // binder, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // DebouncingOnClickListener drops clicks repeated in quick succession before forwarding to
    // onViewClicked, which gets the clicked View and must tell the six sources apart, for example
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_address, viewTimeSlot, viewWholeCourse, dialog_layer and banner are bound as plain View
    // with no cast, so any view class with that id satisfies them.
    target.ll_address = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_parking_address, "field 'tvTakeAddress'", MarqueeTextView.class);
    target.tvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_parking_address, "field 'tvReturnAddress'", MarqueeTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.viewTimeSlot = Utils.findRequiredView(source, R.id.view_time_slot, "field 'viewTimeSlot'");
    target.viewWholeCourse = Utils.findRequiredView(source, R.id.view_whole_course, "field 'viewWholeCourse'");
    view = Utils.findRequiredView(source, R.id.tv_start_adname, "field 'tvStartAdName' and method 'onViewClicked'");
    target.tvStartAdName = Utils.castView(view, R.id.tv_start_adname, "field 'tvStartAdName'", TypefaceTextView.class);
    startAdNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_adname, "field 'tvEndAdName' and method 'onViewClicked'");
    target.tvEndAdName = Utils.castView(view, R.id.tv_end_adname, "field 'tvEndAdName'", TypefaceTextView.class);
    endAdNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TypefaceTextView.class);
    target.recyclerViewTimeSlot = Utils.findRequiredViewAsType(source, R.id.recyclerView_time_slot, "field 'recyclerViewTimeSlot'", RecyclerView.class);
    target.tvNoCar = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'tvNoCar'", TypefaceTextView.class);
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TypefaceTextView.class);
    target.banner = Utils.findRequiredView(source, R.id.home_banner, "field 'banner'");
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    // location is stored uncast, as a plain View, yet still gets a click listener.
    target.location = view;
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here, because the fragment has no field for this view, so
    // takeAddressView is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_take_address, "method 'onViewClicked'");
    takeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_address, "method 'onViewClicked'");
    returnAddressView = view;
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
    // target is read and cleared before anything else, so a second call hits the null check and
    // throws instead of clearing twice.
    TabDisCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCarList = null;
    target.mNestScrollView = null;
    target.rlRoot = null;
    target.ll_address = null;
    target.tvTakeAddress = null;
    target.tvReturnAddress = null;
    target.mRefreshLayout = null;
    target.viewTimeSlot = null;
    target.viewWholeCourse = null;
    target.tvStartAdName = null;
    target.tvEndAdName = null;
    target.tvMileage = null;
    target.recyclerViewTimeSlot = null;
    target.tvNoCar = null;
    target.dialog_layer = null;
    target.tvMoreText = null;
    target.banner = null;
    target.location = null;

    // Removing the anonymous listeners drops the views' references to the fragment; these fields
    // are still non-null here because the constructor set all six.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    startAdNameView.setOnClickListener(null);
    startAdNameView = null;
    endAdNameView.setOnClickListener(null);
    endAdNameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    takeAddressView.setOnClickListener(null);
    takeAddressView = null;
    returnAddressView.setOnClickListener(null);
    returnAddressView = null;
  }
}
