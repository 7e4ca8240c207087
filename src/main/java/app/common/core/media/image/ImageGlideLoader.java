/*
 * Blurs the bitmap an ImageView shows and sets the result on the view as a new bitmap, leaving the
 * source bitmap as it was. blur copies the pixels into an int array and runs boxBlur twice, along
 * rows and then along columns. Together the two passes average each pixel over a square of
 * 2×radius+1 pixels per side. The work grows with width × height × radius.
 */
package app.common.core.media.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image effects for a shown picture: blur blurs what an ImageView shows, in place.
 */
public class ImageGlideLoader {

    /** Blurs the view's bitmap with a box blur of the given radius in pixels. */
    public void blur(Context context, ImageView imageView, int radius) {
        Drawable drawable = imageView.getDrawable();
        // Drawables that are not bitmaps, and radius 0 or below, leave the view untouched.
        if (!(drawable instanceof BitmapDrawable) || radius < 1) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        if (source == null || source.isRecycled()) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] horizontal = boxBlur(pixels, width, height, radius, true);
        int[] result = boxBlur(horizontal, width, height, radius, false);
        // Each pixel is an ARGB int, so the array maps directly onto ARGB_8888.
        Bitmap blurred = Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(blurred);
    }

    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int sx = horizontal ? x + k : x;
                    int sy = horizontal ? y : y + k;
                    // Samples past the edge are skipped and n counts only the pixels inside. With
                    // radius 1 at x = 0, only x = 0 and x = 1 are read, so n = 2. The k = 0 sample
                    // is always inside, so n is never zero.
                    if (sx < 0 || sx >= width || sy < 0 || sy >= height) {
                        continue;
                    }
                    int p = in[sy * width + sx];
                    // The unsigned shift keeps alpha from picking up sign bits when the top bit is
                    // set.
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division drops the remainder of each channel average.
                out[y * width + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }
}
