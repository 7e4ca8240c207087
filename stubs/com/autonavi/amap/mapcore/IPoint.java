// Stand-in for the AMap 3D map SDK's com.autonavi.amap.mapcore.IPoint (plain replacement written from the app's callers): an integer point.
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class IPoint extends Point {
    public IPoint() {
        super();
    }

    public IPoint(int x, int y) {
        super(x, y);
    }
}
