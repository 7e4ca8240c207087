/*
 * Connects the vehicle filter dialog's layout to a FilterForWholeDialog through ButterKnife. The
 * constructor stores list, seek-bar and container views in the dialog's fields and sends five
 * clickable views to the dialog's shared onClick(View). Seven of the bound views are optional and
 * may be left null, while the five clickable ones are required. The listener views are kept here
 * so that unbind, which may be called only once, can detach them.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class FilterForWholeDialog_ViewBinding implements Unbinder {
  public FilterForWholeDialog target;

  public View displacementLayoutView;

  public View mileLayoutView;

  public View cancelView;

  public View confirmView;

  public View filterRootView;

  /**
   * Binds against the dialog window's decor view, so every id is searched across the whole window.
   * Call it after the dialog's content is set, or the optional fields stay null and the first
   * required lookup throws.
   */
  @UiThread
  public FilterForWholeDialog_ViewBinding(FilterForWholeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes source explicitly so the same bindings can be made against any view that contains the
   * layout.
   */
  @UiThread
  public FilterForWholeDialog_ViewBinding(final FilterForWholeDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups put null in the field when the id is missing, so the dialog must check
    // these before use.
    target.mRvSeat = Utils.findOptionalViewAsType(source, R.id.rv_seat, "field 'mRvSeat'", RecyclerView.class);
    target.mRvPowerType = Utils.findOptionalViewAsType(source, R.id.rv_power_type, "field 'mRvPowerType'", RecyclerView.class);
    target.mRvCarTypeByLetter = Utils.findOptionalViewAsType(source, R.id.rv_car_type_by_letter, "field 'mRvCarTypeByLetter'", RecyclerView.class);
    target.mMileSlideSeekBar = Utils.findOptionalViewAsType(source, R.id.mile_slide_seek_bar, "field 'mMileSlideSeekBar'", MileSlideSeekBar.class);
    target.mTvMileFilter = Utils.findOptionalViewAsType(source, R.id.tv_mile_filter, "field 'mTvMileFilter'", TypefaceTextView.class);
    target.mTvConfirm = Utils.findOptionalViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    target.mRvCarType = Utils.findOptionalViewAsType(source, R.id.rv_car_type, "field 'mRvCarType'", RecyclerView.class);
    target.mRvDisplacement = Utils.findOptionalViewAsType(source, R.id.rv_displacement, "field 'mRvDisplacement'", RecyclerView.class);
    target.mLinDisplacement = Utils.findOptionalViewAsType(source, R.id.lin_displacement, "field 'mLinDisplacement'", LinearLayout.class);
    // The displacement and mile overlays are both stored on the dialog and clickable; if either id
    // is missing, binding throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.v_displacement_layout, "field 'mVDisplacementLayout' and method 'onClick'");
    target.mVDisplacementLayout = view;
    displacementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinMile = Utils.findOptionalViewAsType(source, R.id.lin_mile, "field 'mLinMile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_mile_layout, "field 'mVMileLayout' and method 'onClick'");
    target.mVMileLayout = view;
    mileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel, confirm and root views are bound only for clicks, so their references live
    // solely in this class.
    view = Utils.findRequiredView(source, R.id.cancel_ll, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_ll, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tapping the root layout also reaches onClick, which gets the tapped view and can compare its
    // id to tell it from cancel or confirm.
    view = Utils.findRequiredView(source, R.id.rl_filter_root, "method 'onClick'");
    filterRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterForWholeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSeat = null;
    target.mRvPowerType = null;
    target.mRvCarTypeByLetter = null;
    target.mMileSlideSeekBar = null;
    target.mTvMileFilter = null;
    target.mTvConfirm = null;
    target.mRvCarType = null;
    target.mRvDisplacement = null;
    target.mLinDisplacement = null;
    target.mVDisplacementLayout = null;
    target.mLinMile = null;
    target.mVMileLayout = null;

    // Removing these listeners drops their captured reference to the dialog; the views are
    // non-null because each came from findRequiredView.
    displacementLayoutView.setOnClickListener(null);
    displacementLayoutView = null;
    mileLayoutView.setOnClickListener(null);
    mileLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    filterRootView.setOnClickListener(null);
    filterRootView = null;
  }
}
