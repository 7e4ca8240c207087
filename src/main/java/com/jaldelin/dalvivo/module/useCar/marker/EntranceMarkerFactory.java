package com.jaldelin.dalvivo.module.useCar.marker;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;

/**
 * Puts the marker of a parking lot's entrance on the map.
 */
public class EntranceMarkerFactory {
    private final Context context;
    private final EntranceModel entrance;
    private final BaiduMap map;

    public EntranceMarkerFactory(Context context, EntranceModel entrance, BaiduMap map) {
        this.context = context;
        this.entrance = entrance;
        this.map = map;
    }

    /** Adds the marker at the entrance (the one given, else the one this factory was made with). */
    public Overlay addMarker(EntranceModel model) {
        EntranceModel point = model != null ? model : entrance;
        if (map == null || point == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(point.latitude, point.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_entrance_default))
                .anchor(0.5f, 1f);
        return map.addOverlay(options);
    }
}
