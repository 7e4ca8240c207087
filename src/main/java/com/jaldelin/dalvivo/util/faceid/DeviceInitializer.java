package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the screen size once before a liveness check, for laying out the camera preview.
 */
public class DeviceInitializer {

    public static int width;
    public static int height;
    public static float density;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
    }
}
