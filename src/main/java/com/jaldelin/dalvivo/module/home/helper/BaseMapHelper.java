package com.jaldelin.dalvivo.module.home.helper;

import android.content.Context;

import com.amap.api.maps.AMap;

/**
 * Base of the helpers that drive a map screen (the using-car screen's UI helper): the screen and its
 * map, with BaseHelper's lifecycle hooks and shortcuts.
 */
public class BaseMapHelper extends BaseHelper {

    public BaseMapHelper(Context context, AMap map) {
        super(context, map);
    }

    /**
     * Lets go of what the helper holds when its screen is destroyed.
     */
    public void release() {
        onDestroy();
    }
}
