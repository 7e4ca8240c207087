/*
 * Receives route progress as a distance and a duration.
 */
package app.map.route;

public interface RouteCallback {
    void onProgress(float distance, int duration);
}
