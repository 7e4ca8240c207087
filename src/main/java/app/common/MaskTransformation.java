/*
 * Glide transformation that cuts an image to the shape of a mask drawable. The mask is drawn into
 * a pooled ARGB bitmap of the source size, then the source is drawn over it with SRC_IN, keeping
 * source pixels only where the mask has alpha. Caching identity is the mask resource id, used
 * alike by equals, hashCode and the disk cache key.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jaldelin.dalvivo.DalviVoApp;

import java.security.MessageDigest;

/**
 * 将图片改为对应图标的不规则形状
 */
public class MaskTransformation extends BitmapTransformation {

    public static final int VERSION = 1;
    /**
     * Changing VERSION changes ID and so every disk cache key; results cached under the old key no
     * longer match.
     */
    public static final String ID = "MaskTransformation." + VERSION;

    public int maskId;
    /**
     * Shared by all instances. SRC_IN keeps the drawn source only where the destination, here the
     * mask, is not transparent.
     */
    public static Paint maskPaint = new Paint();

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public MaskTransformation(int maskId) {
        this.maskId = maskId;
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output has the input's own size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // ARGB_8888代表32位四通道位图，由glide管理，故不用回收
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        // The mask is loaded on every transform; loadMaskDrawable throws if the drawable comes
        // back null.
        final Drawable maskDrawable = loadMaskDrawable(DalviVoApp.getMyApplication(), maskId);
        Canvas canvas = new Canvas(bitmap);
        // The mask must be on the canvas before the source is drawn, since SRC_IN composites
        // against what is already there.
        maskDrawable.setBounds(0, 0, width, height);
        maskDrawable.draw(canvas);
        canvas.drawBitmap(toTransform, 0, 0, maskPaint);

        return bitmap;
    }

    @SuppressWarnings("deprecation")
    public Drawable loadMaskDrawable(Context context, int maskId) {
        final Drawable maskDrawable;
        // API 21 and later use Context.getDrawable; older versions use the deprecated Resources
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            maskDrawable = context.getDrawable(maskId);
        } else {
            maskDrawable = context.getResources().getDrawable(maskId);
        }

        if (null == maskDrawable) {
            throw new IllegalArgumentException("maskId is invalid");
        }
        return maskDrawable;
    }

    @Override
    public boolean equals(Object o) {
        // Instances with the same maskId are equal, so Glide treats them as one transformation for
        // caching.
        if (o instanceof MaskTransformation) {
            return ((MaskTransformation) o).maskId == maskId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -2097831496 + maskId * 10;
    }

    @Override
    public String toString() {
        return "MaskTransformation(maskId=" + maskId + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key bytes are ID followed by maskId, so mask 5 hashes "MaskTransformation.15"; this
        // stays in line with equals, which also compares only maskId.
        messageDigest.update((ID + maskId).getBytes(Key.CHARSET));
    }
}
