/*
 * Mutable holder for two Android Bitmaps, with public fields plus getters and setters; it only
 * stores the references and never copies or recycles the bitmaps.
 */
package app.mall;

import android.graphics.Bitmap;

public class ImagePair {
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;

    public Bitmap getFirstBitmap() {
        return firstBitmap;
    }

    public void setFirstBitmap(Bitmap firstBitmap) {
        this.firstBitmap = firstBitmap;
    }

    public Bitmap getSecondBitmap() {
        return secondBitmap;
    }

    public void setSecondBitmap(Bitmap secondBitmap) {
        this.secondBitmap = secondBitmap;
    }
}
