/*
 * Binds the exchange activity's seven view fields from a root view and clears them again on
 * unbind. No click listeners are set, so unbind only nulls fields. The one-argument constructor
 * searches from the window's decor view.
 */
package com.jaldelin.dalvivo.module.exchange.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.exchange.view.CustomExchangeTipView;
import com.jaldelin.dalvivo.module.exchange.view.CustomTextView;

public class BaseChangeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the marker the repeat-unbind check tests.
   */
  private BaseChangeActivity target;

  @UiThread
  public BaseChangeActivity_ViewBinding(BaseChangeActivity target) {
    // The decor view is the root, so ids anywhere in the window, including the drawer's contents,
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseChangeActivity_ViewBinding(BaseChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // without one of these views fails when the binding is built, not on first use.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mFlCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'mFlCenter'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCustomTextView = Utils.findRequiredViewAsType(source, R.id.customTextView, "field 'mCustomTextView'", CustomTextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mCustomExchangeTipView = Utils.findRequiredViewAsType(source, R.id.customExchangeTipView, "field 'mCustomExchangeTipView'", CustomExchangeTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChangeActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity keeps no view references
    // after unbinding.
    target.mFlContent = null;
    target.mCoordinatorLayout = null;
    target.mFlCenter = null;
    target.mDrawerLayout = null;
    target.mCustomTextView = null;
    target.mLottieAnimationView = null;
    target.mCustomExchangeTipView = null;
  }
}
