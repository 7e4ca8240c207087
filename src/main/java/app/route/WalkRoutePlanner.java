/*
 * Plans a walking route and draws it on the map. searchRoute clears earlier routes and starts an
 * asynchronous query, but only when both ends are given. The base class passes the result to
 * onRouteResult, because this object is its own callback. onRouteResult draws the first path with
 * the line colour held in travelMode, and fits the camera only when no home state and no colour
 * are set. It then reports the distance and the time in whole minutes to any listeners that are
 * set.
 */
package app.route;

import android.app.Activity;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.util.ToastCompat;

import app.map.route.DistanceCallback;
import app.map.route.RouteOverlay;
import app.map.route.WalkRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class WalkRoutePlanner extends RoutePlanner implements RoutePlanner.RouteCallback{
    public final int routeType = 3;
    public List<WalkRouteOverlay> overlays = new ArrayList<>();
    public app.map.route.RouteCallback summaryListener;
    public DistanceCallback infoListener;

    public WalkRouteResult routeResult;
    public WalkRouteOverlay currentOverlay;
    /**
     * Null when built with the three-argument constructor.
     */
    public HomeMapState homeModel;
    public int mode;
    /**
     * This constructor leaves homeModel null, so the camera can still be fitted.
     */
    public WalkRoutePlanner(Activity activity, AMap aMap, int mode) {
        super(activity,aMap);
        this.mode = mode;
        this.setCallback(this);
    }

    /**
     * @param mode route display mode
     * @param homeModel home map state; when set, the camera is not moved to the route
     */
    public WalkRoutePlanner(Activity activity, AMap aMap, int mode,HomeMapState homeModel) {
        super(activity,aMap);
        this.mode = mode;
        this.setCallback(this);
        this.homeModel = homeModel;
    }
    @Override
    public void onRouteResult(RouteResult routeResult, int resultCode) {
        // Results of other types are dropped silently; null passes on so the failure branches show
        // a toast.
        if (routeResult != null && !(routeResult instanceof WalkRouteResult)) {
            return;
        }
        this.routeResult = (WalkRouteResult) routeResult;
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (this.routeResult != null && this.routeResult.getPaths() != null) {
                // An empty path list draws nothing, calls no listener and shows no toast.
                if (this.routeResult.getPaths().size() > 0) {
                    // Only the first path is drawn.
                    WalkPath walkPath = this.routeResult.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this.map,walkPath, this.routeResult.getStartPos(), this.routeResult.getTargetPos());
                    currentOverlay = walkRouteOverlay;
                    // travelMode holds the colour from setLineColor, or -1 when none was set.
                    currentOverlay.setRouteColor(travelMode);
                    currentOverlay.clearPolylines();
                    walkRouteOverlay.drawRoute(mode);
                    // A line colour set through setLineColor also stops the camera move.
                    if(homeModel == null && travelMode == -1) {
                        currentOverlay.moveCameraToRoute(mode,null,null);
                    }
                    this.overlays.add(walkRouteOverlay);

                    // Distance comes straight from the path, not from a sum of its steps.
                    float distance = walkPath.getDistance();
                    // Seconds are converted to minutes, a part of a minute counting as a whole one.
                    int duration = (int) Math.ceil(walkPath.getDuration() / 60.0);

                    // Both listeners get minutes: 150 seconds gives ceil(2.5) = 3.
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
            for (RouteOverlay walkRouteOverlay : overlays) {
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.clearPolylines();
                }
            }
        }
    }

    @Override
    public void clearOverlaysAndFinish(OnFinishListener listener) {
        if (overlays != null && overlays.size() > 0) {
            for (RouteOverlay walkRouteOverlay : overlays) {
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.clearPolylines();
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
        // With a null start or end the call does nothing: no clearing, no query and no callback.
        if(start != null && end != null) {
            // Earlier routes are cleared before the new query, so only the newest route stays
            // drawn.
            clearOverlays();

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(LatLngConverter.toLatLonPoint(start), LatLngConverter.toLatLonPoint(end));
            RouteSearch.WalkRouteQuery routeQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
            // The result comes back through onWalkRouteSearched in the base class.
            routeSearch.calculateWalkRouteAsyn(routeQuery);
        }
    }
    public void setInfoListener(DistanceCallback infoListener) {
        this.infoListener = infoListener;
    }
    public void setSummaryListener(app.map.route.RouteCallback summaryListener) {
        this.summaryListener = summaryListener;
    }
}
