// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNavi (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no navigation engine here: the instance keeps the listeners the app adds and calls none of them;
 * route calculation and navigation calls do nothing and answer "not started".
 */
public class AMapNavi {
    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private final AMapNaviPath naviPath = new AMapNaviPath();

    private AMapNavi() {
    }

    /**
     * The context is ignored and nothing is thrown here, while the SDK builds its navigation
     * engine from the context.
     */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.listeners.clear();
            instance.parallelRoadListeners.clear();
        }
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        if (listener != null && !parallelRoadListeners.contains(listener)) parallelRoadListeners.add(listener);
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.remove(listener);
    }

    public void setUseInnerVoice(boolean use) {
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return 0;
    }

    /**
     * Always false here, with no listener callback; the SDK starts a route calculation and later
     * reports the result to its listeners.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return false;
    }

    public boolean calculateWalkRoute(NaviLatLng to) {
        return false;
    }

    public boolean reCalculateRoute(int strategy) {
        return false;
    }

    public boolean startNavi(int naviType) {
        return false;
    }

    public void pauseNavi() {
    }

    public void stopNavi() {
    }

    public void stopGPS() {
    }

    public void startSpeak() {
    }

    public boolean playTTS(String text, boolean forcePlay) {
        return false;
    }

    public void switchParallelRoad(int type) {
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        return new ArrayList<>();
    }
}
