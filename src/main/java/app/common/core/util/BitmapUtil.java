package app.common.core.util;

import android.graphics.Bitmap;

/**
 * Rotation of a liveness photo, as com.jaldelin.dalvivo.util.BitmapUtil.rotate does it.
 */
public class BitmapUtil {

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        return com.jaldelin.dalvivo.util.BitmapUtil.rotate(bitmap, degrees);
    }
}
