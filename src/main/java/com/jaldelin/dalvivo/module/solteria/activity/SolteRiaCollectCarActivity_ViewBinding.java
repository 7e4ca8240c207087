/*
 * Connects SolteRiaCollectCarActivity's view fields to views found in its layout and sends clicks
 * on the back row and the collect-car button to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. Both fill every listed field of target in a single pass and stop with an exception at the
 * first missing or mistyped view. unbind may run only once; it clears target's fields and the two
 * click listeners so the activity's views can be released.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaCollectCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  public SolteRiaCollectCarActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity reaches the same view through
   * rlBack.
   */
  public View rlBackView;

  public View collectCarBtnView;

  @UiThread
  public SolteRiaCollectCarActivity_ViewBinding(SolteRiaCollectCarActivity target) {
    // The decor view holds the layout only after setContentView, so calling this earlier makes the
    // first findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaCollectCarActivity_ViewBinding(final SolteRiaCollectCarActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when rl_back is
    // absent under source, so a wrong layout fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both click targets call this one method, so it must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_carTypeName, "field 'tvCarTypeName'", TypefaceTextView.class);
    target.tvCarTypeEnergyMileage = Utils.findRequiredViewAsType(source, R.id.tv_carTypeEnergyMileage, "field 'tvCarTypeEnergyMileage'", TypefaceTextView.class);
    target.tvCarNumberAndPart = Utils.findRequiredViewAsType(source, R.id.tv_carNumberAndPart, "field 'tvCarNumberAndPart'", TypefaceTextView.class);
    target.tv_carUpLoadPictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_carUpLoadPictureTitle, "field 'tv_carUpLoadPictureTitle'", TypefaceTextView.class);
    target.tv_startTimeTile = Utils.findRequiredViewAsType(source, R.id.tv_startTimeTile, "field 'tv_startTimeTile'", TypefaceTextView.class);
    target.tv_endTimeTile = Utils.findRequiredViewAsType(source, R.id.tv_endTimeTile, "field 'tv_endTimeTile'", TypefaceTextView.class);
    target.tvMaintainStartTime = Utils.findRequiredViewAsType(source, R.id.tv_maintainStartTime, "field 'tvMaintainStartTime'", TypefaceTextView.class);
    target.tvMaintainEndTime = Utils.findRequiredViewAsType(source, R.id.tv_maintainEndTime, "field 'tvMaintainEndTime'", TypefaceTextView.class);
    target.rcCollectCarPictureList = Utils.findRequiredViewAsType(source, R.id.rc_collectCarPictureList, "field 'rcCollectCarPictureList'", RecyclerView.class);
    // Same pattern as rl_back: the raw View is kept here for listener removal, and the cast copy
    // goes to the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_collectCarBtn, "field 'tvCollectCarBtn' and method 'onViewClicked'");
    target.tvCollectCarBtn = Utils.castView(view, R.id.tv_collectCarBtn, "field 'tvCollectCarBtn'", TypefaceTextView.class);
    collectCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
    target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
    target.rl_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'rl_operator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCollectCarActivity target = this.target;
    // A second unbind fails with a clear message instead of a NullPointerException on the
    // already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.imgCar = null;
    target.tvCarTypeName = null;
    target.tvCarTypeEnergyMileage = null;
    target.tvCarNumberAndPart = null;
    target.tv_carUpLoadPictureTitle = null;
    target.tv_startTimeTile = null;
    target.tv_endTimeTile = null;
    target.tvMaintainStartTime = null;
    target.tvMaintainEndTime = null;
    target.rcCollectCarPictureList = null;
    target.tvCollectCarBtn = null;
    target.tv_operator = null;
    target.iv_operator = null;
    target.rl_operator = null;

    // Removing each listener drops the anonymous class's captured reference to target, which would
    // otherwise keep the activity reachable from its views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    collectCarBtnView.setOnClickListener(null);
    collectCarBtnView = null;
  }
}
