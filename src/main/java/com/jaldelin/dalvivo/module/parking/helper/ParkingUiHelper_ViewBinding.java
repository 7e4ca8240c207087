/*
 * Connects ParkingUiHelper's four view fields to views found by id in the source view. It routes
 * clicks on the cost icon to onViewClicked through a DebouncingOnClickListener. unbind clears
 * those fields and removes the icon's listener, and it throws if called a second time.
 */
package com.jaldelin.dalvivo.module.parking.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ParkingUiHelper_ViewBinding implements Unbinder {
  public ParkingUiHelper target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View costIconView;

  @UiThread
  public ParkingUiHelper_ViewBinding(final ParkingUiHelper target, View source) {
    this.target = target;

    target.mllCost = Utils.findRequiredViewAsType(source, R.id.ccfr_ll_cost, "field 'mllCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.ccfr_tv_cost, "field 'mTvCost'", TypefaceTextView.class);
    View view;
    // The icon view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ccfr_iv_cost, "field 'mIvCost' and method 'onViewClicked'");
    target.mIvCost = Utils.castView(view, R.id.ccfr_iv_cost, "field 'mIvCost'", ImageView.class);
    costIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingUiHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllCost = null;
    target.mTvCost = null;
    target.mIvCost = null;
    target.mDialogLayer = null;

    // Removing the listener drops the reference it holds to the target.
    costIconView.setOnClickListener(null);
    costIconView = null;
  }
}
