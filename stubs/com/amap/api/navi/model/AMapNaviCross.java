// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviCross (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
