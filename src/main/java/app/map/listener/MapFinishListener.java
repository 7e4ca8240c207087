/*
 * Single-method callback, called with no arguments, that signals a finish.
 */
package app.map.listener;

public interface MapFinishListener {

    void onFinish();
}
