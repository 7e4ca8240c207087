/*
 * Returns the distance Android computes in metres between two map coordinates, widened from float
 * to double.
 */
package app.common;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public class DistanceUtil {

    public static double computeDistance(LatLng p1, LatLng p2) {
        float[] distance = new float[1];
        Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, distance);
        return distance[0];
    }
}
