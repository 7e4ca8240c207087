/*
 * Builds and animates AMap markers for a list of ParkingListBean items. getMarkers walks the data
 * list and asks createMarkerOptions for each item's options. It then adds the marker to the map,
 * plays a scale-and-fade entrance and stores the bean on the marker. createMarkerOptions packs the
 * bean's flags into a ParkingMarkerKey, fills in a distance, picks a stacking order and renders a
 * ReturnCarMarkerHolder view as the icon. selectedParkingId, set beforehand, decides which items
 * get the selected look and are reported to the hosting ParkingActivity, while addAnimatedMarker
 * adds a single marker that is not put in the markers list.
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
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.route.MapOverlay;
import app.route.RouteItemHolder;

import app.common.AppPrefs;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import mapmarker.MarkerOptionsFactory;

/**
 * 所有停车点marker的集合
 */

public class ParkingMarkerOverlay extends MapOverlay<List<ParkingListBean>, ParkingMarkerKey> {
    /**
     * Duration in milliseconds of every entrance animation. It is static, so changing it affects
     * all instances of this class.
     */
    public static long animationDuration = 200;

    /**
     * getMarkers clears and refills this same list object, so a reference returned earlier sees
     * the new contents. Being copy-on-write, it can be iterated while it is rebuilt without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();

    /**
     * Reassigned for each marker in getMarkers, so after a run these hold the animations of the
     * last marker added.
     */
    public ScaleAnimation scaleAnimation;
    public AlphaAnimation alphaAnimation;
    public AnimationSet showAnimationSet;
    /**
     * Replaced on each addAnimatedMarker call by the set used for that call's marker.
     */
    public AnimationSet selectedAnimationSet;
    public AnimationSet normalAnimationSet;
    public ParkingBundleParams bundleParams;

    /**
     * Must be set before getMarkers runs to take effect there. A null or empty id selects nothing,
     * and every item whose parking id equals it is treated as selected.
     */
    public void setSelectedParkingId(String selectedParkingId) {
        this.selectedParkingId = selectedParkingId;
    }

    public String selectedParkingId;

    public ParkingMarkerOverlay(Activity activity, List<ParkingListBean> data, AMap amap) {
        super(activity, data, amap);
    }

