/*
 * Draws circles, polygons and text on an AMap map, all at z-index 5, with fallback stroke values
 * when 0 is passed. Most shapes are recorded in three static lists that are shared across every
 * map and caller, so they can be removed later. Circle and fence helpers add to circles and
 * fencePolygons, which clearAllOverlays empties. drawPolygon adds to plainPolygons, which
 * clearPlainPolygons empties. Transparent polygons, electronic-fence polygons from
 * drawEleFencePolygon and text are not recorded, so callers must remove those themselves.
 */
package com.jaldelin.dalvivo.module.map;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.entity.SCSMEleFenceList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapDrawUtils {

    /**
     * A stroke width or colour of 0 means use these defaults, so 0 itself can never be drawn as a
     * width or colour.
     */
    public static final int DEFAULT_STROKE_COLOR = Color.BLUE;
    public static final int DEFAULT_STROKE_WIDTH = 5;
    public static final int DEFAULT_POLYGON_STROKE_WIDTH = 10;
    /**
     * Static and not synchronized; entries stay until a clear method removes them from the map and
     * the list.
     */
    public static List<Polygon> fencePolygons = new ArrayList<>();
    public static List<Polygon> plainPolygons = new ArrayList<>();
    public static List<Circle> circles = new ArrayList<>();

    /**
     * 绘制圆
     *
     * @param amap 地图
     * @param latLng 圆心坐标
     * @param color 圆填充的颜色
     * @param radius 半径
     * @param strokeWidth 描边的宽度
     * @param strokeColor 描边的颜色
     * @return {@link Circle}
     */
    public static Circle drawCircle(AMap amap, LatLng latLng, int color, int radius, int strokeWidth, int strokeColor) {
        // The shape is added to the map immediately; the returned Circle is the handle needed to
        // remove it.
        Circle circle = amap.addCircle(new CircleOptions().

                //圆心
                center(latLng)
                //圆的填充颜色
                .fillColor(color)
                // 圆的半径
                .radius(radius)

                //圆所在图层的z轴值
                .zIndex(5.0F)

                //设置圆描边宽度
                .strokeWidth(strokeWidth == 0 ? DEFAULT_STROKE_WIDTH : strokeWidth)

                //圆的描边颜色
                .strokeColor(strokeColor == 0 ? DEFAULT_STROKE_COLOR : strokeColor));

        if (circles != null) {
            circles.add(circle);
        }
        return circle;
    }


    /**
     * 绘制圆形
     *
     * @param mAmap map对象
     * @param lat 纬度
     * @param lon 经度
     * @param radius 半径
     */
    public static Circle drawCircleByRadius(AMap mAmap, double lat, double lon, String radius) {

        // Empty or null radius returns null before any parsing; a non-numeric radius throws
        // NumberFormatException.
        LatLng center = new LatLng(lat, lon);
        Circle circle = null;
        if (TextUtils.isEmpty(radius)) {
            return null;
        }
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(radius));
        // Rounds half up to whole metres, e.g. "12.5" becomes 13 and "12.4" becomes 12.
        int intRadius = Integer.parseInt(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        circle = drawCircle(mAmap, center, AndroidUtils.getColor(R.color.n4C14DB4D), intRadius, 5, AndroidUtils.getColor(R.color.n14DB4D));
        if (circles != null) {
            circles.add(circle);
        }

        return circle;
    }


    /**
     * 绘制多边形
     *
     * @param amap 地图
     * @param latLngList 坐标集合
     * @param fillColor 多边形的填充的颜色
     * @param strokeWidth 多边形的边框
     * @param strokeColor 边框颜色
     * @return {@link Polygon}
     */
    public static Polygon drawFencePolygon(AMap amap, List<LatLng> latLngList, int fillColor, int strokeWidth, int strokeColor) {
        // Points are joined in list order; stroke width falls back to DEFAULT_STROKE_WIDTH, and
        // the result goes to fencePolygons.
        Polygon polygon = amap.addPolygon(new PolygonOptions().
                fillColor(fillColor)
                .strokeWidth(strokeWidth == 0 ? DEFAULT_STROKE_WIDTH : strokeWidth)

                .strokeColor(strokeColor == 0 ? DEFAULT_STROKE_COLOR : strokeColor)

                .zIndex(5.0F)

                .addAll(latLngList));
        if (fencePolygons != null) {
            fencePolygons.add(polygon);
        }
        return polygon;
    }

    /**
     * 绘制多边形
     *
     * @param amap 地图
     * @param latLngList 坐标集合
     * @param fillColor 多边形的填充的颜色
     * @param strokeWidth 多边形的边框
     * @param strokeColor 边框颜色
     * @return {@link Polygon}
     */
    public static Polygon drawPolygon(AMap amap, List<LatLng> latLngList, int fillColor, int strokeWidth, int strokeColor) {
        // Same as drawFencePolygon, except the default width is DEFAULT_POLYGON_STROKE_WIDTH and
        // the result goes to plainPolygons.
        Polygon polygon = amap.addPolygon(new PolygonOptions().
                fillColor(fillColor)
                .strokeWidth(strokeWidth == 0 ? DEFAULT_POLYGON_STROKE_WIDTH : strokeWidth)

                .strokeColor(strokeColor == 0 ? DEFAULT_STROKE_COLOR : strokeColor)

                .zIndex(5.0F)

                .addAll(latLngList));
        if (plainPolygons != null) {
            plainPolygons.add(polygon);
        }
        return polygon;
    }

    public static Polygon drawTransparentPolygon(AMap amap, List<LatLng> latLngList, int fillColor, int strokeWidth, int strokeColor) {
        // The fill is always transparent whatever fillColor is passed, and the polygon is added to
        // no list.
        Polygon polygon = amap.addPolygon(new PolygonOptions().
                fillColor(ResourceUtils.getColor(R.color.transparent))
                .strokeWidth(strokeWidth == 0 ? DEFAULT_STROKE_WIDTH : strokeWidth)

                .strokeColor(strokeColor == 0 ? DEFAULT_STROKE_COLOR : strokeColor)
                .zIndex(5.0F)

                .addAll(latLngList));

        return polygon;
    }

    public static Polygon drawEleFencePolygon(AMap amap, List<SCSMEleFenceList.EleFenceListBean> list) {
        // Fewer than three points cannot form a polygon, so null is returned and nothing is drawn.
        if (list == null || list.size() < 3) {
            return null;
        }
        List<LatLng> mList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            mList.add(new LatLng(list.get(i).getLat(), list.get(i).getLon()));
        }
        // The fill colour passed here is replaced by the transparent fill in
        // drawTransparentPolygon.
        Polygon polygon = MapDrawUtils.drawTransparentPolygon(amap, mList, AndroidUtils.getColor(R.color.n4C14DB4D), 5, AndroidUtils.getColor(R.color.n14DB4D));
        return polygon;

    }

    /**
     * 绘制高亮显示的多边形
     *
     * @param mAmap 地图
     * @param list polygon坐标集合
     * @param result 是否填充高亮颜色
     * @return {@link Polygon}
     */
    public static Polygon drawHighlightPolygon(AMap mAmap, List<LatLng> list, boolean result) {
        int color = AndroidUtils.getColor(R.color.no_color);
        if (list != null && list.size() >= 3) {
            // Fills with the highlight colour when result is true, otherwise with no_color; stroke
            // width is 10 and the polygon lands in plainPolygons.
            return drawPolygon(mAmap, list, result ? AndroidUtils.getColor(R.color.n3D14DB4D) : color, 10, AndroidUtils.getColor(R.color.n14DB4D));
        }
        return null;

    }

    /**
     * 绘制文字
     *
     * @param aMap 地图
     * @param latLng 坐标
     * @param text 文本信息
     * @param fontColor 字体颜色
     * @param fontSize 字体大小
     * @return {@link Text}
     */
    public static Text drawText(AMap aMap, LatLng latLng, String text, int fontColor, int fontSize) {
        // Unrotated text, i.e. drawRotatedText with angle 0.
        return drawRotatedText(aMap, latLng, text, fontColor, fontSize, 0);
    }


    /**
     * 绘制旋转文字
     *
     * @param aMap 地图
     * @param latLng 坐标
     * @param text 文本信息
     * @param fontColor 字体颜色
     * @param fontSize 字体大小
     * @param rotate 字体角度
     * @return {@link Text}
     */
    public static Text drawRotatedText(AMap aMap, LatLng latLng, String text, int fontColor, int fontSize, int rotate) {
        // Text is centred both ways on latLng and, like the shapes, drawn at z-index 5.
        return aMap.addText(new TextOptions()
                .text(text)
                .fontColor(fontColor)
                .position(latLng)
                .rotate(rotate)
                .fontSize(fontSize)
                .zIndex(5.0F)
                .align(Text.ALIGN_CENTER_HORIZONTAL, Text.ALIGN_CENTER_VERTICAL));
    }

    /**
     * 移除marker
     */
    public static void removeMarker(Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * 清除普通多边形
     */
    public static void clearPlainPolygons() {
        // Removes each overlay from the map and the list together; null entries are left in the
        // list, and exceptions are printed, not thrown.
        try {
            if (plainPolygons != null && plainPolygons.size() > 0) {
                Iterator<Polygon> iterator = plainPolygons.iterator();
                while (iterator.hasNext()) {
                    Polygon polygon = iterator.next();
                    if (polygon != null) {
                        polygon.remove();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 清除所有圆形及围栏多边形
     */
    public static void clearAllOverlays() {
        // Circles are cleared before fence polygons; an exception in the first loop skips the
        // second.
        try {
            if (circles != null && circles.size() > 0) {
                Iterator<Circle> iterator = circles.iterator();
                while (iterator.hasNext()) {
                    Circle circle = iterator.next();
                    if (circle != null) {
                        circle.remove();
                        iterator.remove();
                    }
                }
            }

            if (fencePolygons != null && fencePolygons.size() > 0) {
                Iterator<Polygon> iterator = fencePolygons.iterator();
                while (iterator.hasNext()) {
                    Polygon polygon = iterator.next();
                    if (polygon != null) {
                        polygon.remove();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制圆形
     *
     * @param lat 纬度
     * @param lon 经度
     * @param radius 半径
     */
    public static Circle drawCircleByRadiusAlt(AMap mAmap, double lat, double lon, String radius) {

        LatLng center = new LatLng(lat, lon);
        Circle circle = null;
        if (TextUtils.isEmpty(radius)) {
            return null;
        }
        // Same parsing and rounding as drawCircleByRadius; only the fill and stroke colours
        // differ.
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(radius));
        int intRadius = Integer.parseInt(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        circle = drawCircle(mAmap, center,
                AndroidUtils.getColor(R.color.n19A1216C),
                intRadius,
                5,
                AndroidUtils.getColor(R.color.nA1216C));
        if (circles != null) {
            circles.add(circle);
        }

        return circle;
    }


    /**
     * 绘制电子围栏
     */
    public static Polygon drawPointBeanFence(AMap amap, List<PointBean> pointList) {
        // Coordinates are read from the GCJ-02 fields of each point; fewer than three points
        // returns null.
        if (pointList == null || pointList.size() < 3) {
            return null;
        }
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            list.add(new LatLng(pointList.get(i).getLatGCJ02(), pointList.get(i).getLngGCJ02()));
        }
        //显示一个点到点的区域
        Polygon polygon = drawFencePolygon(amap, list,
                AndroidUtils.getColor(R.color.n4C14DB4D),
                5,
                AndroidUtils.getColor(R.color.n14DB4D));
        if (fencePolygons != null) {
            fencePolygons.add(polygon);
        }
        return polygon;
    }

    public static Polygon drawPointBeanFenceAlt(AMap amap, List<PointBean> pointList) {
        // Identical to drawPointBeanFence except for the fill and stroke colours.
        if (pointList == null || pointList.size() < 3) {
            return null;
        }
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            list.add(new LatLng(pointList.get(i).getLatGCJ02(), pointList.get(i).getLngGCJ02()));
        }
        //显示一个点到点的区域
        Polygon polygon = drawFencePolygon(amap, list,
                AndroidUtils.getColor(R.color.n19A1216C),
                5,
                AndroidUtils.getColor(R.color.nA1216C));
        if (fencePolygons != null) {
            fencePolygons.add(polygon);
        }
        return polygon;
    }



}
