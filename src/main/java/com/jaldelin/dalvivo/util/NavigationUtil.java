package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import android.widget.Toast;
import com.jaldelin.dalvivo.R;

/**
 * Hands a destination to a map app installed on the phone (AMap, else Baidu, else Tencent) for
 * route guidance; with none installed it says so.
 */
public class NavigationUtil {

    public static final int MODE_DRIVE = 1;
    public static final int MODE_WALK = 2;
    public static final String AMAP = "com.autonavi.minimap";
    public static final String BAIDU = "com.baidu.BaiduMap";
    public static final String TENCENT = "com.tencent.map";

    /**
     * @param mode   1 drive, 2 walk
     * @param source the page asking (kept in the AMap request as its source)
     * @param name   destination name shown in the map app
     */
    public static void startNavigation(Activity activity, LatLng dest, int mode, int source, String name) {
        if (activity == null || dest == null) {
            return;
        }
        String pkg;
        if (isInstalled(activity, AMAP)) {
            pkg = AMAP;
        } else if (isInstalled(activity, BAIDU)) {
            pkg = BAIDU;
        } else if (isInstalled(activity, TENCENT)) {
            pkg = TENCENT;
        } else {
            Toast.makeText(activity, R.string.phone_no_map, Toast.LENGTH_SHORT).show();
            return;
        }
        startNavigation(activity, pkg, dest, mode, source, name);
    }

    /**
     * Opens route guidance to dest in the given map app (one of AMAP, BAIDU, TENCENT).
     */
    public static void startNavigation(Activity activity, String pkg, LatLng dest, int mode, int source, String name) {
        String destName = name == null ? "" : name;
        boolean walk = mode == MODE_WALK;
        String uri;
        if (AMAP.equals(pkg)) {
            uri = "amapuri://route/plan/?sourceApplication=" + source + "&dlat=" + dest.latitude + "&dlon=" + dest.longitude
                    + "&dname=" + Uri.encode(destName) + "&dev=0&t=" + (walk ? 2 : 0);
        } else if (BAIDU.equals(pkg)) {
            uri = "baidumap://map/direction?destination=latlng:" + dest.latitude + "," + dest.longitude
                    + "|name:" + Uri.encode(destName) + "&coord_type=gcj02&mode=" + (walk ? "walking" : "driving");
        } else {
            uri = "qqmap://map/routeplan?type=" + (walk ? "walk" : "drive") + "&to=" + Uri.encode(destName)
                    + "&tocoord=" + dest.latitude + "," + dest.longitude;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        activity.startActivity(intent);
    }

    public static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
