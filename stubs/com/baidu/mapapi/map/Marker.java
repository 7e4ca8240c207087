// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private float rotate;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        rotate = options.rotate;
        zIndex = options.zIndex;
        visible = options.visible;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Here the angle is only stored, while the SDK's Marker also turns its icon on the map.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setToTop() {
        zIndex = Integer.MAX_VALUE;
    }
}
