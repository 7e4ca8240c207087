// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.UiSettings (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

/** Keeps the gesture and control settings. */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean overlookingGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    /**
     * These setters only record the flags, unlike the SDK's UiSettings, whose setters turn the
     * compass and gestures on or off on the map shown.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
