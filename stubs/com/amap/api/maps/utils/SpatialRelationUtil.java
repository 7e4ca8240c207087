// Stand-in for the AMap 3D map SDK's com.amap.api.maps.utils.SpatialRelationUtil (plain replacement written from the app's callers).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    /**
     * The point of the line nearest to {@code point}: the index of the segment's start point and the nearest point
     * on that segment (projected in a local flat frame); null for an empty line.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double cos = Math.cos(Math.toRadians(point.latitude));
        Pair<Integer, LatLng> best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * cos, ay = a.latitude;
            double bx = b.longitude * cos, by = b.latitude;
            double px = point.longitude * cos, py = point.latitude;
            double dx = bx - ax, dy = by - ay;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng nearest = new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                    a.longitude + (b.longitude - a.longitude) * t);
            float d = AMapUtils.calculateLineDistance(nearest, point);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Pair<>(i, nearest);
            }
        }
        return best;
    }
}
