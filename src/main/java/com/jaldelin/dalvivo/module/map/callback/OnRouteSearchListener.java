package com.jaldelin.dalvivo.module.map.callback;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Given the points of a route once it has been searched.
 */
public interface OnRouteSearchListener {
    void onRouteSearched(List<LatLng> routePoints);
}
