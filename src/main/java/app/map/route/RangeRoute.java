package app.map.route;

import com.amap.api.maps.model.LatLng;

/**
 * The drive route that a screen's range check asks for between two points. It is asked for once
 * for a pair, so the check, run again once the route has answered, gets that answer at once.
 */
public class RangeRoute {

    public RouteCalculator route;
    public LatLng start;
    public LatLng end;

    /** The route between the two points: the one already asked for when they are the same. */
    public RouteCalculator ask(LatLng start, LatLng end) {
        if (route == null || !start.equals(this.start) || !end.equals(this.end)) {
            this.start = start;
            this.end = end;
            route = new RouteCalculator().calculate(start, end);
        }
        return route;
    }

    /**
     * While the route has not answered, hands it the check to run again once it has and returns
     * true, so the caller stops there.
     */
    public boolean waitFor(Runnable check) {
        if (route == null || route.finished) {
            return false;
        }
        route.getDistance((distance, duration) -> check.run());
        return true;
    }
}
