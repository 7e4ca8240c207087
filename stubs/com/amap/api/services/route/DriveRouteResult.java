// Stand-in for the AMap search SDK's com.amap.api.services.route.DriveRouteResult (plain replacement written from the app's callers).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private List<DrivePath> paths = new ArrayList<>();
    private RouteSearch.DriveRouteQuery query;

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
        this.paths = paths;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return query;
    }

    public void setDriveQuery(RouteSearch.DriveRouteQuery query) {
        this.query = query;
    }
}
