/*
 * Wires the location-selection screen's views to fields on SelectLocationActivity, on top of the
 * map screen's own bindings. Six tappable views all route to the activity's single onClick. The
 * constructor looks up each view by id and keeps each clickable one so it can be detached later.
 * unbind clears all of it before handing over to the parent binding.
 */
package com.jaldelin.dalvivo.module.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectLocationActivity_ViewBinding extends MapActivity_ViewBinding {

  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  public SelectLocationActivity target;

  /**
   * Each View field below keeps a clickable view only so unbind can remove its listener; nothing
   * else in this class reads them.
   */
  public View backView;

  public View searchClickView;

  public View lookParkingView;

  public View selectLocationClickView;

  public View clearView;

  public View clearLocationView;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Uses the activity window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mRl1 = null;
    target.mEtSearch = null;
    target.mTvSearchClick = null;
    target.mLin1 = null;
    target.mTvLocation = null;
    target.mRvSearch = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // the final target parameter.
    backView.setOnClickListener(null);
    backView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    lookParkingView.setOnClickListener(null);
    lookParkingView = null;
    selectLocationClickView.setOnClickListener(null);
    selectLocationClickView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    clearLocationView.setOnClickListener(null);
    clearLocationView = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    // The map screen's bindings are set up first, so they already exist when these lookups run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters repeated quick taps, so a fast double tap normally reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_click, "field 'mTvSearchClick' and method 'onClick'");
    target.mTvSearchClick = Utils.castView(view, R.id.tv_search_click, "field 'mTvSearchClick'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    // This view and the next three get no field on the activity; they are looked up only to attach
    // a handler. All six handlers call the same onClick with the tapped view, so onClick can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_look_parking, "method 'onClick'");
    lookParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_location_click, "method 'onClick'");
    selectLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_location, "method 'onClick'");
    clearLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
