/*
 * Connects CheckCarImgActivity to its layout in the Butter Knife style. The constructor looks up
 * each required view, stores it in the activity's public fields, and gives the back and confirm
 * views debouncing listeners that call onViewClicked. unbind reverses every step and can run only
 * once.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CheckCarImgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  public CheckCarImgActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  public View rlBackView;
  public View sureView;

  @UiThread
  public CheckCarImgActivity_ViewBinding(CheckCarImgActivity target) {
    // Uses the window's decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCarImgActivity_ViewBinding(final CheckCarImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounces clicks before they reach onViewClicked, which applies its own ThrottleGuard check
    // as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.qrckRecyclerviewZhengti = Utils.findRequiredViewAsType(source, R.id.qrck_recyclerview_zhengti, "field 'qrckRecyclerviewZhengti'", NoScrollRecyclerview.class);
    target.qrckRecyclerviewJubu = Utils.findRequiredViewAsType(source, R.id.qrck_recyclerview_jubu, "field 'qrckRecyclerviewJubu'", NoScrollRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.qrck_tv_sure, "field 'qrckTvSure' and method 'onViewClicked'");
    target.qrckTvSure = Utils.castView(view, R.id.qrck_tv_sure, "field 'qrckTvSure'", TypefaceTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCarImgActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.qrckRecyclerviewZhengti = null;
    target.qrckRecyclerviewJubu = null;
    target.qrckTvSure = null;
    target.mDialogLayer = null;

    // Removing the listeners drops their references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
