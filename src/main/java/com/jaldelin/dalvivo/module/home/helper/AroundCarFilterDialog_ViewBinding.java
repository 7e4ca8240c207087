/*
 * Wires AroundCarFilterDialog's view fields and its single onClick handler to views under a root.
 * The constructor assigns each required view into the target and gives five ids a debounced
 * listener that forwards to target.onClick. Two of those ids, the default and alphabetical sort
 * views, are also stored as typed fields. unbind may run only once: it nulls every target field,
 * then detaches all five listeners.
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

public class AroundCarFilterDialog_ViewBinding implements Unbinder {
  public AroundCarFilterDialog target;

  public View defaultSortView;

  public View abcSortView;

  public View cancelView;

  public View confirmView;

  public View rootView;

  @UiThread
  public AroundCarFilterDialog_ViewBinding(AroundCarFilterDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's window and content
    // must already exist when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundCarFilterDialog_ViewBinding(final AroundCarFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is missing from the root or the view has the wrong
    // class, so every listed id must exist in the dialog's layout.
    target.mRvCarTypeLevel = Utils.findRequiredViewAsType(source, R.id.rv_car_type_level, "field 'mRvCarTypeLevel'", RecyclerView.class);
    target.mRvRecommendCarType = Utils.findRequiredViewAsType(source, R.id.rv_recommend_car_type, "field 'mRvRecommendCarType'", RecyclerView.class);
    target.mRvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'mRvSeat'", RecyclerView.class);
    target.mRvPowerType = Utils.findRequiredViewAsType(source, R.id.rv_power_type, "field 'mRvPowerType'", RecyclerView.class);
    target.mRvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRvCarType'", RecyclerView.class);
    target.mMileSlideSeekBar = Utils.findRequiredViewAsType(source, R.id.mile_slide_seek_bar, "field 'mMileSlideSeekBar'", MileSlideSeekBar.class);
    target.mTvMileFilter = Utils.findRequiredViewAsType(source, R.id.tv_mile_filter, "field 'mTvMileFilter'", TypefaceTextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    target.tv_recommend_car_type = Utils.findRequiredViewAsType(source, R.id.tv_recommend_car_type, "field 'tv_recommend_car_type'", TypefaceTextView.class);
    // This view is fetched as a plain View with no type check, unlike the typed lookups around it.
    target.lin_car_type_level = Utils.findRequiredView(source, R.id.lin_car_type_level, "field 'lin_car_type_level'");
    // The sort view is looked up once and used twice: castView checks the type for the field, and
    // the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'mTvDefaultSort' and method 'onClick'");
    target.mTvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'mTvDefaultSort'", TypefaceTextView.class);
    defaultSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abc_sort, "field 'mTvAbcSort' and method 'onClick'");
    target.mTvAbcSort = Utils.castView(view, R.id.tv_abc_sort, "field 'mTvAbcSort'", TypefaceTextView.class);
    abcSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mRvCarTypeByLetter = Utils.findRequiredViewAsType(source, R.id.rv_car_type_by_letter, "field 'mRvCarTypeByLetter'", RecyclerView.class);
    // The cancel, confirm and root views get listeners only, with no field, and all three call the
    // same onClick as the sort views.
    view = Utils.findRequiredView(source, R.id.cancel_ll, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_ll, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundCarFilterDialog target = this.target;
    // Nulling target first makes any second unbind throw, which keeps the fields below from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The list clears exactly the fields that the constructor assigned, so adding a bound field
    // means adding its null assignment here.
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

    // Removing the listeners drops the references to the dialog that the anonymous listeners
    // captured, and each stored view is then released.
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    abcSortView.setOnClickListener(null);
    abcSortView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
