/*
 * Adds text, polygon and circle overlays to the Baidu map of the location screen it extends and
 * returns each Overlay so callers can later change or remove it. Polygon and circle fall back to
 * one shared blue stroke, 4 wide, when no stroke is given.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import android.graphics.Color;
import android.os.Bundle;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapOverlayActivity extends MapLocationActivity {
    /**
     * A single instance shared by every overlay that receives a null stroke.
     */
    private Stroke defaultStroke = new Stroke(4, Color.BLUE);
    public final int DEFAULT_STROKE_WIDTH = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    protected Overlay addTextOverlay(LatLng latLng, String text, int color, int textSizeSp) {
        // The same as a rotated text overlay with a rotation of 0 degrees.
        return addRotatedTextOverlay(latLng, text, color, textSizeSp, 0);
    }

    protected Overlay addRotatedTextOverlay(LatLng latLng, String text, int color, int textSizeSp, int degree) {
        TextOptions textOptions = new TextOptions().text(text).fontColor(color).position(latLng).rotate(degree)
                .fontSize(textSizeSp).align(4, 32);
        return getBaiduMap().addOverlay(textOptions);
    }

    protected Overlay addPolygonOverlay(List<LatLng> pointList, int fillColor, Stroke stroke) {
        // A null stroke gets defaultStroke; the points list is passed through as given.
        PolygonOptions polygonOptions = new PolygonOptions().fillColor(fillColor).stroke(stroke == null ? defaultStroke : stroke).points(pointList);
        return getBaiduMap().addOverlay(polygonOptions);
    }

    protected Overlay addCircleOverlay(LatLng center, int fillColor, int radius, Stroke stroke) {
        CircleOptions circleOptions = new CircleOptions().center(center).fillColor(fillColor)
                .radius(radius).stroke(stroke == null ? defaultStroke : stroke);
        return getBaiduMap().addOverlay(circleOptions);
    }
}
