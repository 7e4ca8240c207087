/*
 * Glide bitmap transformation that crops the source to the aspect ratio of the requested output
 * and paints it into a new bitmap with up to four separately rounded corners. The constructor
 * stores per-corner radii, given in output pixels, and takes the bitmap pool of the Glide instance
 * for the Context. transform picks the largest centred window of the source whose ratio matches
 * outWidth:outHeight and scales the radii to that window. It then draws the window through a
 * BitmapShader clipped by a rounded-rect Path. The output bitmap comes from the pool when possible
 * and is returned wrapped so it can be recycled back into that pool.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;
    public boolean hasTopLeft;
    public boolean hasBottomLeft;
    public boolean hasTopRight;
    public boolean hasBottomRight;
    public float radiusTopLeft;
    public float radiusBottomLeft;
    public float radiusTopRight;
    public float radiusBottomRight;

    public RoundedCornersTransformation(Context context, float topLeft, float bottomLeft, float topRight, float bottomRight) {
        bitmapPool = Glide.get(context).getBitmapPool();

        radiusTopLeft = topLeft;
        if (radiusTopLeft != 0) {
            hasTopLeft = true;
        }
        radiusBottomLeft = bottomLeft;
        if (radiusBottomLeft != 0) {
            hasBottomLeft = true;
        }
        radiusTopRight = topRight;
        if (radiusTopRight != 0) {
            hasTopRight = true;
        }
        radiusBottomRight = bottomRight;
        if (radiusBottomRight != 0) {
            hasBottomRight = true;
        }
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int finalWidth, finalHeight;
        // Wide output keeps the full source width and derives the height: a 1000x800 source for
        // 200x100 gives 1000x500. If the source is too short, the height is kept instead, so a
        // 1000x200 source gives 400x200.
        if (outWidth > outHeight) {
            //横进
            finalHeight = (int) ((bitmap.getWidth()) * ((float) outHeight / (float) outWidth));
            if (finalHeight > bitmap.getHeight()) {
                //替换一下
                finalHeight = bitmap.getHeight();
                finalWidth = (int) ((bitmap.getHeight() * ((float) outWidth / (float) outHeight)));
            } else {
                finalWidth = bitmap.getWidth();
            }
        } else if (outWidth < outHeight) {
            //竖进
            finalWidth = (int) ((bitmap.getHeight()) * ((float) outWidth / (float) outHeight));
            if (finalWidth > bitmap.getWidth()) {
                //替换一下
                finalWidth = bitmap.getWidth();
                finalHeight = (int) ((bitmap.getWidth() * ((float) outHeight / (float) outWidth)));
            } else {
                finalHeight = bitmap.getHeight();
            }
        } else {
            // For a square output, both sides take the shorter source side.
            finalWidth = finalHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        // Radii scale by crop height over output height: a 500-pixel crop for a 100-pixel output
        // gives a factor of 5, so a radius of 10 becomes 50.
        float percentage = finalHeight / (float) outHeight;
        float scaledTopLeft = radiusTopLeft * percentage;
        float scaledBottomLeft = radiusBottomLeft * percentage;
        float scaledTopRight = radiusTopRight * percentage;
        float scaledBottomRight = radiusBottomRight * percentage;
        //初始化输出bitmap
        Bitmap output = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }
        //初始化canvas
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // dx and dy centre the window: cropping a 1000x200 source to 400x200 gives dx 300, so the
        // shader shifts the source 300 pixels left.
        int dx = (bitmap.getWidth() - finalWidth) / 2;
        int dy = (bitmap.getHeight() - finalHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        // 在画布上画一个圆角矩形
        float[] radius = new float[8];
        // addRoundRect reads x,y radius pairs clockwise from the top-left corner: top-left,
        // top-right, bottom-right, bottom-left. Each corner is circular because its x and y are
        // equal.
        radius[0] = radius[1] = scaledTopLeft;
        radius[2] = radius[3] = scaledTopRight;
        radius[4] = radius[5] = scaledBottomRight;
        radius[6] = radius[7] = scaledBottomLeft;

        Path path = new Path();
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(output, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
