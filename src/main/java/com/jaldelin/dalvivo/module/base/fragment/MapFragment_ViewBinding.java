/*
 * Binds the fragment's map view: the constructor finds the required R.id.map view in source as a
 * MapView and stores it in mMapView. unbind nulls that field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jaldelin.dalvivo.R;

public class MapFragment_ViewBinding implements Unbinder {
  public MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
