/*
 * Checks the lower-cased manufacturer and brand for "oppo", and the brand also for "realme". Null
 * build fields are treated as empty strings.
 */
package com.dalvivo.framework.android.util;

import android.os.Build;

/**
 * 手机厂商系统的判断
 */
public class RomUtils {

    /** OPPO（含 realme、一加的 ColorOS）手机 */
    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return manufacturer.contains("oppo") || brand.contains("oppo") || brand.contains("realme");
    }
}
