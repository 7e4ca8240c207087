// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapTrafficStatus (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private int status;
    private int length;

    public int getStatus() {
        return status;
    }

    public int getLength() {
        return length;
    }
}
