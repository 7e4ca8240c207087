/*
 * calculate starts an asynchronous drive search and returns the same instance, so a caller can
 * chain getDistance or getRouteInfo onto it. The result arrives in onDriveRouteSearched, which
 * stores it through finish. deliver runs both on finish and whenever a callback is set, but acts
 * only once finished is true, so it does not matter whether the result or the callback comes
 * first.
 */
package app.map.route;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.map.LatLngConverter;

import java.util.List;

/**
 * Plans a drive between two points (optionally through way points) without drawing it, and hands
 * the route's distance and time to the callback set on it. The search runs asynchronously: a
 * callback set before or after the result arrives is told once.
 */
public class RouteCalculator implements RouteSearch.OnRouteSearchListener {

    /**
     * Stays null when the RouteSearch constructor throws; calculate then finishes at once with -1.
     */
    public RouteSearch routeSearch;
    public DistanceCallback distanceCallback;
    public RouteResultCallback routeResultCallback;
    /**
     * Set by finish and never cleared, so deliver hands the stored result to any callback set
     * later.
     */
    public boolean finished;
    /** metres, -1 when no route was found */
    public float distance = -1;
    /** seconds, -1 when no route was found */
    public float duration = -1;

    public RouteCalculator() {
        try {
            routeSearch = new RouteSearch(DalviVoApp.getMyApplication());
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public RouteCalculator calculate(LatLng start, LatLng end) {
        return calculate(start, end, null);
    }

    public RouteCalculator calculate(LatLng start, LatLng end, List<LatLonPoint> wayPoints) {
        // A missing point, or no search object, gives the not-found result at once instead of
        // starting a search.
        if (routeSearch == null || start == null || end == null) {
            finish(-1, -1);
            return this;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                LatLngConverter.toLatLonPoint(start), LatLngConverter.toLatLonPoint(end));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, wayPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
        return this;
    }

    public void getDistance(DistanceCallback callback) {
        this.distanceCallback = callback;
        deliver();
    }

    public void getRouteInfo(RouteResultCallback callback) {
        this.routeResultCallback = callback;
        deliver();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int resultCode) {
        // Only result code 1000 with at least one path counts as found, and then the first path's
        // distance and duration are used.
        if (resultCode == 1000 && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath path = result.getPaths().get(0);
            finish(path.getDistance(), path.getDuration());
        } else {
            finish(-1, -1);
        }
    }

    public void finish(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
        this.finished = true;
        deliver();
    }

    public void deliver() {
        if (!finished) {
            return;
        }
        // Each callback is cleared before it is called, so it is told only once, and a new
        // callback it sets from inside is not wiped out afterwards.
        if (distanceCallback != null) {
            DistanceCallback callback = distanceCallback;
            distanceCallback = null;
            callback.onDistance(distance, duration);
        }
        if (routeResultCallback != null) {
            RouteResultCallback callback = routeResultCallback;
            routeResultCallback = null;
            // -1 marks the not-found result, so all three values become -1.
            if (distance == -1) {
                callback.onRouteResult(-1, -1, -1);
            } else {
                // Passes seconds, kilometres and rounded minutes: a route of 12500 m and 1830 s
                // gives 1830, 12.5 and 31, since 30.5 minutes rounds up.
                callback.onRouteResult(duration, distance / 1000f, Math.round(duration / 60f));
            }
        }
    }

    /**
     * Only drive searches are started here, so the other result types need no handling.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int resultCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int resultCode) {
    }
}
