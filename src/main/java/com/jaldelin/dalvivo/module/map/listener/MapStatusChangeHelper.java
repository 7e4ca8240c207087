package com.jaldelin.dalvivo.module.map.listener;

import com.amap.api.maps.model.CameraPosition;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;

/**
 * Keeps what a finished camera move on a map screen leaves behind: a zoom the user chose becomes
 * the zoom map screens open at (MapActivity.ZOOM_LEVEL).
 */
public class MapStatusChangeHelper {

    public static void onChange(MapActivity activity, boolean changed, CameraPosition position) {
        if (activity == null || position == null || !changed) {
            return;
        }
        MapActivity.ZOOM_LEVEL = position.zoom;
    }
}
