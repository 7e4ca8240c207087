// Stand-in for the AMap navigation SDK's com.amap.api.navi.ParallelRoadListener (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
