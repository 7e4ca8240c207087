/*
 * Callback that delivers a single boolean result to its caller.
 */
package app.listener;

public interface BoolCallback {

    void callBack(boolean value);
}
