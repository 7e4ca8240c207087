package app.map.route;

import com.amap.api.maps.model.LatLng;

/**
 * Reports a drawn drive route: its length in metres, its time in seconds, and its first and last
 * route points.
 */
public interface DriveSummaryListener {
    void onSummary(float distance, float duration, LatLng start, LatLng end);
}
