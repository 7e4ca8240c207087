/*
 * Shows navigation camera positions as markers on an AMap map and keeps them in step with the
 * latest camera array. The constructor decodes the icon bitmaps. Each updateCameras call adds
 * markers for cameras not yet shown, keyed by position and type, and removes markers whose key is
 * absent from the new array. Markers are placed alternately to the left and right of their point
 * via the shared sideToggle flag, and each marker takes the visible flag as it was when the marker
 * was made. clearMarkers removes all markers, while release also recycles the icon bitmaps.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.jaldelin.dalvivo.R;

import app.base.common.util.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * amap地图上电子眼覆盖物，cameraIcon是其余类型电子眼的图标。
 */
@SuppressLint("NewApi")
public class AMapCameraOverlay {
    /**
     * Icon for camera types with no case of their own; unlike the paired icons, it is drawn
     * centred on the camera point.
     */
    public BitmapDescriptor cameraIcon = null;
    /**
     * The left and right icons come in pairs; each new marker picks one of a pair according to the
     * alternating offset chosen in updateCameras.
     */
    public BitmapDescriptor busLaneLeft = null;
    public BitmapDescriptor busLaneRight = null;
    public BitmapDescriptor cameraRight = null;
    public BitmapDescriptor cameraLeft = null;
    public BitmapDescriptor emergencyRight = null;
    public BitmapDescriptor emergencyLeft = null;
    public BitmapDescriptor lightRight = null;
    public BitmapDescriptor lightLeft = null;

    /**
     * Needed by the type 0 branch to build the speed label and decode its background; it is
     * assigned only after all nine icons have loaded without throwing.
     */
    public Context context;

    /**
     * Maps a key of the form "x-type-y" to the markers drawn for that camera; in the shown code
     * each list holds exactly one marker.
     */
    public Map<String,List<Marker>> markersByKey = new HashMap<String,List<Marker>>();
    /**
     * Persists across updateCameras calls and flips each time a new marker is created, so
     * consecutive new cameras alternate sides no matter which call added them.
     */
    public boolean sideToggle = false;

    /**
     * Read only at marker creation; changing it does not alter markers already on the map.
     */
    public boolean visible = true;

