/*
 * Shared base for the route planners. The constructor creates a RouteSearch and registers this
 * object as its listener. Each of the four result callbacks forwards its result and code to the
 * single RouteCallback. Subclasses set themselves as that callback and ignore result types that
 * are not theirs. travelMode also holds the route line colour, which the ride and walk planners
 * read.
 */
package app.route;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * Base class for route planners; forwards route search results to a callback
 */
public abstract class RoutePlanner implements RouteSearch.OnRouteSearchListener {
    public Activity activity;
    public AMap map;
    /**
     * -1 means no colour has been set; the ride and walk planners fit the camera only while it is
     * -1.
     */
    public int travelMode = -1;
    /**
     * Single receiver for every search type; the planners set it to themselves.
     */
    public RouteCallback callback;
    public RouteSearch routeSearch;
    /**
     * If the RouteSearch constructor throws, routeSearch stays null and every later searchRoute
     * call reports -1 to the callback.
     */
    public RoutePlanner(Activity activity, AMap aMap) {
        this.activity = activity;
        this.map = aMap;
        try {
            routeSearch = new RouteSearch(activity);
            // Registering here sends all four result callbacks below into callback.
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    public abstract void clearOverlays();
    /**
     * The shown implementations call the listener after clearing, including when there is nothing
     * to clear.
     */
    public abstract void clearOverlaysAndFinish(OnFinishListener listener);
    public abstract void searchRoute(LatLng start, LatLng end);
    public interface OnFinishListener{
        void onFinish();
    }


    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }
    public void setTravelMode(int travelMode) {
        this.travelMode = travelMode;
    }

    /** Colour of the route line: it is kept in travelMode, which the overlays draw the route with. */
    public void setLineColor(int color) {
        // Colour and travel mode share one field, so setting one replaces the other.
        setTravelMode(color);
    }
    public interface RouteCallback {
        void onRouteResult(RouteResult routeResult, int resultCode);
    }
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {
        // If no callback is set, the result is dropped.
        if (this.callback != null) {
            this.callback.onRouteResult(busRouteResult, resultCode);
        }
    }
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {
        if (this.callback != null) {
            this.callback.onRouteResult(driveRouteResult, resultCode);
        }
    }
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int resultCode) {
        if (this.callback != null) {
            this.callback.onRouteResult(rideRouteResult, resultCode);
        }
    }
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int resultCode) {
        if (this.callback != null) {
            this.callback.onRouteResult(walkRouteResult, resultCode);
        }
    }
}
