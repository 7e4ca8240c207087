/*
 * Turns a distance in meters into an "after N meters/kilometers" label, and projects latitude and
 * longitude to Web Mercator pixel coordinates at a tile zoom level.
 */
package app.common;

import com.autonavi.amap.mapcore.IPoint;

public class MapProjection {

    /**
     * 距离格式化
     */
    public static String formatDistance(int distance) {
        String value = null;
        if (distance == 0) {
            value = "0米后";
        } else if (distance < 100) {
        	value = distance + "米后";
        } else if (100 <= distance && distance < 1000) {
        	value = distance + "米后";
        } else if (1000 <= distance && distance < 10000) {
            // Under 10 km the value is truncated to tens of meters: 1234 gives 1230 / 1000.0,
            // shown as 1.23.
            value = ((distance / 10) * 10) / 1000.0 + "公里后";
        } else if (10000 <= distance && distance < 100000) {
            // From 10 km up to 100 km it is truncated to hundreds: 12345 gives 12.3. Beyond that,
            // whole kilometers come from integer division.
            value = ((distance / 100) * 100) / 1000.0 + "公里后";
        } else {
            value = (distance / 1000) + "公里后";
        }
        return value;
    }

    /**
     * Latitude limit of the square Mercator map. Clamping to it keeps the log in the y formula
     * finite.
     */
    public static final double MIN_LATITUDE = -85.0511287798;
    public static final double MAX_LATITUDE = 85.0511287798;
    public static final double MIN_LONGITUDE = -180;
    public static final double MAX_LONGITUDE = 180;
    // 地球半径,单位米
    public static final int EARTH_RADIUS = 6378137;
    // 赤道周长
    public static final double EARTH_CIRCUMFERENCE = 40075016.68557849;
    public static final int MIN_ZOOM = 0;
    public static final int MAX_ZOOM = 20;
    public static final int TILE_SIZE = 256;

    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public static IPoint latLngToPixel(double latitude, double longitude, int zoom) {
        IPoint pixel = new IPoint();

        latitude = clamp(latitude, MIN_LATITUDE, MAX_LATITUDE);
        longitude = clamp(longitude, MIN_LONGITUDE, MAX_LONGITUDE);

        double latitudeRadian = (latitude * Math.PI) / 180;
        double longitudeRadian = (longitude * Math.PI) / 180;
        double y = Math.log((1 + Math.sin(latitudeRadian)) / (1 - Math.sin(latitudeRadian))) * (EARTH_RADIUS / 2);
        double x = longitudeRadian * EARTH_RADIUS;
        // At zoom z the world is 256·2^z pixels wide. At zoom 0 that is 256, so one pixel spans
        // about 156543 meters.
        long level = 1L << zoom;
        long size = TILE_SIZE * level;
        double resolution = EARTH_CIRCUMFERENCE / size;

        // x is shifted so the west edge is 0, then scaled, rounded with +0.5 and clamped to the
        // last pixel.
        pixel.x = (int) (clamp((x + EARTH_CIRCUMFERENCE / 2) / resolution + 0.5, 0, size - 1));
        // y is measured down from the north edge; the (long) cast truncates the meter offset
        // before dividing.
        pixel.y = (int) (clamp((long) (EARTH_CIRCUMFERENCE / 2 - y) / resolution + 0.5, 0, size - 1));

        return pixel;
    }
}
