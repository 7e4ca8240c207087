// Stand-in for the AMap search SDK's com.amap.api.services.route.RideRouteResult (plain replacement written from the app's callers).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult extends RouteResult {
    private List<RidePath> paths = new ArrayList<>();
    private RouteSearch.RideRouteQuery query;

    public List<RidePath> getPaths() {
        return paths;
    }

    public void setPaths(List<RidePath> paths) {
        this.paths = paths;
    }

    public RouteSearch.RideRouteQuery getRideQuery() {
        return query;
    }

    public void setRideQuery(RouteSearch.RideRouteQuery query) {
        this.query = query;
    }
}
