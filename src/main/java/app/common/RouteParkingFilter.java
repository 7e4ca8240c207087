/*
 * Finds stored parking lots that lie within 2000 meters of a route. setPath supplies the route
 * points. filterParkingsNearRoute loads every parking record from the database and keeps those for
 * which isNearRoute finds a path segment close enough. It then logs the matches between start and
 * end timestamps.
 */
package app.common;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.ArrayList;
import java.util.List;

public class RouteParkingFilter {
    public List<LatLng> path ;

    public RouteParkingFilter(){
        path = new ArrayList<>();
    }

    /**
     * 计算两点之间的距离（加上与道路缓冲区的距离）
     * @param p1
     * @param p2
     * @return
     */
    public final double distanceWithBuffer(LatLng p1, LatLng p2) {
        // Treats the straight distance and a fixed 2000 m as perpendicular legs: 1500 m gives
        // sqrt(1500² + 2000²) = 2500 m.
        double distance = AMapUtils.calculateLineDistance(p1, p2);
        return Math.sqrt(Math.pow(distance, 2) + Math.pow(2000.0, 2));
    }

    // 判断点是否在道路缓冲区内
    public final boolean isNearRoute(ParkingListBean parkingInfo) {
        // Lots with no id, or with a zero latitude or longitude, never match.
        if (parkingInfo == null || TextUtils.isEmpty(parkingInfo.getParkingId()) || parkingInfo.getLat() == 0 || parkingInfo.getLon() == 0){
            return false;
        }
        // A path needs at least three points, that is two segments, to match anything.
        if (path == null || path.size() <= 2) {
            return false;
        }
        int n = path.size() - 1;

        for (int i = 0; i < n; i++) {
            LatLng p1 = path.get(i);
            LatLng p2 = path.get(i + 1);
            LatLng p3 = new LatLng( parkingInfo.getLat(), parkingInfo.getLon());
            double dist = distanceToSegment(p1, p2, p3);

            // 检查点 p3 是否在 p1 和 p2 之间的缓冲区内
            if (dist <= 2000.0) {
                return true;
            }
        }

        return false;
    }

    private double distanceToSegment(LatLng p1, LatLng p2, LatLng p3) {
        double a = AMapUtils.calculateLineDistance(p1, p2);
        double b = AMapUtils.calculateLineDistance(p1, p3);
        double c = AMapUtils.calculateLineDistance(p2, p3);
        // If the angle at p1 is obtuse, or the segment has zero length, the nearest point is p1,
        // so the distance is b. The next check does the same for p2.
        if (a == 0 || c * c >= a * a + b * b) {
            return b;
        }
        if (b * b >= a * a + c * c) {
            return c;
        }
        // Otherwise the distance is the triangle height 2·area/a, with the area from Heron's
        // formula. For a = 5, b = 3, c = 4 this gives 2·6/5 = 2.4; max(0, …) absorbs rounding
        // below zero.
        double s = (a + b + c) / 2;
        double area = Math.sqrt(Math.max(0, s * (s - a) * (s - b) * (s - c)));
        return 2 * area / a;
    }

    public void setPath(List<LatLng> distanceBean){
        this.path = distanceBean;
    }

    public void  filterParkingsNearRoute(){
        LogUtil.e("============PlanOverLayUtils  start========="+System.currentTimeMillis());
        List<ParkingListBean> parkingInfos = DalviVoApp.getDbInstance().getParkingListBeanDao().queryBuilder().list();
        if (null !=parkingInfos && parkingInfos.size() >0){
            List<ParkingListBean> routeParkingListBean = new ArrayList<>();
            for (ParkingListBean parkingInfo : parkingInfos) {
                if (isNearRoute(parkingInfo)) {
                    routeParkingListBean.add(parkingInfo);
                }
            }
            LogUtil.e("====PlanOverLayUtils 1==="+routeParkingListBean.size());
            LogUtil.e("====PlanOverLayUtils 2==="+routeParkingListBean.toString());
        }

        LogUtil.e("============PlanOverLayUtils  end========="+System.currentTimeMillis());
    }


}
