package com.jaldelin.dalvivo.module.lanlavia.helper;

/**
 * The map's current metres per screen pixel, kept by the pick-up map so the overlays drawn in
 * screen pixels can be sized in map metres.
 */
public class MapScaleHelper {

    public static float scalePerPixel = 16F;
}
