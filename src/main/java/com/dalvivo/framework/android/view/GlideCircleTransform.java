/*
 * Turns any image into a circle. The centred square of the source is cut out and painted,
 * anti-aliased, as a circle on a square bitmap. The requested output size is ignored. The
 * transform has no parameters, so every instance is equal, hashes alike and writes the same
 * disk-cache key (the class name).
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片圆形裁剪
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform() {
        super();
    }

    /**
     * The Context argument is never used, so both constructors give the same object.
     */
    public GlideCircleTransform(Context application) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        // outWidth and outHeight are ignored. The result's side is always min(width, height) of
        // the source.
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: a 400x300 source gives size 300, x = 50 and y = 0, which selects the centred
        // 300x300 square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP places the square at the canvas origin, so the circle drawn below at (r, r) with
        // radius r samples exactly its pixels.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // For size 300, r = 150, so the circle is centred at (150, 150) and touches all four
        // edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    public String getId() {
        return getClass().getName();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key depends only on the class name, so results cached for one instance are reused by
        // every other. This matches equals and hashCode.
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
