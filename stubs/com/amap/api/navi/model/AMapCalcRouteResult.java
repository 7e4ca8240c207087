// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapCalcRouteResult (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
