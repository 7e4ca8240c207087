/*
 * Builds and animates AMap markers for a list of ParkingListBean items shown by
 * SolteRiaParkingActivity. getMarkers iterates the data, gets options from createMarkerOptions,
 * adds each marker to the map, animates its appearance and stores the bean on it. Unlike
 * bean-driven icons, createMarkerOptions uses a fixed key whose only variable inputs are the
 * selected flag and a distance always computed from the user's position. selectedParkingId must be
 * set before getMarkers to pick the highlighted items. addAnimatedMarker adds a single marker
 * outside the markers list.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaParkingActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.route.MapOverlay;
import app.route.RouteItemHolder;

import app.common.AppPrefs;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import mapmarker.MarkerOptionsFactory;

/**
 * 包租车停车点marker的集合
 */

public class SolteRiaMarkerOverlay extends MapOverlay<List<ParkingListBean>, ParkingMarkerKey> {
    /**
     * Animation length in milliseconds; static, so one value applies to every instance.
     */
    public static long animationDuration = 200;


    /**
     * Filled by getMarkers; each run clears and reuses this list object, and copy-on-write keeps
     * iteration working during changes.
     */
    public CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();

    /**
     * getMarkers assigns new animations here per marker, leaving the last marker's animations when
     * it ends.
     */
    public ScaleAnimation scaleAnimation;
    public AlphaAnimation alphaAnimation;
    public AnimationSet showAnimationSet;
    /**
     * Each addAnimatedMarker call replaces the set used for its marker.
     */
    public AnimationSet selectedAnimationSet;
    public AnimationSet normalAnimationSet;
    public ParkingBundleParams bundleParams;


    /**
     * getMarkers compares this id with each bean's parking id. Null or empty means none is
     * selected; several beans with the same id are all selected.
     */
    public void setSelectedParkingId(String selectedParkingId) {
        this.selectedParkingId = selectedParkingId;
    }

    public String selectedParkingId;


    public SolteRiaMarkerOverlay(Activity activity, List<ParkingListBean> data, AMap amap) {
        super(activity, data, amap);
    }

    /**
     * A null view gives null, and createMarkerOptions then returns null so the item is skipped.
     */
    public BitmapDescriptor toBitmapDescriptor(View view) {
        if (view != null) {
            return BitmapDescriptorFactory.fromView(view);
        }
        return null;
    }

