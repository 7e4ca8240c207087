// Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMapUtils (plain replacement written from the app's callers):
// distances are computed on a sphere (haversine), in metres.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils {
    static final double EARTH_RADIUS = 6378137.0;

    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return 0f;
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    /** Area of the polygon the points make, in square metres (spherical excess formula). */
    public static float calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0f;
        double sum = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return (float) Math.abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2.0);
    }

    /** Area of the box between two corners, in square metres. */
    public static float calculateArea(LatLng leftTop, LatLng rightBottom) {
        if (leftTop == null || rightBottom == null) return 0f;
        float w = calculateLineDistance(new LatLng(leftTop.latitude, leftTop.longitude),
                new LatLng(leftTop.latitude, rightBottom.longitude));
        float h = calculateLineDistance(new LatLng(leftTop.latitude, leftTop.longitude),
                new LatLng(rightBottom.latitude, leftTop.longitude));
        return w * h;
    }
}
