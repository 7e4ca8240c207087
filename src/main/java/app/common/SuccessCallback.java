/*
 * Callback with one success signal that takes no arguments.
 */
package app.common;

public interface SuccessCallback {
    void onSuccess();
}
