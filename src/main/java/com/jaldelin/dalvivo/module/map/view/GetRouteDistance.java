/*
 * Computes the route distance between two points with the AMap route search service and hands it,
 * with an optional parking bean, to a single listener. A constructor builds one RouteSearch and
 * registers this object as its callback. calculateDriveDistance or calculateWalkDistance then
 * starts an asynchronous query, and the matching on…Searched callback reads the length of the
 * first path returned. The listener gets either that distance or -1 when the search object is
 * missing, the query fails or no path comes back.
 */
package com.jaldelin.dalvivo.module.map.view;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.map.LatLngConverter;

public class GetRouteDistance implements RouteSearch.OnRouteSearchListener {
    /**
     * Receives every result and must be set before a query finishes, because a null listener makes
     * the callbacks drop the result.
     */
    public DistanceListener listener;
    public RouteSearch routeSearch;
    /**
     * Passed back unchanged with each result, so one listener can tell which parking entry a
     * distance belongs to. It stays null when the one-argument constructor is used.
     */
    public ParkingListBean parkingBean;

    //    计算距离回调接口类
    public interface DistanceListener {
        void onDistanceResult(int distance, ParkingListBean parkingBean);
    }

    //    设置回调接口
    public void setListener(DistanceListener listener) {
        this.listener = listener;
    }

    //    初始化
    public GetRouteDistance(Context mContxt) {
        // If RouteSearch construction throws, routeSearch stays null and any later calculate call
        // reports -1 to the listener.
        try {
            routeSearch = new RouteSearch(mContxt);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    //    初始化
    public GetRouteDistance(Context mContxt, ParkingListBean parkingBean) {
        this.parkingBean = parkingBean;
        try {
            routeSearch = new RouteSearch(mContxt);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    //    计算驾车距离
    public void calculateDriveDistance(LatLng startPiont, LatLng endPiont) {
        // Without a search object the listener is told -1 at once, on the caller's thread, and no
        // query is started.
        if (routeSearch == null) {
            if (listener != null) listener.onDistanceResult(-1, parkingBean);
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                LatLngConverter.toLatLonPoint(startPiont), LatLngConverter.toLatLonPoint(endPiont));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Returns at once; the distance arrives later through onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(query);
    }

    //    计算步行距离
    public void calculateWalkDistance(LatLng startPiont, LatLng endPiont) {
        if (routeSearch == null) {
            if (listener != null) listener.onDistanceResult(-1, parkingBean);
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                LatLngConverter.toLatLonPoint(startPiont), LatLngConverter.toLatLonPoint(endPiont));
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        // Returns at once; the distance arrives later through onWalkRouteSearched.
        routeSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * Left empty because this class issues only drive and walk queries, so bus and ride results
     * never reach the listener.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    //    路径规划查询的结果回调
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Stays -1 unless the search reports success and at least one path exists.
        int distance = -1;
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                DrivePath path = result.getPaths().get(0);
                // Only the first path is used, and the cast drops the fraction, so a length of
                // 1234.7 is reported as 1234.
                distance = (int) path.getDistance();
            }
        }
        if (listener != null) listener.onDistanceResult(distance, parkingBean);
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        int distance = -1;
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                WalkPath path = result.getPaths().get(0);
                // Same rule as the drive callback: first path only, fraction truncated, -1 on
                // failure or when no path comes back.
                distance = (int) path.getDistance();
            }
        }
        if (listener != null) listener.onDistanceResult(distance, parkingBean);
    }
}
