// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.DrivingRouteResult (plain replacement written from the app's callers).
// The app never asks for driving routes; it only receives the type in OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
