package app.client.core.listener;

/**
 * Told how starting location went: the permission is about to be asked, or location started, or
 * it could not start.
 */
public interface LocationStartListener {

    void onRequestPermission();

    void onSuccess();

    void onFail();
}
