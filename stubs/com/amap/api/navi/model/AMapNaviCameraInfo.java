// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviCameraInfo (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
    private int cameraType;
    private int cameraSpeed;
    private double x;
    private double y;

    public int getCameraType() {
        return cameraType;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
