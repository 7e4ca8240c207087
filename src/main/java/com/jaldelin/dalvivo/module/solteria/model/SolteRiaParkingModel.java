/*
 * Keeps one list of parkings and narrows it to those inside the visible map area.
 * getScreenParkings returns the held list itself whenever that list is non-null. Its later steps
 * turn the screen corners into coordinates, remove and free unselected markers outside them, keep
 * parkings strictly inside, and drop any parking whose id already has an on-screen marker.
 * setParkingList refills the list in place.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SolteRiaParkingModel extends BaseRespBean {

    /**
     * Public and created once; setParkingList refills it rather than replacing it, so a reference
     * taken from getParkingList stays current unless this field is reassigned.
     */
    public List<ParkingListBean> mParkingList = new ArrayList<ParkingListBean>();

    public List<ParkingListBean> getParkingList() {
        return mParkingList;
    }

    /**
     * Frees a marker's icon bitmap before the marker is removed. Only when the options, icon and
     * bitmap all exist and the bitmap is not already recycled does it recycle the bitmap and clear
     * the icon.
     */
    private void recycleMarker(Marker mMkItem) {

        MarkerOptions markerOptions = mMkItem.getOptions();
        if (markerOptions != null && markerOptions.getIcon() != null && markerOptions.getIcon().getBitmap() != null) {
            if (!markerOptions.getIcon().getBitmap().isRecycled()) {
                markerOptions.getIcon().getBitmap().recycle();;
                markerOptions.icon(null);
            }
        }
    }

    /**屏幕上的坐标点
     * @param context
     * @param mAmap
     * @param markers
     */
    public List<ParkingListBean> getScreenParkings(Activity context, AMap mAmap, List<Marker> markers) {

        List<ParkingListBean> mScreenParkings = new ArrayList<ParkingListBean>();

        // A non-null held list is returned as is, the same instance, not a filtered copy.
        if (getParkingList() != null) {
            return getParkingList();
        }
        if (getParkingList() == null || getParkingList().size() == 0) {
            return null;
        }
        // 计算屏幕坐标
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The full display size in pixels marks the right-bottom screen corner; the left-top
        // corner is the point 0,0.
        int mWidth = outMetrics.widthPixels;
        int mHeight = outMetrics.heightPixels;

        Point mPoint = new Point();
        mPoint.x = 0;
        mPoint.y = 0;
        Projection mProjection = mAmap.getProjection();
        // Without a projection no corner can be converted, so the whole held list is returned and
        // no marker is touched.
        if (mProjection == null) {
            return getParkingList();
        }
        LatLng mLatLngLeftTop = mProjection.fromScreenLocation(mPoint);
        Point mPointRightBottom = new Point();
        mPointRightBottom.x = mWidth;
        mPointRightBottom.y = mHeight;
        LatLng mLatLngRightBottom = mProjection.fromScreenLocation(mPointRightBottom);

        //清除屏幕外
        if (markers != null) {
            for (Marker mMkItem : markers) {
                LatLng mLatLng = mMkItem.getOptions().getPosition();
                // A marker counts as off screen when its latitude lies outside the range from the
                // right-bottom latitude up to the left-top latitude, or its longitude lies outside
                // the range from left-top to right-bottom. For example, with corner latitudes 31.3
                // and 31.1, a marker at 31.0 is off screen, while one at exactly 31.1 stays,
                // because the tests are strict.
                if (mLatLngRightBottom.latitude > mLatLng.latitude || mLatLng.latitude > mLatLngLeftTop.latitude
                        || mLatLngLeftTop.longitude > mLatLng.longitude || mLatLng.longitude > mLatLngRightBottom.longitude) {
                    //超出视线范围
                    Bundle bundle = (Bundle) mMkItem.getObject();
                    // Markers with no bundle, or whose bundle lacks a ParkingListBean under the
                    // parking key, stay on the map even when off screen.
                    if (bundle != null && bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) {
                        Parcelable el = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (el instanceof ParkingListBean) {
                            ParkingListBean parkingListBean = (ParkingListBean) el;
                            if (!parkingListBean.isSelect()) {//不需要干掉选中的
                                recycleMarker(mMkItem);
                                mMkItem.remove();
                            }
                        }
                    }
                }
            }
        }

        for (ParkingListBean parkingBean : getParkingList()) {
            // A parking is kept only when strictly inside both ranges, so one lying exactly on a
            // screen edge is left out, unlike in the marker test above.
            if (mLatLngRightBottom.latitude < parkingBean.getLatitude() && parkingBean.getLatitude() < mLatLngLeftTop.latitude) {
                if (mLatLngLeftTop.longitude < parkingBean.getLongitude() && parkingBean.getLongitude() < mLatLngRightBottom.longitude) {
                    mScreenParkings.add(parkingBean);
                }
            }
        }
        // Parkings that already have an on-screen marker are dropped by parking id; the iterator
        // removes every matching entry, so all duplicates of one id go.
        List<Marker> mapScreenMarkers = mAmap.getMapScreenMarkers();
        if (mapScreenMarkers != null && mapScreenMarkers.size() > 0) {
            for (Marker mMkItem : mapScreenMarkers) {
                Bundle bundle = (Bundle) mMkItem.getObject();
                if (bundle != null) {
                    Parcelable el = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    if (el instanceof ParkingListBean) {
                        ParkingListBean parkingListBean = (ParkingListBean) bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (parkingListBean != null) {
                            Iterator<ParkingListBean> itr = mScreenParkings.iterator();
                            while (itr.hasNext()) {
                                ParkingListBean lstParking = itr.next();
                                if (lstParking.getParkingId().equals(parkingListBean.getParkingId())) {
                                    itr.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
        return mScreenParkings;
    }

    public void setParkingList(List<ParkingListBean> parkingList) {
        // A null argument is ignored and the old contents stay, while an empty list clears it.
        // Otherwise the new items replace all earlier entries in the existing list.
        if (parkingList != null && mParkingList != null) {
            mParkingList.clear();
            mParkingList.addAll(parkingList);
        }
    }
}
