/*
 * Glide transformation that first center-crops the image to the requested output size and then
 * draws it with rounded corners. The radius is given in dp and turned into pixels once, in the
 * constructor, using the system display density; the default is 4 dp. For example, a density of
 * 3.0 and 4 dp give a radius of 12.0 px. The rounding uses the same shader-and-rounded-rectangle
 * drawing as a plain corner transform.
 */
package com.dalvivo.base_library.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, held separately by each instance.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Resources.getSystem() gives the system's display metrics, not the application's; no
        // Context is needed.
        radius = Resources.getSystem().getDisplayMetrics().density  * dp;
    }

    /**
     * Cache key includes the class name and radius, so cached results tell radii apart.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners fall on the visible edges of the final view-sized
        // bitmap, not on parts that are cropped away later.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The pool is asked for a bitmap the size of the cropped image; a new one is allocated
        // only if none is free.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //第二三个参数分别是x点，y点圆角弧度，值越大弧度越明显
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // The radius is rounded here, so a 12.0 px radius gives the class name followed by "12",
        // while the disk cache key uses the unrounded float text "12.0".
        return getClass().getName() + Math.round(radius);
    }
}
