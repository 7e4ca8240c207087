// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate((current, map) -> status == null ? current
                : new MapStatus(status.target == null ? current.target : status.target, status.zoom, status.rotate,
                status.overlook, null));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate((current, map) -> new MapStatus(target, current.zoom, current.rotate, current.overlook, null));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate((current, map) -> new MapStatus(target, zoom, current.rotate, current.overlook, null));
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate((current, map) -> new MapStatus(current.target, zoom, current.rotate, current.overlook, null));
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate((current, map) -> map.fitBounds(bounds, current));
    }
}
