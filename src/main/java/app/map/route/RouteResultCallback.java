package app.map.route;

/**
 * Reports a planned drive: its time in seconds, its length in kilometres and its time in whole
 * minutes; -1 for all three when no route was found.
 */
public interface RouteResultCallback {
    void onRouteResult(float duration, float distance, float minutes);
}
