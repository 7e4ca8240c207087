package com.jaldelin.dalvivo.module.useCar.marker;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.util.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws the return parkings of the using-car screen as markers. Each marker carries a Bundle with
 * its ParkingListBean under AppConstants.KEY_PARKING; the order's return parking (return sign 1)
 * gets the return icon and is drawn above the others.
 */
public class ParkingMarkerManager {

    private final Activity activity;
    private final AMap map;
    private List<ParkingListBean> data = new ArrayList<>();
    private final CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    private BitmapDescriptor normalIcon;
    private BitmapDescriptor returnIcon;

    public ParkingMarkerManager(Activity activity, List<ParkingListBean> data, AMap map) {
        this.activity = activity;
        this.map = map;
        setData(data);
    }

    public void setData(List<ParkingListBean> data) {
        this.data = data == null ? new ArrayList<ParkingListBean>() : new ArrayList<>(data);
    }

    /**
     * Adds a marker for every parking of the data. With clearOld the markers drawn before are
     * taken off first; otherwise they stay and the new ones join them.
     */
    public void drawMarkers(boolean clearOld) {
        if (map == null) {
            return;
        }
        if (clearOld) {
            removeMarkers();
        }
        for (ParkingListBean bean : data) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(bean.getLat(), bean.getLon()))
                    .icon(bean.getReturnSign() == 1 ? getReturnIcon() : getNormalIcon())
                    .anchor(0.18f, 0.93f)
                    .zIndex(bean.getReturnSign() == 1 ? 13 : 6);
            Marker marker = map.addMarker(options);
            if (marker == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppConstants.KEY_PARKING, bean);
            marker.setObject(bundle);
            markers.add(marker);
        }
    }

    public CopyOnWriteArrayList<Marker> getMarkers() {
        return markers;
    }

    public void destroy() {
        removeMarkers();
        data.clear();
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private BitmapDescriptor getNormalIcon() {
        if (normalIcon == null) {
            normalIcon = fromLayout(R.layout.marker_using_car_normal);
        }
        return normalIcon;
    }

    private BitmapDescriptor getReturnIcon() {
        if (returnIcon == null) {
            returnIcon = fromLayout(R.layout.marker_using_car_return);
        }
        return returnIcon;
    }

    private BitmapDescriptor fromLayout(int layoutRes) {
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        return BitmapDescriptorFactory.fromView(view);
    }
}
