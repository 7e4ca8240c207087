package com.jaldelin.dalvivo.module.map.config;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.model.HomeDataModel;
import com.jaldelin.dalvivo.module.map.MapUtil;

/**
 * Camera settings of the home map, shared by its screens: the zoom a move to a point uses, the
 * zoom for a group of businesses, and the modes in which a move keeps the user's own zoom
 * (mode 2) instead of going back to the default.
 */
public class MapHelper {

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_KEEP_ZOOM = 2;

    /** zoom a move to a point goes to */
    public static float defaultZoom = 17f;
    /** zoom that opens a group of businesses */
    public static float groupZoom = 14f;
    /** 2: moving back to the user keeps the current zoom */
    public static int zoomMode = MODE_DEFAULT;
    /** 2: locating keeps the current zoom, and the locate icon may show */
    public static int displayMode = MODE_DEFAULT;

    public Activity activity;
    public AMap aMap;
    public HomeDataModel homeModel;
    /** the map mode the home tab was opened in (TabManager's MapMode) */
    public int mapMode;

    public MapHelper(Activity activity, AMap aMap, HomeDataModel homeModel) {
        this(activity, aMap, homeModel, MODE_DEFAULT);
    }

    public MapHelper(Activity activity, AMap aMap, HomeDataModel homeModel, int mapMode) {
        this.activity = activity;
        this.aMap = aMap;
        this.homeModel = homeModel;
        this.mapMode = mapMode;
    }

    /**
     * Makes parking the selected one and moves the camera to its marker; in MODE_KEEP_ZOOM the
     * user's zoom is kept, otherwise the default zoom is used.
     */
    public void selectParking(Marker marker, ParkingListBean parking) {
        if (homeModel != null) {
            homeModel.setSelectedParking(parking);
        }
        if (aMap != null && marker != null) {
            float zoom = zoomMode == MODE_KEEP_ZOOM ? aMap.getCameraPosition().zoom : defaultZoom;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
        }
    }

    /** Drops the selection: the selected parking, the selected marker (reset to its normal look) and the overlay. */
    public void clear() {
        if (homeModel == null) {
            return;
        }
        MapUtil.resetMarker(homeModel.getSelectedMarker());
        homeModel.setSelectedMarker(null);
        homeModel.setSelectedParking(null);
        homeModel.setSelectedOverlay(null);
    }
}
