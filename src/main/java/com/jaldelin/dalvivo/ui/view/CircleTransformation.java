/*
 * A Glide bitmap transformation that delegates to TransformationUtils.circleCrop for the given
 * output size. A fixed ID string feeds the disk cache key, and equals and hashCode treat all
 * instances as one, so Glide shares cached circle results across instances.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image (the user's avatar) to a circle.
 */
public class CircleTransformation extends BitmapTransformation {

    private static final String ID = "com.jaldelin.dalvivo.ui.view.CircleTransformation";
    /**
     * The ID's UTF-8 bytes are computed once and written into every cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        // Uses the same ID as the cache key, so instances that compare equal also hash alike.
        return ID.hashCode();
    }
}
