/*
 * Wraps one Baidu RoutePlanSearch whose results come back to this object. planRoute starts an
 * asynchronous walking search, and onGetWalkingRouteResult later draws the first route line as a
 * RouteOverlay; clearRoute removes that overlay. The other route kinds are not requested here, so
 * their callbacks do nothing.
 */
package com.jaldelin.dalvivo.module.map.route;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.jaldelin.dalvivo.util.overlay.RouteOverlay;

/**
 * Plans the walking route from the user to a car or a parking lot on the Baidu map and draws it.
 * Only the last route stays on the map: a new result removes the one drawn before.
 */
public class RoutePlanner implements OnGetRoutePlanResultListener {

    protected final Context context;
    protected final BaiduMap baiduMap;
    /**
     * One search instance per planner; every walking result arrives through the listener set in
     * the constructor.
     */
    private final RoutePlanSearch routePlanSearch;
    private RouteOverlay routeOverlay;

    public RoutePlanner(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
        this.routePlanSearch = RoutePlanSearch.newInstance();
        // Registering this object means results are delivered to the on-get methods below.
        this.routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * 步行路线规划
     */
    public void planRoute(LatLng start, LatLng end) {
        // With a missing endpoint no search starts, and any route already drawn stays on the map.
        if (start == null || end == null) {
            return;
        }
        // Only starts the search; the route is drawn when the result callback runs.
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(PlanNode.withLocation(start))
                .to(PlanNode.withLocation(end)));
    }

    /**
     * Safe to call repeatedly: once the overlay is null, further calls do nothing.
     */
    public void clearRoute() {
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Clearing before the checks means a failed or empty result also takes the previous route
        // off the map.
        clearRoute();
        if (baiduMap == null || result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            return;
        }
        routeOverlay = new RouteOverlay(baiduMap);
        // When the search returns several route lines, only the first is drawn.
        routeOverlay.setData(result.getRouteLines().get(0));
        routeOverlay.addToMap();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
