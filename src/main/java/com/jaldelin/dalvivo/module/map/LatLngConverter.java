/*
 * Static helpers that copy a point's latitude and longitude between the map's LatLng and the
 * search service's LatLonPoint, one at a time or for a whole list.
 */
package com.jaldelin.dalvivo.module.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the map's {@link LatLng} and the search service's {@link LatLonPoint}.
 */
public class LatLngConverter {

    /**
     * A null argument throws NullPointerException, because its fields are read directly.
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<LatLng> toLatLngList(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        // A null list gives an empty list, so callers can iterate the result without a check.
        if (points == null) {
            return latLngs;
        }
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        return latLngs;
    }
}
