/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners of a fixed pixel
 * radius, 10 unless one is given. It ignores the requested output size, so no scaling or cropping
 * takes place. The radius is part of the cache key, so results with different radii are cached
 * separately.
 */
package com.dalvivo.base_library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CornersTransform extends BitmapTransformation {

    private float radius = 10f;

    public CornersTransform(float radius) {
        this.radius = radius;
    }

    public CornersTransform() {
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's dimensions.
        return cornersCrop(pool, toTransform);
    }

    /**
     * Writes the class name and radius to the cache key, so each radius gets its own disk-cache
     * entry.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    private Bitmap cornersCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A matching bitmap is taken from Glide's pool when one is available, and a new one is
        // allocated only when the pool has none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's pixels into whatever shape is drawn, so the rounded
        // rectangle becomes the image. CLAMP only matters outside the source's bounds, which this
        // same-size rectangle never reaches.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The same radius is used on both axes, giving circular corners; pixels outside the curve
        // stay as they were in the result bitmap.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
