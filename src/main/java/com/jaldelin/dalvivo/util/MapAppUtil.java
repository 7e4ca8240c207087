package com.jaldelin.dalvivo.util;

import android.content.pm.PackageManager;

import com.jaldelin.dalvivo.DalviVoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Which map apps that can guide a route (AMap, Baidu, Tencent) are installed on the phone.
 */
public class MapAppUtil {

    public static final String[] MAP_PACKAGES = {NavigationUtil.AMAP, NavigationUtil.BAIDU, NavigationUtil.TENCENT};

    /** Package names of the installed map apps, in the order AMap, Baidu, Tencent. */
    public static List<String> getInstalledMapApps() {
        List<String> installed = new ArrayList<>();
        PackageManager pm = DalviVoApp.getMyApplication().getPackageManager();
        for (String pkg : MAP_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                installed.add(pkg);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }
}
