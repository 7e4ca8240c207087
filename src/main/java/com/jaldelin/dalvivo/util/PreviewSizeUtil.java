package com.jaldelin.dalvivo.util;

/**
 * Sizes for the camera preview: the preview size assumed when the camera reports none, and the
 * screen sizes of ScreenUtil.
 */
public class PreviewSizeUtil extends ScreenUtil {

    private static final int DEFAULT_PREVIEW_WIDTH = 640;
    private static final int DEFAULT_PREVIEW_HEIGHT = 480;

    public static int getDefaultWidth() {
        return DEFAULT_PREVIEW_WIDTH;
    }

    public static int getDefaultHeight() {
        return DEFAULT_PREVIEW_HEIGHT;
    }
}
