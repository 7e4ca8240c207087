package com.jaldelin.dalvivo.module.map.config;

/**
 * Camera settings of the home map, shared by its screens: the zoom a move to a point uses, the
 * zoom for a group of businesses, and the modes in which a move keeps the user's own zoom
 * (mode 2) instead of going back to the default.
 */
public class MapHelper {

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_KEEP_ZOOM = 2;

    /** zoom a move to a point goes to */
    public static float defaultZoom = 17f;
    /** zoom that opens a group of businesses */
    public static float groupZoom = 14f;
    /** 2: moving back to the user keeps the current zoom */
    public static int zoomMode = MODE_DEFAULT;
    /** 2: locating keeps the current zoom, and the locate icon may show */
    public static int displayMode = MODE_DEFAULT;
}
