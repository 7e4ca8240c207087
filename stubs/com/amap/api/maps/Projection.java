// Stand-in for the AMap 3D map SDK's com.amap.api.maps.Projection (plain replacement written from the app's callers):
// a flat Web-Mercator projection of the camera onto the map view's screen (256-pixel tiles, no tilt or bearing).
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float anchorX;
    private final float anchorY;

    Projection(CameraPosition camera, int width, int height, float anchorX, float anchorY) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    static LatLng fromWorld(double x, double y, double size) {
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(camera.zoom);
        double cx = worldX(camera.target.longitude, size);
        double cy = worldY(camera.target.latitude, size);
        double x = worldX(latLng.longitude, size) - cx + anchorX;
        double y = worldY(latLng.latitude, size) - cy + anchorY;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double cx = worldX(camera.target.longitude, size);
        double cy = worldY(camera.target.latitude, size);
        return fromWorld(cx + point.x - anchorX, cy + point.y - anchorY, size);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
