// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polygon (plain replacement written from the app's callers).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private static int nextId;
    private final String id = "Polygon" + (++nextId);
    private final List<Polygon> owner;
    private final PolygonOptions options = new PolygonOptions();
    private boolean removed;

    /** Made by the map stand-in's addPolygon; {@code owner} is the map's list of polygons. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        if (options != null) {
            this.options.addAll(options.points).strokeWidth(options.strokeWidth).strokeColor(options.strokeColor)
                    .fillColor(options.fillColor).zIndex(options.zIndex).visible(options.visible);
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

    /** Ray casting over the polygon's points. */
    public boolean contains(LatLng point) {
        if (point == null) return false;
        List<LatLng> pts = options.points;
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            LatLng a = pts.get(i);
            LatLng b = pts.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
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
