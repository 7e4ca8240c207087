// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.NaviInfo (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class NaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;
    private int curStepRetainDistance;
    private int iconType;
    private Bitmap iconBitmap;
    private String nextRoadName = "";

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getIconType() {
        return iconType;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
