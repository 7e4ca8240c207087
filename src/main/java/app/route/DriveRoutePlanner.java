/*
 * Builds a driving route between two points and draws it on the map. searchRoute starts an
 * asynchronous query. The base class passes the result to onRouteResult, because the constructor
 * registers this object as its own callback. onRouteResult takes the first path, rebuilds the
 * points list from the route's steps, reports totals to any listeners that are set, adds a new
 * overlay to the map and may fit the camera. Each drawn overlay is kept in overlays until
 * clearOverlays removes its polylines.
 */
package app.route;

import android.app.Activity;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.jaldelin.dalvivo.util.ToastCompat;

import app.map.listener.DurationListener;
import app.map.listener.PolylineListener;
import app.map.route.DistanceCallback;
import app.map.route.DriveRouteOverlay;
import app.map.route.DriveSummaryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans a driving route and draws it on the map
 */
public class DriveRoutePlanner extends RoutePlanner implements RoutePlanner.RouteCallback{

    /**
     * Display mode; only the values 2, 3 and 4 make onRouteResult fit the camera to the route.
     */
    public int mode;
    public final int routeType = 2;
    /**
     * Every drawn route is appended here and this class never removes entries, so clearing acts on
     * all routes drawn so far.
     */
    public List<DriveRouteOverlay> overlays = new ArrayList<>();
    public DriveSummaryListener summaryListener;
    public DistanceCallback infoListener;
    public DurationListener durationListener;
    public PolylineListener lineStyle;
    /**
     * Rebuilt on each accepted result: the start position, then every polyline point of every step
     * in order, then the target.
     */
    public List<LatLng> points = new ArrayList<>();
    /**
     * Passed only to the overlay; the search query does not read it.
     */
    public int strategy;
    /**
     * Latest accepted result, or null after a null result.
     */
    public DriveRouteResult routeResult;

    /**
     * @param mode route display mode
     */
    public DriveRoutePlanner(Activity activity, AMap aMap, int mode) {
        super(activity,aMap);
        this.mode = mode;
        // Registering itself as the callback makes the base class's search listener deliver
        // results to onRouteResult below.
        this.setCallback(this);
    }

