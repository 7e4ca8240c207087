// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (plain replacement written from the app's callers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
