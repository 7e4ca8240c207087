// Stand-in for the AMap search SDK's com.amap.api.services.route.WalkRouteResult (plain replacement written from the app's callers).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private List<WalkPath> paths = new ArrayList<>();
    private RouteSearch.WalkRouteQuery query;

    public List<WalkPath> getPaths() {
        return paths;
    }

    public void setPaths(List<WalkPath> paths) {
        this.paths = paths;
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() {
        return query;
    }

    public void setWalkQuery(RouteSearch.WalkRouteQuery query) {
        this.query = query;
    }
}
