/*
 * Blurs images with RenderScript's intrinsic blur on a downscaled copy and puts the result into an
 * ImageView, optionally covered by a color. toBitmap turns the view's drawable into a bitmap and
 * blur shrinks and blurs it. The two ImageView methods then install the result or fall back when
 * blur returns null.
 */
package util.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

public class BlurHelper {

    /**
     * Scale applied before blurring: a 1000x600 source is blurred at 200x120. The result stays at
     * that smaller size and is stretched by the view.
     */
    public final float downsampleRatio = 0.2F;

    public BlurHelper() {

    }

    public Bitmap blur(Context context, Bitmap source, float radius) {
        // The radius is clamped to 0..25, the range ScriptIntrinsicBlur accepts; for example, 40
        // becomes 25.
        if (radius < 0) {
            radius = 0F;
        }
        if (radius > 25F) {
            radius = 25F;
        }
        RenderScript rs = null;
        try {
            // Any exception, including a missing ScriptIntrinsicBlur class here, ends in a null
            // return rather than an error.
            Class.forName("android.renderscript.ScriptIntrinsicBlur");
            int sourceW = Math.round(source.getWidth() * downsampleRatio);
            int sourceH = Math.round(source.getHeight() * downsampleRatio);
            // Sources that scale below 2 pixels on a side return null; for example, a width of 7
            // scales to round(1.4) = 1.
            if (sourceW < 2 || sourceH < 2) {
                return null;
            }
            Bitmap inputBitmap = Bitmap.createScaledBitmap(source, sourceW, sourceH, false);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
            rs = RenderScript.create(context);

            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            blurScript.setRadius(radius);
            blurScript.setInput(tmpIn);
            blurScript.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            return outputBitmap;
        } catch (Exception ignore) {
        } finally {
            // Destroying the context also frees the script and allocations made in it.
            if (rs != null) {
                rs.destroy();
            }
        }
        return null;
    }

    public void blurImageView(Context context, ImageView imageView, float radius) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap = toBitmap(drawable);
        Bitmap blur = blur(context, bitmap, radius);
        if (blur != null) {
            imageView.setImageBitmap(blur);
        }
    }

    public void blurWithBackground(Context context, ImageView imageView, float radius, int backgroundColor) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap = toBitmap(drawable);
        Bitmap blur = blur(context, bitmap, radius);
        if (blur != null) {
            Drawable addBackgroundDrawable = createRoundedDrawable(context, blur, backgroundColor);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(addBackgroundDrawable);
        } else {
            // When blurring fails, the image is cleared and the plain color is shown instead.
            imageView.setImageBitmap(null);
            imageView.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * @param bitmap 可以为上面提过的模糊后的bitmap,可以为一般的原图
     * @return 得到的带有背景的虚化效果
     */
    public Drawable createRoundedDrawable(Context context, Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(bitmap);
        // Corner radius 0 makes this a full-rectangle fill drawn in place, so the passed bitmap
        // itself is changed. Only a translucent color leaves the picture visible.
        canvas.drawRoundRect(rect, 0, 0, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public final Bitmap toBitmap(final Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly, so blurring reads from the
        // drawable's bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        final Bitmap bitmap;
        // Drawables without an intrinsic size, which report 0 or -1, are drawn into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
