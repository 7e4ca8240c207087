package com.jaldelin.dalvivo.module.parking.view.marker;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingNoCarModel;

/**
 * Puts the marker of a return parking lot (no car on it) on the Baidu map.
 */
public class ParkingMarkerFactory {
    private final Context context;
    private final ReturnParkingNoCarModel parking;
    private final BaiduMap map;

    public ParkingMarkerFactory(Context context, ReturnParkingNoCarModel parking, BaiduMap map) {
        this.context = context;
        this.parking = parking;
        this.map = map;
    }

    /** Adds the marker at the lot (the one given, else the one this factory was made with). */
    public Overlay addMarker(ReturnParkingNoCarModel model) {
        ReturnParkingNoCarModel point = model != null ? model : parking;
        if (map == null || point == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(point.latitude, point.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_park1_default))
                .anchor(0.5f, 1f);
        return map.addOverlay(options);
    }
}
