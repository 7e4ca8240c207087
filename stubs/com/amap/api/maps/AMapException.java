// Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMapException (plain replacement written from the app's callers).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException() {
        super();
    }

    public AMapException(String message) {
        super(message);
    }
}
