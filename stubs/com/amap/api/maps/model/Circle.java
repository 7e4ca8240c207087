// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Circle (plain replacement written from the app's callers).
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

import java.util.List;

public final class Circle {
    private static int nextId;
    private final String id = "Circle" + (++nextId);
    private final List<Circle> owner;
    private final CircleOptions options = new CircleOptions();
    private boolean removed;

    /** Made by the map stand-in's addCircle; {@code owner} is the map's list of circles. */
    public Circle(CircleOptions options, List<Circle> owner) {
        if (options != null) {
            this.options.center(options.center).radius(options.radius).strokeWidth(options.strokeWidth)
                    .strokeColor(options.strokeColor).fillColor(options.fillColor).zIndex(options.zIndex)
                    .visible(options.visible);
        }
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.remove(this);
    }

    public LatLng getCenter() {
        return options.center;
    }

    /**
     * This and the other setters only change the stored options and nothing is drawn again,
     * whereas the SDK's circle changes on the shown map.
     */
    public void setRadius(double radius) {
        options.radius = radius;
    }

    public double getRadius() {
        return options.radius;
    }

    public boolean contains(LatLng point) {
        return point != null && options.center != null
                && AMapUtils.calculateLineDistance(options.center, point) <= options.radius;
    }

    public void setStrokeWidth(float width) {
        options.strokeWidth = width;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public void setFillColor(int color) {
        options.fillColor = color;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public boolean isVisible() {
        return options.visible;
    }
}
