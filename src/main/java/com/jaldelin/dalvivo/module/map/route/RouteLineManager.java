package com.jaldelin.dalvivo.module.map.route;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.RouteResult;
import com.jaldelin.dalvivo.module.map.callback.OnRouteSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the driving route between the points set on it (RouteHelper does the search and the
 * drawing) and hands the route's points to the caller once the search has succeeded.
 */
public class RouteLineManager extends BaseRouteManager {

    /** AMap's result code of a successful search. */
    private static final int SEARCH_OK = 1000;

    private final RouteHelper routeHelper;
    private OnRouteSearchListener searchListener;

    /**
     * @param mode display mode of the route, as RouteHelper takes it (2, 3 and 4 fit the camera to
     *             the route)
     */
    public RouteLineManager(Activity activity, AMap map, int mode) {
        super(activity, map);
        routeHelper = new RouteHelper(activity, map, mode) {
            @Override
            public void onRouteResult(RouteResult routeResult, int code) {
                super.onRouteResult(routeResult, code);
                if (searchListener != null && code == SEARCH_OK && points != null && !points.isEmpty()) {
                    List<LatLng> routePoints = new ArrayList<>(points);
                    searchListener.onRouteSearched(routePoints);
                }
            }
        };
    }

    /**
     * Searches and draws the route between the points set with setRoutePoints, replacing the one
     * drawn before; the listener (may be null) gets the route's points.
     */
    public void searchRoute(OnRouteSearchListener listener) {
        this.searchListener = listener;
        if (startPoint == null || endPoint == null) {
            return;
        }
        routeHelper.drawRoute(startPoint, endPoint);
    }

    @Override
    public void clearRoute(final OnClearListener listener) {
        routeHelper.clearOverlaysAndFinish(() -> {
            if (listener != null) {
                listener.onCleared();
            }
        });
    }
}