    /**
     * 单一添加一个Marker
     */
    public Marker addAnimatedMarker(ParkingListBean item, boolean isSelectedMarker) {
        // Adds and returns one marker without storing it in markers or informing the activity;
        // null when the icon cannot be built.
        MarkerOptions markerOptions = createMarkerOptions(item, isSelectedMarker);
        if (markerOptions != null) {
            Marker marker = map.addMarker(markerOptions);
            // Selected markers stretch horizontally from 0.2 at full height while fading in. Other
            // markers scale both axes from 0.5 to 1.0 with no fade.
            if (isSelectedMarker) {
                selectedAnimationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 1.0f, 1.0f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                selectedAnimationSet.addAnimation(alphaAnimation);
                selectedAnimationSet.addAnimation(scaleAnimation);
                selectedAnimationSet.setDuration(animationDuration);
                selectedAnimationSet.setInterpolator(new DecelerateInterpolator());
                marker.setAnimation(selectedAnimationSet);
                marker.startAnimation();
            } else {
                normalAnimationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
                normalAnimationSet.addAnimation(scaleAnimation);
                normalAnimationSet.setDuration(animationDuration);
                normalAnimationSet.setInterpolator(new DecelerateInterpolator());
                marker.setAnimation(normalAnimationSet);
                marker.startAnimation();
            }
            // The bean rides on the marker under Constants.BUNDLE_PARKINGENTITY, readable later
            // through getObject.
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, item);
            marker.setObject(bundle);
            return marker;
        }
        return null;
    }


    @Override
    public RouteItemHolder createHolder(ParkingMarkerKey key) {
        // A holder built for the key supplies the view that createMarkerOptions renders into the
        // icon.
        ReturnCarViewHolder holder = new ReturnCarMarkerHolder(activityRef.get());
        holder.updateMarker(key);
        return holder;
    }

    public final void release() {

    }

    @Override
    public CopyOnWriteArrayList<Marker> getMarkers() {
        // Returns null, not an empty list, when there is no data.
        if (CheckLogicUtil.isEmpty(data)) {
            return null;
        }
        // Only the list is cleared; earlier markers on the map are not removed by this method.
        if (markers != null) {
            markers.clear();
        }
        try {
            for (ParkingListBean item : data) {
                // Once isCleared is true, no further markers are added and the partial list is
                // returned.
                if (isCleared()) {
                    break;
                }
                boolean isSelectedMarker = false;
                // The equals check means a bean with a null parking id is never selected.
                if (!TextUtils.isEmpty(selectedParkingId) && selectedParkingId.equals(item.getParkingId())) {
                    isSelectedMarker = true;
                }
                MarkerOptions markerOptions = createMarkerOptions(item, isSelectedMarker);
                if (markerOptions != null) {
                    Marker marker = map.addMarker(markerOptions);
                    // The cast assumes a SolteRiaParkingActivity. Any other activity throws
                    // ClassCastException, which the catch below swallows, and the loop ends early.
                    if (isSelectedMarker && activityRef != null) {
                        ((SolteRiaParkingActivity) activityRef.get()).setCurrentMarker(marker, item);
                    }
                    // Markers fade in and grow from 0.2 to 1.1 on both axes, easing out over
                    // animationDuration.
                    showAnimationSet = new AnimationSet(true);
                    scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
                    alphaAnimation = new AlphaAnimation(0f, 1.0f);
                    showAnimationSet.addAnimation(alphaAnimation);
                    showAnimationSet.addAnimation(scaleAnimation);
                    showAnimationSet.setDuration(animationDuration);

                    showAnimationSet.setInterpolator(new DecelerateInterpolator());
                    marker.setAnimation(showAnimationSet);
                    marker.startAnimation();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, item);
                    marker.setObject(bundle);
                    // Skipped items leave no entry, so this list can be shorter than data.
                    markers.add(marker);
                }
            }
        } catch (Exception e) {
            // An exception stops the loop and is only printed; earlier markers stay in the
            // returned list.
            e.printStackTrace();
        }
        return markers;
    }

    /**
     * The key ignores the bean's own flags. parkingReturnFull is always true, return state is
     * always 1, and only the selected flag changes.
     */
    public MarkerOptions createMarkerOptions(ParkingListBean item, boolean isSelectedMarker) {
        ParkingMarkerKey.Builder builder = new ParkingMarkerKey.Builder();
        builder.setParkingReturnFull(true);
        builder.setSelected(isSelectedMarker);
        ParkingMarkerKey parkingMarkerkey = builder.build();
        parkingMarkerkey.setReturnState(1);

        builder.setSelected(isSelectedMarker);

        // Distance is always recomputed, even if the bean carries one, using LocationManager when
        // valid, else coordinates saved as JSON in AppPrefs. With neither, the origin stays 0,0.
        double lat = 0.0, lon = 0.0;
        if (LocationManager.getInstance().isLocationValid()) {
            lat = LocationManager.getInstance().getAMapLat();
            lon = LocationManager.getInstance().getAMapLon();
        } else {
            String showLooks = AppPrefs.getShowParkingListVersion();
            if (!TextUtils.isEmpty(showLooks)) {
                // Text that is not valid JSON makes fastjson throw, and getMarkers catches it.
                JSONObject jsonObject = JSON.parseObject(showLooks);
                if (jsonObject != null && jsonObject.containsKey("latitude") && jsonObject.containsKey("longitude")) {
                    lat = jsonObject.getDoubleValue("latitude");
                    lon = jsonObject.getDoubleValue("longitude");
                }
            }
        }
        // The straight-line distance in metres is stored as text, for example 1502.3.
        parkingMarkerkey.setDistance(String.valueOf(AMapUtils.calculateLineDistance(new LatLng(item.getLat(), item.getLon()), new LatLng(lat,
                lon))));
        // Only two levels: 14 for a selected item and 12 for all others, so selected markers draw
        // above the rest.
        float zIndex = 12;
        if (isSelectedMarker) {
            zIndex = 14;
        }

        // The rendered holder view becomes the icon; without one, null is returned.
        BitmapDescriptor bitmapDescriptor = toBitmapDescriptor(createHolder(parkingMarkerkey).getView());
        if (bitmapDescriptor != null) {
            MarkerOptions markerOptions = MarkerOptionsFactory.create(bitmapDescriptor, item.getLat(), item.getLon());
            // Anchor fractions set the map point near the icon's left edge, about 79 percent of
            // the way down.
            markerOptions.anchor(0.005f, 0.7878f);
            markerOptions.zIndex(zIndex);
            return markerOptions;
        }
        return null;
    }

    /**
     * 获取当前覆盖物上的所有markers集合
     */
    public CopyOnWriteArrayList<Marker> getMarkers4() {
        // Returns the current list without rebuilding it or changing the map.
        return markers;
    }
}
