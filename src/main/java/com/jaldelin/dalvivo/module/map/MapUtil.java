package com.jaldelin.dalvivo.module.map;

import com.amap.api.maps.model.Marker;

/**
 * Small marker steps shared by the home map's helpers.
 */
public class MapUtil {

    /**
     * Drops a selected marker from the map (its info window with it); the parking or business
     * underneath keeps its ordinary marker.
     */
    public static void resetMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        marker.hideInfoWindow();
        marker.remove();
    }
}
