package com.jaldelin.dalvivo.module.map.route;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import app.route.DriveRoutePlanner;

/**
 * Draws the route between two points on a using-car or exchange map (a driving route, shown in
 * the given display mode) and takes it off again.
 */
public class RouteHelper extends DriveRoutePlanner {

    public RouteHelper(Activity activity, AMap aMap, int mode) {
        super(activity, aMap, mode);
    }

    public void drawRoute(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return;
        }
        clearOverlays();
        searchRoute(start, end);
    }

    public void clearRoute() {
        clearOverlays();
    }

    public void clear() {
        clearOverlays();
    }
}
