package com.jaldelin.dalvivo.module.map.helper;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.jaldelin.dalvivo.module.map.route.RoutePlanner;

/**
 * Map jobs of the waiting-car screen on the Baidu map: the walking route from the user to the car.
 */
public class MapHelper extends RoutePlanner {

    public MapHelper(Context context, BaiduMap baiduMap) {
        super(context, baiduMap);
    }

    /**
     * 用户位置到车辆位置的步行路线
     */
    public void drawRoute(LatLng from, LatLng to) {
        planRoute(from, to);
    }
}
