/*
 * Butter Knife binding for MapActivity: it looks up the required AMap MapView under R.id.map,
 * either in the activity's decor view or in a given root, and assigns it to mMapView. unbind
 * clears both that field and the target, so a second unbind throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.map.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jaldelin.dalvivo.R;

public class MapActivity_ViewBinding implements Unbinder {
  public MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
