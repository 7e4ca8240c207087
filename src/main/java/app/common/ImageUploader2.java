package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.jaldelin.dalvivo.DalviVoApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for downloaded images: cut a picture to the shape of a mask, wrap a bitmap as a
 * drawable, and save a bitmap to a local file whose path is handed back.
 */
public class ImageUploader2 {

    /**
     * Draws the picture scaled into the mask's bounds, keeping only where the mask is opaque.
     * Returns null when either bitmap is missing.
     */
    public static Bitmap maskBitmap(Bitmap picture, Bitmap mask) {
        if (picture == null || mask == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(picture, new Rect(0, 0, picture.getWidth(), picture.getHeight()),
                new Rect(0, 0, mask.getWidth(), mask.getHeight()), paint);
        return result;
    }

    /** Cuts a loaded image to the shape of the given (already masked) avatar. */
    public static Bitmap applyMask(Bitmap picture, Bitmap mask) {
        return maskBitmap(picture, mask);
    }

    public static Drawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        return bitmapToDrawable(context, bitmap);
    }

    /** Writes the bitmap as PNG to the path; returns the file, or null when it can't be written. */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves the bitmap downloaded from url under the app's files, named from name and the url,
     * and hands the file's path to the callback (an empty text when saving failed).
     */
    public static void saveBitmap(Bitmap bitmap, String name, String url, TextCallback callback) {
        File dir = new File(DalviVoApp.getMyApplication().getFilesDir(), "images");
        String fileName = name + (TextUtils.isEmpty(url) ? "" : "_" + Integer.toHexString(url.hashCode())) + ".png";
        File file = saveBitmapToFile(bitmap, new File(dir, fileName).getAbsolutePath());
        if (callback != null) {
            callback.onResult(file == null ? "" : file.getAbsolutePath());
        }
    }
}
