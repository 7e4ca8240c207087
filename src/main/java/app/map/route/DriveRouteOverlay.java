/*
 * The constructor fills the map and endpoint fields that RouteOverlay declares, converting the
 * search points to map coordinates. The style is read only inside addToMap, so setDefaultStrategy
 * must be called before it to take effect.
 */
package app.map.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LatLngConverter;

import java.util.List;

import app.common.DisplayUtils;

/**
 * Draws a driving route as one polyline: the start point, every step's points, then the end
 * point. The default strategy gets the textured planning line; another strategy a plain line in
 * the default route colour.
 */
public class DriveRouteOverlay extends RouteOverlay {
    public DrivePath drivePath;
    public List<LatLonPoint> throughPoints;
    public int strategy;
    /**
     * Starts as true, so the textured line is drawn unless a caller turns it off.
     */
    public boolean defaultStrategy = true;

    public DriveRouteOverlay(AMap amap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        this.map = amap;
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
        startPoint = LatLngConverter.toLatLng(start);
        endPoint = LatLngConverter.toLatLng(end);
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setDefaultStrategy(boolean defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().zIndex(6.0f);
        if (defaultStrategy) {
            // The textured line is 8 dp wide, converted to pixels, with rounded joins between its
            // segments.
            options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_map_planning))
                    .width(DisplayUtils.dpToPxInt(8));
            options.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        } else {
            options.color(getDefaultColor()).width(getLineWidth());
        }
        // The start point goes in first and the end point last, so the line runs from the given
        // start to the given end around the steps' points.
        options.add(startPoint);
        // A null path or step list still draws a straight line from start to end, because both
        // endpoints are added outside this check.
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                options.addAll(LatLngConverter.toLatLngList(step.getPolyline()));
            }
        }
        options.add(endPoint);
        addPolyline(options);
    }
}