    @Override
    public void onRouteResult(RouteResult routeResult, int resultCode) {
        // A result of another type, such as a walk result, is dropped without touching points or
        // overlays; null passes on so the failure branches can show a toast.
        if (routeResult != null && !(routeResult instanceof DriveRouteResult)) {
            return;
        }

        // Cleared on every accepted result, failures included, so points never mixes two routes.
        if(this.points != null) {
            this.points.clear();
        } else {
            this.points = new ArrayList<>();
        }

        this.routeResult = (DriveRouteResult) routeResult;
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (this.routeResult != null && this.routeResult.getPaths() != null) {
                // With an empty path list nothing is drawn, no listener is called and no toast is
                // shown.
                if (this.routeResult.getPaths().size() > 0) {
                    DrivePath drivePath = this.routeResult.getPaths().get(0);
                    if(durationListener!=null && drivePath!=null) {
                        // This is the path's own duration, reported before the step sums below are
                        // computed.
                        durationListener.onDuration(drivePath.getDuration());
                    }
                    points.add(toLatLng(this.routeResult.getStartPos()));
                    DriveRouteOverlay driveRouteOverlay = new DriveRouteOverlay(map, drivePath, this.routeResult.getStartPos(), this.routeResult.getTargetPos(), null);
                    float distance = 0.0F;
                    float duration = 0.0F;

                    // Distance and duration are float sums over the steps: steps of 120 and 80
                    // metres taking 30 and 20 give 200 and 50. With no steps both stay 0.
                    if(drivePath !=null && drivePath.getSteps()!=null && drivePath.getSteps().size()>0 ) {
                        for (DriveStep step : drivePath.getSteps()) {
                            distance += step.getDistance();
                            duration += step.getDuration();
                            if(step.getPolyline()!=null && step.getPolyline().size()>0){
                                for (LatLonPoint p : step.getPolyline()) {
                                    points.add(toLatLng(p));
                                }
                            }
                        }
                    }

                    if(infoListener != null) {
                        infoListener.onDistance(distance,duration);
                    }
                    // index 0 holds the start position, so the first route point is at index 1
                    if(summaryListener != null) {
                        // The end passed here is the last polyline point, since the target is only
                        // added after this. When no step gave a polyline point the list holds only
                        // the start, so the start and the target stand for the route's ends.
                        if (points.size() > 1) {
                            summaryListener.onSummary(distance, duration, points.get(1),points.get(points.size()-1));
                        } else {
                            summaryListener.onSummary(distance, duration, points.get(0), toLatLng(this.routeResult.getTargetPos()));
                        }
                    }
                    points.add(toLatLng(this.routeResult.getTargetPos()));
                    // The overlay is told the strategy is the default when the field is still 0.
                    driveRouteOverlay.setStrategy(getStrategy());
                    driveRouteOverlay.setDefaultStrategy(getStrategy()==0);

                    driveRouteOverlay.clearPolylines();
                    driveRouteOverlay.addToMap();
                    // fit the camera to the route in these display modes
                    if(mode == 2 || mode == 4 || mode == 3) {
                        driveRouteOverlay.moveCameraToRoute(mode,lineStyle,points);
                    }
                    // Kept so that clearOverlays can later remove its polylines.
                    this.overlays.add(driveRouteOverlay);
                } else if (this.routeResult != null && this.routeResult.getPaths() == null) {
                    ToastCompat.makeText(this.activity, "规划无结果", Toast.LENGTH_SHORT);
                }

            } else {
                // Reached with a success code when the result or its path list is null.
                ToastCompat.makeText(this.activity, "规划无结果", Toast.LENGTH_SHORT);
            }
        } else {
            // Every other code ends here, including the -1 that searchRoute passes when
            // routeSearch is null.
            ToastCompat.makeText(this.activity, "规划失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void clearOverlays() {
        // Removes the polylines but keeps the overlays in the list, so a later call goes over them
        // again.
        if (overlays != null && overlays.size() > 0) {
            for (DriveRouteOverlay driveRouteOverlay : overlays) {
                if (driveRouteOverlay != null) {
                    driveRouteOverlay.clearPolylines();
                }
            }
        }
    }

    @Override
    public void clearOverlaysAndFinish(OnFinishListener listener) {
        if (overlays != null && overlays.size() > 0) {
            for (DriveRouteOverlay driveRouteOverlay : overlays) {
                if (driveRouteOverlay != null) {
                    driveRouteOverlay.clearPolylines();
                }
            }
        }
        // The listener is called right after clearing, even when there was nothing to clear.
        if(listener!=null){
            listener.onFinish();
        }
    }

    @Override
    public void searchRoute(LatLng start, LatLng end) {
        // Without a RouteSearch, the callback (normally this object) gets a null result and -1,
        // which ends in the failure toast.
        if (routeSearch == null) {
            if (callback != null) callback.onRouteResult(null, -1);
            return;
        }
        LatLonPoint startPoint = new LatLonPoint(start.latitude, start.longitude);
        LatLonPoint endPoint = new LatLonPoint(end.latitude, end.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // The drive mode argument is fixed at 0 and the strategy field is not used here. Earlier
        // overlays are not cleared before this search.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        // The result arrives later through onDriveRouteSearched in the base class.
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    public LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(),point.getLongitude());
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }
    public void setInfoListener(DistanceCallback infoListener) {
        this.infoListener = infoListener;
    }
    public void setSummaryListener(DriveSummaryListener summaryListener) {
        this.summaryListener = summaryListener;
    }
    public void setDurationListener(DurationListener durationListener) {
        this.durationListener = durationListener;
    }
    public void setLineStyle(PolylineListener lineStyle) {
        this.lineStyle = lineStyle;
    }
}