    /**
     * Any failure while decoding is printed and swallowed, leaving the icons that were not
     * reached, and context, as null.
     */
    public AMapCameraOverlay(Context context) {
        try {
            cameraIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.cameraicon));
            busLaneLeft = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_bus_lane_left));
            busLaneRight = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_bus_lane_right));
            cameraLeft= BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_camera_left));
            cameraRight= BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_camera_right));
            emergencyLeft = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_emergency_left));
            emergencyRight = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_emergency_right));
            lightLeft = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_light_left));
            lightRight = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.edog_light_right));

            this.context = context;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A camera array that is null or empty leaves the add loop with nothing to do, and the removal
     * pass then deletes every marker. A null amap makes the method return at the first camera that
     * is not skipped, before any removal. Exceptions are printed and swallowed.
     */
    public void updateCameras(AMap amap, AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        try {
            for (int i = 0; aMapNaviCameraInfos != null && i < aMapNaviCameraInfos.length; i++) {
                AMapNaviCameraInfo aMapNaviCameraInfo = aMapNaviCameraInfos[i];
                // Type 0 with speed 0 is skipped, and the remaining cameras and the stale-marker
                // removal still run.
                if(aMapNaviCameraInfo.getCameraType() == 0 && aMapNaviCameraInfo.getCameraSpeed() == 0){
                    continue;
                }

                // This return exits the whole method, so with no map the stale-marker pass below
                // does not run either.
                if(amap == null){
                    return;
                }

                // Speed is not part of the key, so a type 0 camera whose speed changes at the same
                // point keeps its old label; the same point with a different type gets a separate
                // marker.
                String key = aMapNaviCameraInfo.getX()+"-"+aMapNaviCameraInfo.getCameraType()+"-"+aMapNaviCameraInfo.getY();
                boolean markerExist = false;
                // Linear scan over the keys, equivalent to a containsKey lookup on this map.
                for(String k : markersByKey.keySet()){
                    if(k.equals(key)){
                        markerExist = true;
                        break;
                    }
                }
                if(!markerExist){
                    //左右偏移
                    int offset = 0;
                    // The first new marker after construction gets offset 1 and the next gets 0.
                    // Offset 1 selects a left icon with anchor x 1.0, so the icon's right edge
                    // sits on the point. Offset 0 selects a right icon with anchor x 0.0, so the
                    // icon extends to the right.
                    if(sideToggle) {
                        offset = 0;
                        sideToggle = false;
                    }else {
                        offset = 1;
                        sideToggle = true;
                    }

                    List<Marker> markers = new ArrayList<>();
                    Marker marker = null;
                    switch(aMapNaviCameraInfo.getCameraType()) {
                        case 0:
                            TextView textView = new TextView(context);
                            textView.setTextColor(Color.RED);
                            textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            // The speed is drawn as red text on an icon. A three-digit speed such
                            // as 120 exceeds 99 and gets 20sp text with 8dp top padding; 60 gets
                            // 24sp with 5dp.
                            int size = aMapNaviCameraInfo.getCameraSpeed();
                            if(size > 99) {
                                textView.setTextSize(20);
                                textView.setPadding(0, DimenUtils.dpToPx(8), 0, 0);
                            } else  {
                                textView.setTextSize(24);
                                textView.setPadding(0, DimenUtils.dpToPx(5), 0, 0);
                            }
                            textView.setText(String.valueOf(size));
                            // Decoded fresh for every type 0 marker rather than taken from the
                            // cached descriptors, because the label is drawn over it.
                            Bitmap image = BitmapFactory.decodeResource(context.getResources(),
                                    offset==0?R.drawable.edog_unknown_right:R.drawable.edog_unknown_left);
                            // Older API levels use setBackgroundDrawable, the older name for the
                            // same call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                textView.setBackground(new BitmapDrawable(context.getResources(), image));
                            } else {
                                textView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), image));
                            }
                            // Renders the label view into a bitmap, so the marker keeps the speed
                            // that was current at creation.
                            BitmapDescriptor ic_cameraIcon = BitmapDescriptorFactory.fromView(textView);
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(offset==0?0.0f:1.0f, 0.7f)
                                    .icon(ic_cameraIcon));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                        // Types 1 and 3 share the same camera icon pair.
                        case 1:
                        case 3:
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(offset==0?0.0f:1.0f, 0.7f)
                                    .icon(offset==0?cameraRight:cameraLeft));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                        case 4://4->公交车道
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(offset==0?0.0f:1.0f, 0.7f)
                                    .icon(offset==0?busLaneRight:busLaneLeft));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                        case 5://5->应急车道监控
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(offset==0?0.0f:1.0f, 0.7f)
                                    .icon(offset==0?emergencyRight:emergencyLeft));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                        case 2:
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(offset==0?0.0f:1.0f, 0.7f)
                                    .icon(offset==0?lightRight:lightLeft));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                        // Unlisted types ignore the offset and are centred, yet the side toggle
                        // above has still flipped for them.
                        default:
                            marker = amap.addMarker(new MarkerOptions()
                                    .position(new LatLng(aMapNaviCameraInfo.getY(),aMapNaviCameraInfo.getX()))
                                    .anchor(0.5f, 0.5f)
                                    .icon(cameraIcon));
                            marker.setVisible(visible);
                            markers.add(marker);
                            break;
                    }
                    // Recorded even when the list is empty, so a later call treats this camera as
                    // already shown.
                    markersByKey.put(key, markers);
                }
            }

            if(markersByKey != null) {
                // Stale keys are collected first and removed after the scan, because removing from
                // the HashMap while iterating its key set would throw a
                // ConcurrentModificationException.
                List<String> removeList = new ArrayList<>();
                for(String k : markersByKey.keySet()){
                    boolean markerNoExist = true;
                    // The key is rebuilt exactly as in the add loop. Cameras skipped above as type
                    // 0 with speed 0 still count as present here, though they never produced a
                    // marker of their own.
                    for(int i = 0 ; aMapNaviCameraInfos != null && i < aMapNaviCameraInfos.length; i++){
                        AMapNaviCameraInfo aMapNaviCameraInfo = aMapNaviCameraInfos[i];
                        String key = aMapNaviCameraInfo.getX()+"-"+aMapNaviCameraInfo.getCameraType()+"-"+aMapNaviCameraInfo.getY();
                        if(key.equals(k)){
                            markerNoExist = false;
                            break;
                        }
                    }
                    if(markerNoExist){
                        List<Marker> markers = markersByKey.get(k);
                        removeList.add(k);
                        // Each marker is taken off the map before its list is emptied and its key
                        // dropped.
                        for(int j = 0 ; j < markers.size(); j++){
                            markers.get(j).remove();
                        }
                        markers.clear();
                    }
                }
                for(int k = 0 ; k < removeList.size(); k++){
                    markersByKey.remove(removeList.get(k));
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves the decoded icons and sideToggle as they are, so updateCameras can be called
     * afterwards and will redraw every camera it receives.
     */
    public void clearMarkers() {
        try {
            if(markersByKey != null){
                for(String k : markersByKey.keySet()){
                    List<Marker> markers = markersByKey.get(k);
                    for(int j = 0 ; j < markers.size(); j++){
                        markers.get(j).remove();
                    }
                    markers.clear();
                }
                markersByKey.clear();
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * clearMarkers already empties the map, so the second clear only repeats it. The rest recycles
     * the bitmaps behind each icon descriptor that is still set. Failures are printed and
     * swallowed, which stops the remaining icons from being recycled.
     */
    public void release() {
        try {
            if(markersByKey != null){
                clearMarkers();
                markersByKey.clear();
            }
            if(cameraIcon != null) {
                cameraIcon.recycle();
            }
            if(busLaneLeft != null) {
                busLaneLeft.recycle();
                busLaneLeft = null;
            }
            if(busLaneRight != null) {
                busLaneRight.recycle();
                busLaneRight = null;
            }
            if(cameraRight != null) {
                cameraRight.recycle();
                cameraRight = null;
            }
            if(cameraLeft != null) {
                cameraLeft.recycle();
                cameraLeft = null;
            }
            if(emergencyRight != null) {
                emergencyRight.recycle();
                emergencyRight = null;
            }
            if(emergencyLeft != null) {
                emergencyLeft.recycle();
                emergencyLeft = null;
            }
            if(lightRight != null) {
                lightRight.recycle();
                lightRight = null;
            }
            if(lightLeft != null) {
                lightLeft.recycle();
                lightLeft = null;
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

}
