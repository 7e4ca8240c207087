package com.jaldelin.dalvivo.util;

import android.graphics.Bitmap;

/**
 * The share thumbnail as bytes, as BitmapUtil.toByteArray makes them.
 */
public class BitmapUtil2 {

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        return BitmapUtil.toByteArray(bitmap, needRecycle);
    }
}
