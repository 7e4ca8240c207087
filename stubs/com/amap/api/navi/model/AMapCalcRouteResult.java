// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapCalcRouteResult (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private int errorCode;
    private int[] routeid = new int[0];

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
