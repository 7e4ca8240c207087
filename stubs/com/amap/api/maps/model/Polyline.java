// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polyline (plain replacement written from the app's callers).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private static int nextId;
    private final String id = "Polyline" + (++nextId);
    private final List<Polyline> owner;
    private final PolylineOptions options;
    private boolean removed;

    /** Made by the map stand-in's addPolyline; {@code owner} is the map's list of polylines. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = new PolylineOptions();
        if (options != null) {
            this.options.addAll(options.points).width(options.width).color(options.color).zIndex(options.zIndex)
                    .visible(options.visible).geodesic(options.geodesic).setDottedLine(options.dottedLine)
                    .transparency(options.transparency).setCustomTexture(options.customTexture);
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

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.addAll(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public float getWidth() {
        return options.width;
    }

    public void setColor(int color) {
        options.color = color;
    }

    public int getColor() {
        return options.color;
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

    public PolylineOptions getOptions() {
        return options;
    }
}
