package com.dalvivo.base_library.util;

import android.location.Location;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 常用的判空、格式校验
 */
public class CheckLogicUtil {

    /** 车牌号：省份简称 + 字母 + 5 位（普通）或 6 位（新能源）字母数字 */
    private static final Pattern PLATE_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4}[A-Z0-9挂学警港澳]$"
                    + "|^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{6}$");
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    /**
     * null, an empty string, an empty collection, map or array: true. A string is not trimmed,
     * so one of only spaces is not empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    /**
     * A fix with real coordinates: not 0/0 and within the latitude and longitude ranges.
     */
    public static boolean isValidLocation(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        if (lat == 0 && lon == 0) {
            return false;
        }
        return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180;
    }

    /**
     * A url with its scheme: http:// or https://.
     */
    public static boolean isValidUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isPlateNumber(String plateNumber) {
        return !isEmpty(plateNumber) && PLATE_NUMBER.matcher(plateNumber.toUpperCase()).matches();
    }

    /** Only the digits 0-9, at least one. */
    public static boolean isNumeric(String str) {
        return !isEmpty(str) && NUMERIC.matcher(str).matches();
    }
}
