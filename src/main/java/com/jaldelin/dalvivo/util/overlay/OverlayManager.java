package com.jaldelin.dalvivo.util.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays on a Baidu map that is added, removed and zoomed to as one: a subclass says
 * which overlays (getOverlayOptions), this class puts them on the map and takes them off again.
 */
public abstract class OverlayManager {

    public final BaiduMap baiduMap;
    public final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The overlays of this group. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** Puts the group on the map, replacing what this manager had put there before. */
    public final void addToMap() {
        if (baiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            overlays.addAll(baiduMap.addOverlays(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves the camera so that every point of the group is in view. */
    public final void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                if (option instanceof MarkerOptions && ((MarkerOptions) option).getPosition() != null) {
                    points.add(((MarkerOptions) option).getPosition());
                }
            }
        }
        if (points.isEmpty()) {
            points.addAll(routePoints);
        }
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** The points of the route line last built by routeOptions. */
    private final List<LatLng> routePoints = new ArrayList<>();

    /**
     * The overlays of a route: the line through the way points of all its steps, with the start and
     * terminal markers when the subclass gives them (a null marker is left out).
     */
    public final List<OverlayOptions> routeOptions(RouteLine<? extends RouteStep> line,
                                                   BitmapDescriptor startMarker, BitmapDescriptor terminalMarker) {
        List<OverlayOptions> options = new ArrayList<>();
        routePoints.clear();
        if (line == null) {
            return options;
        }
        if (line.getAllStep() != null) {
            for (RouteStep step : line.getAllStep()) {
                if (step.getWayPoints() != null) {
                    routePoints.addAll(step.getWayPoints());
                }
            }
        }
        if (routePoints.size() >= 2) {
            options.add(new PolylineOptions().points(routePoints).width(10).color(Color.argb(178, 0, 78, 255)));
        }
        if (line.getStarting() != null && line.getStarting().getLocation() != null && startMarker != null) {
            options.add(new MarkerOptions().position(line.getStarting().getLocation()).icon(startMarker).zIndex(10));
        }
        if (line.getTerminal() != null && line.getTerminal().getLocation() != null && terminalMarker != null) {
            options.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(terminalMarker).zIndex(10));
        }
        return options;
    }
}
