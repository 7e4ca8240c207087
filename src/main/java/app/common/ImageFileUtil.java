package app.common;

import android.content.Context;

import com.jaldelin.dalvivo.util.PhotoFileUtil;

import java.io.File;

/**
 * The folder and file name for a new photo, as PhotoFileUtil makes them.
 */
public class ImageFileUtil {

    public static File getPhotoDir(Context context) {
        return PhotoFileUtil.getPhotoDir(context);
    }

    public static File getImageDir(Context context) {
        return PhotoFileUtil.getPhotoDir(context);
    }

    public static String createPhotoName() {
        return PhotoFileUtil.createFileName();
    }

    public static String getImageFileName() {
        return PhotoFileUtil.createFileName();
    }
}
