// Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate (plain replacement written from the app's callers):
// a change of camera that the map stand-in applies to its current camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this change, given the map's current camera and screen. */
    abstract CameraPosition apply(CameraPosition current, AMap map);
}
