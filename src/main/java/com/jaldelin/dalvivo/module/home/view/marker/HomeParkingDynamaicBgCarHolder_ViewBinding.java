/*
 * Wires the three views of the unselected dynamic-background marker into
 * HomeParkingDynamaicBgCarHolder and releases them on unbind. The constructor looks up each id in
 * the source view. unbind nulls target before the fields so that state is final even if clearing
 * were interrupted.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds the three background-holder views.
 */
public class HomeParkingDynamaicBgCarHolder_ViewBinding implements Unbinder {
  private HomeParkingDynamaicBgCarHolder target;

  @UiThread
  public HomeParkingDynamaicBgCarHolder_ViewBinding(HomeParkingDynamaicBgCarHolder target, View source) {
    this.target = target;

    // The same id is bound as a RelativeLayout here, so the layout must declare it as one or the
    // lookup fails.
    target.mBgLinearLayout = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_img, "field 'mBgLinearLayout'", RelativeLayout.class);
    target.mCarTv = Utils.findRequiredViewAsType(source, R.id.new_marker_normal_car_text, "field 'mCarTv'", TextView.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.new_marker_dyna_img, "field 'mTopIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeParkingDynamaicBgCarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws.
    this.target = null;

    // Clearing the fields drops the holder's view references so the inflated layout can be
    // released.
    target.mBgLinearLayout = null;
    target.mCarTv = null;
    target.mTopIv = null;

  }
}
