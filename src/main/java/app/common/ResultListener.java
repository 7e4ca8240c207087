/*
 * Callback for a string result, followed by a separate finished signal.
 */
package app.common;

public interface ResultListener {
    void onResult(String str);

    void onFinished();
}
