// Stand-in for the AMap navigation SDK's com.amap.api.navi.enums.AMapNaviParallelRoadStatus (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
    private int mElevatedRoadStatusFlag;
    private int mParallelRoadStatusFlag;

    public int getmElevatedRoadStatusFlag() {
        return mElevatedRoadStatusFlag;
    }

    public int getmParallelRoadStatusFlag() {
        return mParallelRoadStatusFlag;
    }
}
