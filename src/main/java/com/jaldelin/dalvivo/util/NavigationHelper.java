package com.jaldelin.dalvivo.util;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;

/**
 * Starts navigation to a point held as a Baidu map LatLng, through the map apps NavigationUtil
 * knows. The coordinates are passed on as they are.
 */
public class NavigationHelper {

    public static void startNavigation(Activity activity, LatLng dest, int mode, int source, String name) {
        if (dest == null) {
            return;
        }
        NavigationUtil.startNavigation(activity, new com.amap.api.maps.model.LatLng(dest.latitude, dest.longitude),
                mode, source, name);
    }
}
