// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.AoiItem (plain replacement written from the app's callers).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class AoiItem {
    private final String aoiId;
    private final String aoiName;
    private final String adCode;
    private final LatLonPoint aoiCenterPoint;
    private final float aoiArea;

    public AoiItem(String aoiId, String aoiName, String adCode, LatLonPoint aoiCenterPoint, float aoiArea) {
        this.aoiId = aoiId;
        this.aoiName = aoiName;
        this.adCode = adCode;
        this.aoiCenterPoint = aoiCenterPoint;
        this.aoiArea = aoiArea;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public LatLonPoint getAoiCenterPoint() {
        return aoiCenterPoint;
    }
}
