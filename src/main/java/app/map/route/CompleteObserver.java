package app.map.route;

/**
 * Told once a batch of markers has been loaded or refreshed on the map.
 */
public interface CompleteObserver {
    void onComplete();
}
