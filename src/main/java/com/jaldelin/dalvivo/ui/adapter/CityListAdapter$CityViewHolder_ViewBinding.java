/*
 * Attaches a CityListAdapter.CityViewHolder to its row: the constructor finds the name TextView
 * and the content LinearLayout by id in the source view and stores them on the holder, and unbind
 * sets both back to null.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CityListAdapter$CityViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter.CityViewHolder target;

  @UiThread
  public CityListAdapter$CityViewHolder_ViewBinding(CityListAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing, or is of another type, throws an IllegalStateException here rather
    // than failing later during binding.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.CityViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once and any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.content = null;
  }
}
