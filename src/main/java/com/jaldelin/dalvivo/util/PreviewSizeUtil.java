package com.jaldelin.dalvivo.util;

import android.content.res.Resources;

/**
 * Sizes for the camera preview and the screen: the preview size assumed when the camera reports
 * none, the screen size in pixels, and dp to pixels.
 */
public class PreviewSizeUtil {

    private static final int DEFAULT_PREVIEW_WIDTH = 640;
    private static final int DEFAULT_PREVIEW_HEIGHT = 480;

    public static int getDefaultWidth() {
        return DEFAULT_PREVIEW_WIDTH;
    }

    public static int getDefaultHeight() {
        return DEFAULT_PREVIEW_HEIGHT;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
