// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviLocation (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private float speed;
    private float bearing;
    private long time;

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }
}
