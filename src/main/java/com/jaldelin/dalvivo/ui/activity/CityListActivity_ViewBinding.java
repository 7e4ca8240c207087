/*
 * Wires CityListActivity's fields to its layout: the top line, the located city name, the city
 * list with its index bar and hint, the search result list and the search box. Four views send
 * their clicks to the activity's single onClick through debouncing listeners: the located city
 * name, back, delete and the current-right view. Each clickable view is kept in its own field so
 * unbind can remove its listener; unbind also nulls every bound field and throws if called twice.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.IndexBar.widget.IndexBar;

public class CityListActivity_ViewBinding implements Unbinder {
  public CityListActivity target;

  public View locationCityNameView;

  public View backView;

  public View deleteView;

  public View currentRightView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
    // The located city name is both a bound field and a click source, so it is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.location_city_name, "field 'locationCityName' and method 'onClick'");
    target.locationCityName = Utils.castView(view, R.id.location_city_name, "field 'locationCityName'", TextView.class);
    locationCityNameView = view;
    // All four click sources share target.onClick, which receives the clicked view and so can tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
    target.mRvCityList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRvCityList'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.citySearchList = Utils.findRequiredViewAsType(source, R.id.city_search_list, "field 'citySearchList'", RecyclerView.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchCity'", EditText.class);
    // Back, delete and current-right have no field on the activity. They are held here only so
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_current_right, "method 'onClick'");
    currentRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onClick(view2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // target is nulled on the first call, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.locationCityName = null;
    target.mRvCityList = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.citySearchList = null;
    target.searchCity = null;

    // Removing the listeners stops these views from holding references back to the activity.
    locationCityNameView.setOnClickListener(null);
    locationCityNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    currentRightView.setOnClickListener(null);
    currentRightView = null;
  }
}
