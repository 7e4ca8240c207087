/*
 * Callback that reports a success flag together with a typed payload.
 */
package app.listener;

public interface ResultCallback<T> {

    void onResult(boolean result, T data);
}
