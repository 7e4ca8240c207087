package com.jaldelin.dalvivo.appendplug.main.overlay;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Builds the marker overlays of the home maps from an icon and a position.
 */
public class OverlayBuilder {

    /** A marker with this icon at lat/lng; extraInfo (may be null) travels with the marker. */
    public OverlayOptions createMarkerOptions(BitmapDescriptor icon, double lat, double lng, Bundle extraInfo) {
        MarkerOptions options = new MarkerOptions().position(new LatLng(lat, lng)).icon(icon);
        if (extraInfo != null) {
            options.extraInfo(extraInfo);
        }
        return options;
    }
}
