/*
 * Butter Knife binding for RecommendSuccessRewardDialog. It finds and casts seven views into the
 * dialog's fields and routes taps on tv_toLook through a debouncing listener to onViewClicked.
 * unbind nulls the fields and detaches that listener, and it may run only once.
 */
package com.jaldelin.dalvivo.module.recommenbuild.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RecommendSuccessRewardDialog_ViewBinding implements Unbinder {
  public RecommendSuccessRewardDialog target;

  public View lookView;

  @UiThread
  public RecommendSuccessRewardDialog_ViewBinding(RecommendSuccessRewardDialog target) {
    // Without an explicit source view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSuccessRewardDialog_ViewBinding(final RecommendSuccessRewardDialog target,
      View source) {
    this.target = target;

    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'rlMedal'", RelativeLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tvCouponName'", TypefaceTextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_couponDate, "field 'tvCouponDate'", TextView.class);
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    // The view is looked up once as a plain View so that the same reference is cast into tvToLook
    // and also kept in lookView for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.tv_toLook, "field 'tvToLook' and method 'onViewClicked'");
    target.tvToLook = Utils.castView(view, R.id.tv_toLook, "field 'tvToLook'", TypefaceTextView.class);
    lookView = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvMedalText = Utils.findRequiredViewAsType(source, R.id.tv_medalText, "field 'tvMedalText'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSuccessRewardDialog target = this.target;
    // Clearing target first makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedal = null;
    target.rlMedal = null;
    target.tvCouponName = null;
    target.tvCouponDate = null;
    target.rlCoupons = null;
    target.tvToLook = null;
    target.tvMedalText = null;

    // Removing the click listener drops the anonymous listener's hold on the dialog through
    // target.
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
