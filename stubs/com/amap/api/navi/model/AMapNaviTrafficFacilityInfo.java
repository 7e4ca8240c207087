// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviTrafficFacilityInfo (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
    private int limitSpeed;
    private int distance;

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public int getDistance() {
        return distance;
    }
}
