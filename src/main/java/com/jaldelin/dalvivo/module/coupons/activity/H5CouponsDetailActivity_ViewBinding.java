/*
 * Finds the activity's five detail-panel views and its back button in the given root view and
 * stores them on the activity. Back-button clicks are routed to onViewClicked through a debouncing
 * listener. unbind reverses this: it nulls the fields and detaches the click listener, then lets
 * the MapActivity binding release its own views.
 */
package com.jaldelin.dalvivo.module.coupons.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class H5CouponsDetailActivity_ViewBinding extends MapActivity_ViewBinding {
  public H5CouponsDetailActivity target;

  public View view2131362078;

  @UiThread
  public H5CouponsDetailActivity_ViewBinding(H5CouponsDetailActivity target) {
    // The activity's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5CouponsDetailActivity_ViewBinding(final H5CouponsDetailActivity target, View source) {
    // Parent views are bound first, before this screen's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    target.mTvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'mTvParkingType'", TextView.class);
    target.mTvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
    target.mTvParkingAddress = Utils.findRequiredViewAsType(source, R.id.tv_parking_address, "field 'mTvParkingAddress'", TextView.class);
    target.mTvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'mTvParkingTime'", TextView.class);
    target.mParkingDetails = Utils.findRequiredViewAsType(source, R.id.parking_details, "field 'mParkingDetails'", RelativeLayout.class);
    final View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    H5CouponsDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParkingType = null;
    target.mTvParkingName = null;
    target.mTvParkingAddress = null;
    target.mTvParkingTime = null;
    target.mParkingDetails = null;

    view2131362078.setOnClickListener(null);
    view2131362078 = null;

    super.unbind();
  }
}
