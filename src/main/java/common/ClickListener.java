package common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Flips of a captured photo (CameraVerticalActivity): mode 0 flips it left to right, mode 1 top
 * to bottom; both together turn it by 180 degrees.
 */
public class ClickListener {

    public static final int FLIP_HORIZONTAL = 0;
    public static final int FLIP_VERTICAL = 1;

    /** A new bitmap flipped as mode says; null or an unknown mode gives the bitmap back. */
    public static Bitmap transform(Bitmap bitmap, int mode) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (mode == FLIP_HORIZONTAL) {
            matrix.postScale(-1, 1);
        } else if (mode == FLIP_VERTICAL) {
            matrix.postScale(1, -1);
        } else {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
