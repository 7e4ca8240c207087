package com.jaldelin.dalvivo.module.map.callback;

import com.amap.api.maps.model.CameraPosition;

/**
 * Told when a camera change of a map screen has settled: whether the camera moved, whether the
 * user's gesture moved it, and where it now is.
 */
public interface MapStatusListener {
    void onStatusChangeFinish(boolean isMoveFinish, boolean hasGesture, CameraPosition cameraPosition);
}
