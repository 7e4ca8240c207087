/*
 * Looks up the image and two text views of a POIAddressSearchAdapter.ViewHolder row by id and
 * stores them on the holder. unbind clears them and the target so the views are no longer held.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class POIAddressSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public POIAddressSearchAdapter.ViewHolder target;

  @UiThread
  public POIAddressSearchAdapter$ViewHolder_ViewBinding(POIAddressSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not of
    // the requested class.
    target.searchParkingNavGrey = Utils.findRequiredViewAsType(source, R.id.search_parking_nav_grey, "field 'searchParkingNavGrey'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txtPlace'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POIAddressSearchAdapter.ViewHolder target = this.target;
    // unbind is one-shot: the target is cleared first, so any later call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchParkingNavGrey = null;
    target.txtPlace = null;
    target.txtArea = null;
  }
}
