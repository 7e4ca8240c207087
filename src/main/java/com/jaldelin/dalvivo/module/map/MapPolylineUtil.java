/*
 * Static helper that builds PolygonOptions from the points, fill colour and stroke it is given,
 * and adds them to a Baidu map as one overlay.
 */
package com.jaldelin.dalvivo.module.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Draws a parking lot's fence (电子围栏) on the Baidu map as a filled polygon with an outline.
 */
public class MapPolylineUtil {

    /**
     * 绘制围栏，少于3个点时不绘制
     */
    public static Overlay addPolygon(BaiduMap baiduMap, List<LatLng> points, int fillColor, Stroke stroke) {
        // A polygon needs at least three corners, so with two points, or with no map or points,
        // nothing is drawn and callers get null.
        if (baiduMap == null || points == null || points.size() < 3) {
            return null;
        }
        PolygonOptions options = new PolygonOptions()
                .points(points)
                .fillColor(fillColor)
                .stroke(stroke);
        // The Overlay returned is the handle of this polygon on the map.
        return baiduMap.addOverlay(options);
    }

    /**
     * Same result as addPolygon, including null for fewer than three points.
     */
    public static Overlay drawPolygon(BaiduMap baiduMap, List<LatLng> points, int fillColor, Stroke stroke) {
        return addPolygon(baiduMap, points, fillColor, stroke);
    }
}
