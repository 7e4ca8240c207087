/*
 * Binds the views of a HomeFilterDialog into its fields and routes clicks on five views to the
 * dialog's onClick, using ButterKnife's lookup helpers. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument constructor searches whatever root it is given;
 * both fill the dialog's fields in one pass. The five clickable views are also kept in this object
 * so that unbind can detach their listeners later. unbind may run only once, and after it the
 * dialog's bound view fields are null.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class HomeFilterDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public HomeFilterDialog target;

  /**
   * The five view fields keep the click targets so unbind can remove their listeners without
   * looking them up again; the dialog itself gets fields for only two of them.
   */
  public View viewDefaultSort;

  public View viewAbcSort;

  public View viewCancel;

  public View viewConfirm;

  public View viewFilterRoot;

  @UiThread
  public HomeFilterDialog_ViewBinding(HomeFilterDialog target) {
    // Delegates with the dialog's window decor view as the search root, so every id below must
    // exist in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFilterDialog_ViewBinding(final HomeFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting the field text when the id is
    // absent, or, for the typed variant, when the view has another class, so a layout that drops
    // an id fails at bind time.
    target.mRvCarTypeLevel = Utils.findRequiredViewAsType(source, R.id.rv_car_type_level, "field 'mRvCarTypeLevel'", RecyclerView.class);
    target.mRvRecommendCarType = Utils.findRequiredViewAsType(source, R.id.rv_recommend_car_type, "field 'mRvRecommendCarType'", RecyclerView.class);
    target.mRvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'mRvSeat'", RecyclerView.class);
    target.mRvPowerType = Utils.findRequiredViewAsType(source, R.id.rv_power_type, "field 'mRvPowerType'", RecyclerView.class);
    target.mRvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRvCarType'", RecyclerView.class);
    target.mMileSlideSeekBar = Utils.findRequiredViewAsType(source, R.id.mile_slide_seek_bar, "field 'mMileSlideSeekBar'", MileSlideSeekBar.class);
    target.mTvMileFilter = Utils.findRequiredViewAsType(source, R.id.tv_mile_filter, "field 'mTvMileFilter'", TypefaceTextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    target.tv_recommend_car_type = Utils.findRequiredViewAsType(source, R.id.tv_recommend_car_type, "field 'tv_recommend_car_type'", TypefaceTextView.class);
    target.lin_car_type_level = Utils.findRequiredView(source, R.id.lin_car_type_level, "field 'lin_car_type_level'");
    // Views that are both fields and click targets are found once, cast for the dialog's field,
    // and kept uncast here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'mTvDefaultSort' and method 'onClick'");
    target.mTvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'mTvDefaultSort'", TypefaceTextView.class);
    viewDefaultSort = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // finished with the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abc_sort, "field 'mTvAbcSort' and method 'onClick'");
    target.mTvAbcSort = Utils.castView(view, R.id.tv_abc_sort, "field 'mTvAbcSort'", TypefaceTextView.class);
    viewAbcSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvCarTypeByLetter = Utils.findRequiredViewAsType(source, R.id.rv_car_type_by_letter, "field 'mRvCarTypeByLetter'", RecyclerView.class);
    // Cancel, confirm and root are click targets only; all five listeners forward to the same
    // onClick with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.cancel_ll, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_ll, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_root, "method 'onClick'");
    viewFilterRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFilterDialog target = this.target;
    // A second unbind throws here; target is cleared before the fields, so the binding counts as
    // cleared even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the view tree.
    target.mRvCarTypeLevel = null;
    target.mRvRecommendCarType = null;
    target.mRvSeat = null;
    target.mRvPowerType = null;
    target.mRvCarType = null;
    target.mMileSlideSeekBar = null;
    target.mTvMileFilter = null;
    target.mTvConfirm = null;
    target.tv_recommend_car_type = null;
    target.lin_car_type_level = null;
    target.mTvDefaultSort = null;
    target.mTvAbcSort = null;
    target.mRvCarTypeByLetter = null;

    // Each anonymous listener captures the dialog, so removing it also drops the view's path back
    // to the dialog.
    viewDefaultSort.setOnClickListener(null);
    viewDefaultSort = null;
    viewAbcSort.setOnClickListener(null);
    viewAbcSort = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewFilterRoot.setOnClickListener(null);
    viewFilterRoot = null;
  }
}