    /**
     * A null view yields null, which makes createMarkerOptions return null and the item be
     * skipped.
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
        // Adds one marker outside the batch built by getMarkers: it is neither added to the
        // markers list nor reported to the activity. Returns null when no icon could be built.
        MarkerOptions markerOptions = createMarkerOptions(item, isSelectedMarker);
        if (markerOptions != null) {
            Marker marker = map.addMarker(markerOptions);
            // Selected markers widen from 0.2 to full width at full height while fading in. Others
            // grow from half size on both axes without fading.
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
            // The bean is stored under Constants.BUNDLE_PARKINGENTITY so code holding only the
            // Marker can read it back with getObject.
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, item);
            marker.setObject(bundle);
            return marker;
        }
        return null;
    }


    @Override
    public RouteItemHolder createHolder(ParkingMarkerKey key) {
        // The holder gets the activity held by activityRef and is filled from the key.
        // createMarkerOptions then turns its view into the icon.
        ReturnCarViewHolder holder = new ReturnCarMarkerHolder(activityRef.get());
        holder.updateMarker(key);
        return holder;
    }

    public final void release() {

    }

    @Override
    public CopyOnWriteArrayList<Marker> getMarkers() {
        // Empty or missing data returns null rather than an empty list.
        if (CheckLogicUtil.isEmpty(data)) {
            return null;
        }
        // Only the list is emptied here; markers put on the map by an earlier call are not removed
        // by this method.
        if (markers != null) {
            markers.clear();
        }
        try {
            for (ParkingListBean item : data) {
                // When isCleared turns true partway, the loop stops and the markers added so far
                // are returned.
                if (isCleared()) {
                    break;
                }
                boolean isSelectedMarker = false;
                // The id check uses equals, so a null parking id on the bean never matches.
                if (!TextUtils.isEmpty(selectedParkingId) && selectedParkingId.equals(item.getParkingId())) {
                    isSelectedMarker = true;
                }
                MarkerOptions markerOptions = createMarkerOptions(item, isSelectedMarker);
                if (markerOptions != null) {
                    Marker marker = map.addMarker(markerOptions);
                    // The selected marker and its bean go to the hosting activity, which the cast
                    // expects to be a ParkingActivity.
                    if (isSelectedMarker && activityRef != null) {
                        ((ParkingActivity) activityRef.get()).setCurrentMarker(marker, item);
                    }
                    // Entrance: scale from 0.2 to 1.1 on both axes together with a fade from
                    // transparent, decelerating over animationDuration.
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
                    // Only items whose options were built get a marker, so this list can be
                    // shorter than data.
                    markers.add(marker);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop and is only printed; the partly filled list is still
            // returned.
            e.printStackTrace();
        }
        return markers;
    }

    /**
     * Each builder flag comes from comparing one bean field with a fixed value. For example,
     * parkingKind 0, returnState 2 and takeSign 1 make parkingEntity, parkingReturnFull and
     * takingParkSelected true. The remaining fields are copied onto the built key, with workTime
     * going into distanceType.
     */
    public MarkerOptions createMarkerOptions(ParkingListBean item, boolean isSelectedMarker) {
        ParkingMarkerKey.Builder builder = new ParkingMarkerKey.Builder();
        builder.setParkingEntity(item.getParkingKind() == 0);
        builder.setParkingReturnFull(item.getReturnState() == 2);
        builder.setReturnParkSelected(item.getReturnSign() == 1);
        builder.setTakingParkSelected(item.getTakeSign() == 1);
        builder.setSelected(isSelectedMarker);
        ParkingMarkerKey parkingMarkerkey = builder.build();
        parkingMarkerkey.setSuperStop(item.getSuperStop());
        parkingMarkerkey.setAvailableParkingCount(item.getAvailableParkingCount());
        parkingMarkerkey.setStopAtWill(item.getStopAtWill());
        parkingMarkerkey.setReturntTimeState(item.getReturntTimeState());
        parkingMarkerkey.setReturnState(item.getReturnState());
        parkingMarkerkey.setDistanceType(item.getWorkTime());
        parkingMarkerkey.setPreferParking(item.getPreferParking());

        // A stored distance of zero or less is recomputed as the straight-line distance in metres
        // from the user. Otherwise the stored value is used as is.
        if (item.getDistance() <= 0.0f) {
            double lat = 0.0, lon = 0.0;
            // The user's position comes from LocationManager when valid, otherwise from latitude
            // and longitude saved as JSON in AppPrefs. If neither yields coordinates, lat and lon
            // stay 0.0 and the distance is measured from 0,0.
            if (LocationManager.getInstance().isLocationValid()) {
                lat = LocationManager.getInstance().getAMapLat();
                lon = LocationManager.getInstance().getAMapLon();
            } else {
                String showLooks = AppPrefs.getShowParkingListVersion();
                if (!TextUtils.isEmpty(showLooks)) {
                    // Text that is not valid JSON makes fastjson throw. The exception leaves this
                    // method, and inside getMarkers it is caught there.
                    JSONObject jsonObject = JSON.parseObject(showLooks);
                    if (jsonObject != null && jsonObject.containsKey("latitude") && jsonObject.containsKey("longitude")) {
                        lat = jsonObject.getDoubleValue("latitude");
                        lon = jsonObject.getDoubleValue("longitude");
                    }
                }
            }
            // The float result is stored as its String.valueOf text, for example 1234.5.
            parkingMarkerkey.setDistance(String.valueOf(AMapUtils.calculateLineDistance(new LatLng(item.getLat(), item.getLon()), new LatLng(lat,
                    lon))));
        } else {
            parkingMarkerkey.setDistance(String.valueOf(item.getDistance()));
        }

        // Stacking order: the first matching rule wins, so selection outranks everything. For
        // example, an unselected item with takeSign 1 and 5 free spaces gets 13, not 12. A count
        // of 0 matches neither count rule and gets 6, and a negative count needs a nonzero
        // superStop to get 9.
        float zIndex;
        if (isSelectedMarker) {
            zIndex = 14;
        } else if (item.getTakeSign() == 1) {
            zIndex = 13;
        } else if (item.getAvailableParkingCount() > 0) {
            zIndex = 12;
        } else if (item.getAvailableParkingCount() < 0 && item.getSuperStop() != 0) {
            zIndex = 9;
        } else {
            zIndex = 6;
        }

        // The icon is the holder's view for this key rendered to a bitmap; without it no options
        // are returned.
        BitmapDescriptor bitmapDescriptor = toBitmapDescriptor(createHolder(parkingMarkerkey).getView());
        if (bitmapDescriptor != null) {
            MarkerOptions markerOptions = MarkerOptionsFactory.create(bitmapDescriptor, item.getLat(), item.getLon());
            // Anchor values are fractions of the icon's width and height. The map point sits
            // almost at the left edge, about 79 percent of the way down.
            markerOptions.anchor(0.005f, 0.7878f);
            markerOptions.zIndex(zIndex);
            return markerOptions;
        }
        return null;
    }

    /**
     * 获取当前覆盖物上的所有markers集合
     */
    public CopyOnWriteArrayList<Marker> getMarkers2() {
        // Returns the list as left by the last getMarkers call, without rebuilding it or touching
        // the map.
        return markers;
    }
}
