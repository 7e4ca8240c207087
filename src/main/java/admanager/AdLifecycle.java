package admanager;

/**
 * The host screen's lifecycle events an ad controller follows.
 */
public interface AdLifecycle {

    void onStart();

    void onStop();

    void onDestroy();
}
