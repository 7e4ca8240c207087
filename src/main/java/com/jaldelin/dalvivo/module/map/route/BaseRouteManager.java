package com.jaldelin.dalvivo.module.map.route;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/**
 * A route a map screen shows between two points: the points are set first, a subclass searches
 * and draws the route, and clearing takes it off the map again.
 */
public abstract class BaseRouteManager {

    /** Told once the route has been taken off the map. */
    public interface OnClearListener {
        void onCleared();
    }

    protected final Activity activity;
    protected final AMap map;
    protected LatLng startPoint;
    protected LatLng endPoint;

    public BaseRouteManager(Activity activity, AMap map) {
        this.activity = activity;
        this.map = map;
    }

    public void setRoutePoints(LatLng start, LatLng end) {
        this.startPoint = start;
        this.endPoint = end;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void clearRoute() {
        clearRoute(null);
    }

    /** Takes the route off the map, then tells the listener (which may be null). */
    public abstract void clearRoute(OnClearListener listener);
}
