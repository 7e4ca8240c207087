package com.jaldelin.dalvivo.util;

import android.graphics.Bitmap;

import com.dalvivo.framework.android.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the ID-card and user-info screens.
 */
public class FileUtils {

    /** Deletes the file; false when it is not a file or cannot be deleted. */
    public static boolean deleteFile(File file) {
        return FileUtil.deleteFile(file);
    }

    /** Writes the bitmap to the file as JPEG (quality 90); true when written. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
