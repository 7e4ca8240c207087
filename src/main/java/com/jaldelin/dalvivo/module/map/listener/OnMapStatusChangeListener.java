package com.jaldelin.dalvivo.module.map.listener;

import com.amap.api.maps.model.CameraPosition;

import app.map.listener.CameraChangeListener;

/**
 * Told once each camera move of a map screen has finished: whether the zoom changed, and where
 * the camera now is. It plugs into the map screen's camera listener.
 */
public interface OnMapStatusChangeListener extends CameraChangeListener {

    void onChange(boolean changed, CameraPosition position);

    @Override
    default void onFirstChange(CameraPosition cameraPosition) {
    }

    @Override
    default void onStatusChangeFinish(boolean isPan, boolean move, CameraPosition cameraPosition) {
        onChange(move, cameraPosition);
    }
}
