/*
 * Single-method callback that receives a duration as a long value.
 */
package app.map.listener;

public interface DurationListener {

    void onDuration(long duration);
}
