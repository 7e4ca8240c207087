package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.common.ImageUploader2;

/**
 * The avatar bitmap helpers of ImageUploader2: cut a picture to a mask's shape, wrap a bitmap as
 * a drawable.
 */
public class ImageUtils {

    public static Drawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return ImageUploader2.bitmapToDrawable(context, bitmap);
    }

    public static Bitmap applyMask(Bitmap picture, Bitmap mask) {
        return ImageUploader2.applyMask(picture, mask);
    }
}
