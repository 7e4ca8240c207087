// Stand-in for the AMap 3D map SDK's com.amap.api.maps.LocationSource (plain replacement written from the app's callers).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
