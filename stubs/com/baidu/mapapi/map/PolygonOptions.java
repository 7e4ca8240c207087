// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.PolygonOptions (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0xff000000;
    Stroke stroke;

    public PolygonOptions points(List<LatLng> points) {
        this.points.clear();
        if (points != null) this.points.addAll(points);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay makeOverlay() {
        return new Polygon(this);
    }
}
