// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviPath (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

public class AMapNaviPath {
    private int allLength;

    public int getAllLength() {
        return allLength;
    }
}
