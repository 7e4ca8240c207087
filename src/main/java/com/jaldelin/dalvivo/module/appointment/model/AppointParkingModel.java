/*
 * Holds a list of parking points and, in getScreenParkings, works out which of them lie in the map
 * area visible on screen. That method returns the held list unchanged whenever the list is
 * non-null. Past that check, it turns the screen corners into coordinates through the map
 * projection. It then removes off-screen markers whose parking is not selected, keeps parkings
 * strictly inside the corner bounds, and drops any parking that already has a marker on screen.
 * setParkingList refills the same list object that both getters read.
 */
package com.jaldelin.dalvivo.module.appointment.model;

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

/**
 * 预约 地图附近停车点获取地图屏幕可见区域内的停车点
 */

public class AppointParkingModel<T extends NewParkingListBean> extends BaseRespBean {
    /**
     * Public and mutable, so other code can replace or null it; setParkingList only copies into
     * whatever list is here.
     */
    public List<T> mParkingList = new ArrayList<>();

    //回收自定义bitmap
    private void recycleMarker (Marker marker) {
        // The bitmap is freed only when options, icon and bitmap all exist and the bitmap is not
        // already recycled, so a second call on the same marker does nothing; the icon is then
        // cleared from the options.
        MarkerOptions options = marker.getOptions();
        if (null != options && null != options.getIcon() && null != options.getIcon().getBitmap() && !options.getIcon().getBitmap().isRecycled())
        {
            options.getIcon().getBitmap().recycle();
            options.icon(null);
        }
    }

    public List<T> getParkingList() {
        return mParkingList;
    }

    //获取当前查看地图可视区域停车点类别，去除不在可视区域的停车点
    //currentParkingMarkerList 地图上已经存在的停车点marker
    public List<T> getScreenParkings(Activity activity,AMap aMap, List<Marker> currentParkingMarkerList) {
        // Any non-null list, empty or not, is returned whole here with no viewport filtering.
        if (null != getParkingList()) {
            return getParkingList();
        }

        //缺少数据，直接返回null
        if (null == getParkingList() || getParkingList().size() == 0) {
            return null;
        }

        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // The size comes from the whole default display, not from the map view, so the
        // bottom-right corner is the display's corner.
        wm.getDefaultDisplay().getMetrics(dm);

        //屏幕宽高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        //查找地图左上角的经纬度为查看地图可是区域的左上角经纬度，即查看地图可是区域的左上角经纬度和查看地图的可是区域相同
        Point topLeftPoint = new Point();
        topLeftPoint.x = 0;
        topLeftPoint.y = 0;
        Projection projection = aMap.getProjection();
        if( null == projection )
        {
            // Without a projection no coordinates can be worked out, so the unfiltered list is
            // returned.
            return getParkingList();
        }
        // Screen point (0,0) maps to the north-west corner, so its latitude is the upper bound and
        // its longitude the western bound used below.
        LatLng topLeftLatlng = projection.fromScreenLocation(topLeftPoint);

        //查找地图右下角的经纬度为查看地图可视区域右下角的经纬度，即查看地图可是区域的右下角经纬度和查看地图的可是区域相同
        Point bottomRightPoint = new Point();
        bottomRightPoint.x = screenWidth;
        bottomRightPoint.y = screenHeight;
        // The bottom-right point gives the southern and eastern bounds; e.g. corners (31.3, 121.4)
        // and (31.1, 121.6) frame a box that contains (31.2, 121.5).
        LatLng bottomRightLatlng = projection.fromScreenLocation(bottomRightPoint);

        //1：将已经添加到地图中的停车点marker中不在地图可视区域并且不是选中的marker回收和置空
        if (null != currentParkingMarkerList) {
            for (Marker currentParkingMarker : currentParkingMarkerList) {
                LatLng latLng = currentParkingMarker.getOptions().getPosition();
                // A marker counts as outside when it falls beyond any one of the four bounds; e.g.
                // latitude 31.35 above a top bound of 31.3 is outside. A point exactly on an edge
                // is treated as inside here.
                if (bottomRightLatlng.latitude > latLng.latitude || latLng.latitude > topLeftLatlng.latitude
                        || topLeftLatlng.longitude > latLng.longitude || latLng.longitude > bottomRightLatlng.longitude)//当前停车点不在可视区域内
                {
                    // The marker's attached object is cast straight to Bundle, so every marker in
                    // this list must carry a Bundle or null.
                    Bundle bundle = (Bundle) currentParkingMarker.getObject();
                    if ((bundle != null) && (bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))) {
                        Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if( parcelable instanceof ParkingListBean )
                        {
                            // Selected parkings keep their marker even when scrolled off screen;
                            // only unselected ones are removed.
                            if (!((ParkingListBean)parcelable).isSelect())
                            {
                                // The bitmap is recycled before the marker is removed from the
                                // map.
                                recycleMarker(currentParkingMarker);
                                currentParkingMarker.remove();
                            }
                        }
                    }
                }
            }
        }

        //获取在地图屏幕可视区域内的停车点
        List<T> screenParkings = new ArrayList<>();
        for (T parking : getParkingList()) {
            // Strict comparisons here, so a parking exactly on an edge is left out of the result
            // even though a marker on that edge is kept above.
            if (bottomRightLatlng.latitude < parking.getLatitude() && parking.getLatitude() < topLeftLatlng.latitude
                    && topLeftLatlng.longitude < parking.getLongitude() && parking.getLongitude() < bottomRightLatlng.longitude) {
                screenParkings.add(parking);
            }
        }

        /**
         *  2：将之前已经添加的平面地图的停车点移除掉
         */
        List<Marker> markerList = aMap.getMapScreenMarkers();
        if (null != markerList && markerList.size() > 0)//地图屏幕中存在平面marker
        {
            for( Marker marker : markerList )
            {
                Bundle bundle = (Bundle) marker.getObject();
                if (bundle == null) {
                    continue;
                }

                // A missing key makes getParcelable return null, and instanceof is false for null,
                // so such markers are skipped as well.
                if (!(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean))
                {
                    continue;
                }

                ParkingListBean parkingListBean = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                if (null != parkingListBean )//停车点
                {
                    Iterator<T> iterator = screenParkings.iterator();

                    while ( iterator.hasNext())
                    {
                        T parking = iterator.next();
                        // Each parking's id must be non-null or equals throws; the iterator runs
                        // to the end, so every entry with a matching id is dropped, e.g. two
                        // entries with id 7 and a marker for 7 leave neither.
                        if(parking.getParkingId().equals(parkingListBean.getParkingId()) )
                        {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // The result holds visible parkings that have no marker on screen yet, so callers only
        // need to add markers for these.
        return screenParkings;
    }

    public void setParkingList(List<T> parkings) {
        // A null argument leaves the list unchanged; an empty one clears it. The list object
        // itself is kept, so a reference taken earlier from getParkingList sees the new contents.
        if (null != parkings && null != mParkingList)
        {
            mParkingList.clear();
            mParkingList.addAll(parkings);
        }
    }
}
