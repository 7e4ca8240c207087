/*
 * Reports per-city checked and selection changes, each keyed by city code.
 */
package app.common;

public interface StateChangeListener {

    void onCheckedChanged(String cityCode, boolean state);

    void onSelectionChanged(String cityCode, boolean state);
}
