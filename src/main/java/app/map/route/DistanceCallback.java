package app.map.route;

/**
 * Reports the length of a planned route in metres and its time in seconds; -1 for both when no
 * route was found.
 */
public interface DistanceCallback {
    void onDistance(float distance, float duration);
}
