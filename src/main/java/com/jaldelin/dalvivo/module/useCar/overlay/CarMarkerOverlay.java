package com.jaldelin.dalvivo.module.useCar.overlay;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.useCar.entity.CarOrderInfo;

/**
 * Puts the marker of the order's car at its position on the Baidu map.
 */
public class CarMarkerOverlay {
    private final Context context;
    private final CarOrderInfo orderInfo;
    private final BaiduMap map;

    public CarMarkerOverlay(Context context, CarOrderInfo orderInfo, BaiduMap map) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.map = map;
    }

    /** Adds the marker at the car (of the order given, else the one this overlay was made with). */
    public Overlay addToMap(CarOrderInfo info) {
        CarOrderInfo order = info != null ? info : orderInfo;
        if (map == null || order == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(order.getCarLatitude(), order.getCarLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_carposition))
                .anchor(0.5f, 1f);
        return map.addOverlay(options);
    }
}
