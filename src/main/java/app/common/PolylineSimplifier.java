/*
 * Reduces a list of map coordinates with the Ramer–Douglas–Peucker method. It finds the inner
 * point farthest from the line between the first and last points. If that distance exceeds err, it
 * splits there and simplifies each half recursively; otherwise only the two endpoints are kept.
 * Distances come from DistanceUtil.computeDistance, so err is in the same unit.
 */
package app.common;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹运动点优化
 */
public class PolylineSimplifier {

    /**
     * A single point comes back twice, two points come back unchanged, and an empty list throws
     * from get(0).
     */
    public static List<LatLng> simplify(List<LatLng> points, double err) {
        int index = 0;
        double dmax = 0;
        int size = points.size();

        //找到直线距离最大的点
        for (int i = 1; i < size - 1; i++) {
            LatLng start = points.get(0);
            LatLng end = points.get(points.size() - 1);
            LatLng out = points.get(i);
            double distance = perpendicularDistance(out, start, end);
            if (distance > dmax) {
                index = i;
                dmax = distance;
            }
        }
        List<LatLng> latLngs = new ArrayList<>();
        List<LatLng> alatLngs;
        List<LatLng> blatLngs;
        // Example: points A, B, C with B 5 units off the line AC; err 3 keeps all three, while err
        // 10 returns only A and C.
        if (dmax > err) {
            alatLngs = new ArrayList<>();
            blatLngs = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // The point at index ends the first half and also begins the second, so each half
                // keeps it as an endpoint.
                if (i <= index) {
                    alatLngs.add(points.get(i));
                    if (i == index) {
                        blatLngs.add(points.get(i));
                    }
                } else {
                    blatLngs.add(points.get(i));
                }
            }

            List<LatLng> results1 = new ArrayList<>();
            List<LatLng> results2 = new ArrayList<>();

            results1 = simplify(alatLngs, err);
            results2 = simplify(blatLngs, err);
            // Removes the split point that starts the second result, so it appears once after
            // joining.
            results2.remove(0);

            results1.addAll(results2);
            latLngs = results1;
        } else {
            latLngs.add(points.get(0));
            latLngs.add(points.get(points.size() - 1));
        }
        return latLngs;
    }

    //计算以ab为底、o为顶点的三角形的高
    public static double perpendicularDistance(LatLng o, LatLng a, LatLng b) {
        //3个点的间距
        double ad = DistanceUtil.computeDistance(a, b);
        double ao = DistanceUtil.computeDistance(o, a);
        double bo = DistanceUtil.computeDistance(o, b);
        //三角形的面积
        double ost = triangleArea(ao, bo, ad);
        //求三角形的高
        double height = ad == 0 ? ao : 2 * ost / ad;
        // The height is twice the area over the base. When a and b coincide the base is zero, so
        // the distance from a is used instead.
        return height;
    }

    //用 海伦-秦九韶 公式，根据3条边求面积
    public static double triangleArea(double a, double b, double c) {
        // Example: sides 3, 4 and 5 give p = 6 and sqrt(6 · 3 · 2 · 1) = 6.
        double p = (a + b + c) / 2;
        return Math.sqrt(p * (p - a) * (p - b) * (p - c));
    }
}
