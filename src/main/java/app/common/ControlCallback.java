package app.common;

/**
 * Told the result of a car control command: whether it succeeded, and the error code.
 */
public interface ControlCallback {

    void onResult(boolean success, byte errorCode);
}
