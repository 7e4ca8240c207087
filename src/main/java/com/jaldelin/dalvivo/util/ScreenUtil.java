/*
 * Takes sizes from the display metrics of Resources.getSystem(), not from an Activity's resources.
 */
package com.jaldelin.dalvivo.util;

import android.content.res.Resources;

/**
 * The screen size in pixels, and dp to pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Adds 0.5 before truncating to round: 10dp at density 2.75 gives 27.5 + 0.5, which becomes
     * 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
