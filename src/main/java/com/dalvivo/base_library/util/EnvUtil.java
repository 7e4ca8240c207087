/*
 * Static helpers that answer questions about the running app and device. Methods without a Context
 * parameter get one from ContextHandler. Version data comes from the PackageManager's PackageInfo,
 * and channel and ids come from the manifest's application meta-data. Device details come from
 * Build fields, with a null field turned into "". Network, location and camera state come from the
 * system services. A failed package lookup gives "" instead of an exception.
 */
package com.dalvivo.base_library.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 运行环境：应用版本、渠道、设备信息、网络与定位开关
 */
public class EnvUtil {
    /** 应用内路由的 scheme */
    public static final String ROUTER_SCHEME = "dalvivo";
    /**
     * Digits, optionally followed by a dot and more digits: "12", "12.5" and "12." match, while
     * ".5", "-1" and "1,5" do not.
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]*)?");

    /**
     * Each call goes back to ContextHandler for the application context; nothing is cached in this
     * class.
     */
    private static Context context() {
        return ContextHandler.getApplication();
    }

    /** dalvivo:// 开头的应用内路由 */
    public static boolean isDalvivoRouter(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return ROUTER_SCHEME.equalsIgnoreCase(Uri.parse(url.trim()).getScheme());
    }

    /**
     * Flag 0 asks for no extra package data. If the package is not found, the result is null, and
     * both version getters turn that null into "".
     */
    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 清单 application 节点下 meta-data 的值，没有时为 "" */
    public static String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element has no meta-data. Any value type is
            // turned into text, so an integer entry 12345 comes back as "12345". A missing key, or
            // a failed lookup, ends in "".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 渠道名，取自 meta-data DALVIVO_CHANNEL */
    public static String getDalvivoChannelName() {
        return getMetaDataValue("DALVIVO_CHANNEL");
    }

    /** 请求参数 sourceFor，取自 meta-data SOURCE_FOR */
    public static String getSOURCE_FOR() {
        return getMetaDataValue("SOURCE_FOR");
    }

    /** 微信开放平台的 appId，取自 meta-data WX_APP_ID */
    public static String getWX_APP_ID() {
        return getMetaDataValue("WX_APP_ID");
    }

    /** 请求参数 sourceType：android 客户端 */
    public static String getSourceType() {
        return "android";
    }

    /** 机型 */
    public static String getPhoneType() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** 系统版本 */
    public static String getPhoneSysVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * Returns the same Build.MODEL value as getPhoneType.
     */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static boolean isNetworkEnable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a network that is actually connected counts. A network that is still connecting, or
        // no active network at all, gives false.
        return info != null && info.isConnected();
    }

    /** 系统定位服务（GPS 或网络定位）是否打开 */
    public static boolean getLocationService(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Gives true if either provider is switched on. It says nothing about app permission or
        // whether a location fix exists.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 本包是否 dalvivo 版本 */
    public static boolean isDalvivo() {
        return isDalvivo(context());
    }

    public static boolean isDalvivo(Context context) {
        // This is a substring test on the package name, so any package id that contains "dalvivo"
        // anywhere counts.
        return context.getPackageName().contains("dalvivo");
    }

    /** 本包是否 chuanjiao 版本 */
    public static boolean isChuanjiao(Context context) {
        return context.getPackageName().contains("chuanjiao");
    }

    public static boolean hasFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Asks about each camera index, reusing one CameraInfo, and stops at the first
        // front-facing camera. A device that reports zero cameras gives false.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /** 整数或小数（输入中的 "12." 也算） */
    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && NUMBER.matcher(str).matches();
    }

    /** 鸿蒙系统 */
    public static boolean isHarmonyOSa() {
        try {
            // The class is found by reflection. Where it or getOsBrand is missing, or the call
            // fails, the Throwable catch returns false. A null brand becomes "null" and does not
            // match.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }

    /** 运行在模拟器上（设备标识是模拟器的）时为 true */
    public static boolean CheckDeviceIDS(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        // The device counts as an emulator if any one of these markers matches. Examples are a
        // fingerprint starting with "generic" or "unknown", a product equal to "sdk", or a product
        // starting with "sdk_". Null Build fields are read as "", so they match nothing.
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || "google_sdk".equals(product) || "sdk".equals(product) || product.startsWith("sdk_")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic")
                && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }
}
