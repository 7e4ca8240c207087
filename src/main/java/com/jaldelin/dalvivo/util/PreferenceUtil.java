package com.jaldelin.dalvivo.util;

import app.common.AppPrefs;

/**
 * The stored values the car-exchange screen reads (kept by AppPrefs).
 */
public class PreferenceUtil {

    /** Whether the change-car guide has been shown. */
    public static boolean isChangeCarGuideShown() {
        return AppPrefs.isChangeCarLayer();
    }

    /** The last known location, as JSON with "latitude" and "longitude"; "" when none. */
    public static String getLastLocation() {
        return AppPrefs.getLocation();
    }
}
