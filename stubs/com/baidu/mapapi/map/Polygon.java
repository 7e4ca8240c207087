// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polygon (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Overlay {
    private final List<LatLng> points;
    private int fillColor;
    private Stroke stroke;

    Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
        stroke = options.stroke;
        zIndex = options.zIndex;
        visible = options.visible;
        extraInfo = options.extraInfo;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Stroke getStroke() {
        return stroke;
    }
}
