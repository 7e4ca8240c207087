// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviViewOptions (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

/** Keeps the options the app sets; nothing reads them. */
public class AMapNaviViewOptions {
    private String customMapStylePath;
    private boolean compassEnabled;
    private boolean autoChangeZoom;
    private boolean autoNaviViewNightMode;
    private Bitmap endPointBitmap;
    private Bitmap wayPointBitmap;
    private Bitmap carBitmap;
    private boolean layoutVisible = true;
    private int leaderLineColor;
    private boolean naviArrowVisible;
    private boolean screenAlwaysBright;
    private boolean routeListButtonShow;
    private boolean settingMenuEnabled;
    private int tilt;
    private boolean autoDisplayOverview;
    private double pointToCenterX = 0.5;
    private double pointToCenterY = 0.5;
    private boolean autoLockCar;
    private boolean afterRouteAutoGray;
    private boolean cameraInfoUpdateEnabled;
    private boolean cameraBubbleShow;
    private boolean laneInfoShow;
    private boolean realCrossDisplayShow;
    private boolean modeCrossDisplayShow;
    private boolean trafficBarEnabled;
    private boolean trafficInfoUpdateEnabled;
    private boolean trafficLayerEnabled;
    private boolean trafficLine;
    private RouteOverlayOptions routeOverlayOptions;
    private boolean sensorEnable = true;

    public void setSensorEnable(boolean enable) {
        sensorEnable = enable;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setAutoChangeZoom(boolean auto) {
        autoChangeZoom = auto;
    }

    public void setAutoNaviViewNightMode(boolean auto) {
        autoNaviViewNightMode = auto;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setWayPointBitmap(Bitmap bitmap) {
        wayPointBitmap = bitmap;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setLeaderLineEnabled(int color) {
        leaderLineColor = color;
    }

    public void setNaviArrowVisible(boolean visible) {
        naviArrowVisible = visible;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setRouteListButtonShow(boolean show) {
        routeListButtonShow = show;
    }

    public void setSettingMenuEnabled(boolean enabled) {
        settingMenuEnabled = enabled;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setAutoDisplayOverview(boolean auto) {
        autoDisplayOverview = auto;
    }

    public void setPointToCenter(double x, double y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }

    public void setAutoLockCar(boolean auto) {
        autoLockCar = auto;
    }

    public void setAfterRouteAutoGray(boolean gray) {
        afterRouteAutoGray = gray;
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        cameraInfoUpdateEnabled = enabled;
    }

    public void setCameraBubbleShow(boolean show) {
        cameraBubbleShow = show;
    }

    public void setLaneInfoShow(boolean show) {
        laneInfoShow = show;
    }

    public void setRealCrossDisplayShow(boolean show) {
        realCrossDisplayShow = show;
    }

    public void setModeCrossDisplayShow(boolean show) {
        modeCrossDisplayShow = show;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfoUpdateEnabled = enabled;
    }

    public void setTrafficLayerEnabled(boolean enabled) {
        trafficLayerEnabled = enabled;
    }

    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        routeOverlayOptions = options;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }
}
