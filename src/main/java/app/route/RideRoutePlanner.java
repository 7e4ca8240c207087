/*
 * Plans a riding route and draws it on the map. searchRoute clears earlier routes and starts an
 * asynchronous query. The base class passes the result to onRouteResult, because this object is
 * its own callback. onRouteResult draws the first path with the line colour held in travelMode,
 * fits the camera only when no colour was set, and reports the distance and the time in whole
 * minutes to any listeners that are set.
 */
package app.route;

import android.app.Activity;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.util.ToastCompat;

import app.map.route.DistanceCallback;
import app.map.route.RideRouteOverlay;
import app.map.route.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class RideRoutePlanner extends RoutePlanner implements RoutePlanner.RouteCallback{
    public final int routeType = 3;
    public List<RideRouteOverlay> overlays = new ArrayList<>();
    /**
     * Gets the same distance and minute values as infoListener, through onProgress.
     */
    public app.map.route.RouteCallback summaryListener;
    public DistanceCallback infoListener;
    public RideRouteResult routeResult;
    /**
     * Overlay of the most recent successful result.
     */
    public RideRouteOverlay currentOverlay;
    public int mode;
    public RideRoutePlanner(Activity activity, AMap aMap, int mode) {
        super(activity,aMap);
        this.mode = mode;
        this.setCallback(this);
    }
    @Override
    public void onRouteResult(RouteResult routeResult, int resultCode) {
        // Results of other types are dropped silently; null passes on so the failure branches show
        // a toast.
        if (routeResult != null && !(routeResult instanceof RideRouteResult)) {
            return;
        }
        this.routeResult = (RideRouteResult)  routeResult;
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (this.routeResult != null && this.routeResult.getPaths() != null) {
                // An empty path list draws nothing, calls no listener and shows no toast.
                if (this.routeResult.getPaths().size() > 0) {
                    RidePath ridePath = this.routeResult.getPaths().get(0);
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this.map,ridePath, this.routeResult.getStartPos(), this.routeResult.getTargetPos());
                    currentOverlay = rideRouteOverlay;
                    // travelMode holds the colour set by setLineColor, or -1 when none was set.
                    currentOverlay.setRouteColor(travelMode);
                    currentOverlay.clearPolylines();
                    rideRouteOverlay.drawRoute(mode);
                    // The camera is fitted only when no line colour was set.
                    if(travelMode == -1) {
                        currentOverlay.moveCameraToRoute(mode,null,null);
                    }
                    this.overlays.add(rideRouteOverlay);
                    // Distance comes straight from the path, not from summing steps as the drive
                    // planner does.
                    float distance = ridePath.getDistance();
                    // Seconds are converted to minutes, a part of a minute counting as a whole one.
                    int duration = (int) Math.ceil(ridePath.getDuration() / 60.0);

                    // Both listeners get minutes, not seconds: 61 seconds gives ceil(1.02) = 2,
                    // and 120 seconds also gives 2.
                    if(infoListener != null) {
                        infoListener.onDistance(distance,duration);
                    }
                    if(summaryListener != null) {
                        summaryListener.onProgress(distance,duration);
                    }

                } else if (this.routeResult != null && this.routeResult.getPaths() == null) {
                    ToastCompat.makeText(this.activity, "规划无结果", Toast.LENGTH_SHORT);
                }

            } else {
                ToastCompat.makeText(this.activity, "规划无结果", Toast.LENGTH_SHORT);
            }
        } else {
            // Every non-success code ends here, including -1 from searchRoute when routeSearch is
            // null.
            ToastCompat.makeText(this.activity, "规划失败", Toast.LENGTH_SHORT);
        }
    }
    @Override
    public void clearOverlays() {
        if (overlays != null && overlays.size() > 0) {
            // Polylines are removed but the overlays stay in the list.
            for (RouteOverlay rideRouteOverlay : overlays) {
                if (rideRouteOverlay != null) {
                    rideRouteOverlay.clearPolylines();
                }
            }
        }
    }

    @Override
    public void clearOverlaysAndFinish(OnFinishListener listener) {
        if (overlays != null && overlays.size() > 0) {
            for (RouteOverlay rideRouteOverlay : overlays) {
                if (rideRouteOverlay != null) {
                    rideRouteOverlay.clearPolylines();
                }
            }
        }

        // Called after clearing, even when there was nothing to clear.
        if(listener!=null){
            listener.onFinish();
        }
    }

    @Override
    public void searchRoute(LatLng start, LatLng end) {
        if (routeSearch == null) {
            // With no RouteSearch, the callback gets a null result and -1, which shows the failure
            // toast.
            if (callback != null) callback.onRouteResult(null, -1);
            return;
        }
        // Earlier routes are cleared before the query, so only the newest route stays drawn, while
        // the list still grows.
        clearOverlays();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(LatLngConverter.toLatLonPoint(start), LatLngConverter.toLatLonPoint(end));
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        // The result comes back through onRideRouteSearched in the base class.
        routeSearch.calculateRideRouteAsyn(rideRouteQuery);
    }
    public void setInfoListener(DistanceCallback infoListener) {
        this.infoListener = infoListener;
    }
    public void setSummaryListener(app.map.route.RouteCallback summaryListener) {
        this.summaryListener = summaryListener;
    }
}
