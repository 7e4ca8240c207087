/*
 * Finds the folders the app writes to. Each method first tries a folder on mounted external
 * storage, then falls back to internal cache or data locations when storage is absent or the
 * folder cannot be made. Several methods create the folder they return, while getDbDir and the
 * internal fallbacks only build the path. clearCache works out the same location that
 * getDiskCacheDir returns and deletes it recursively, and getImageCacheDir builds its subfolder on
 * top of getCacheDir.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.io.File;
import java.io.IOException;

/**
 * 相关文件夹路径获取
 *
 */
public class CacheDirUtil {

    /**
     * Name of the image subfolder that getImageCacheDir adds under the general cache directory.
     */
    public static final String IMAGE_CACHE_DIR_NAME = "uil-images";

    /*清除缓存*/
    public static void clearCache(Context context) {

        try {
            File cacheDir = null;

            if (Environment.MEDIA_MOUNTED.equals((Environment
                    .getExternalStorageState()))) {
                cacheDir = new File(Environment.getExternalStorageDirectory(),
                        context.getPackageName() + File.separator + "cache");
            }

            // Falls back to internal storage when external storage is not mounted, or when the
            // folder neither exists nor can be made. The mkdirs call here can create the very
            // folder that is deleted below.
            if (cacheDir == null
                    || (!cacheDir.exists() && !cacheDir.mkdirs())) {
                // 此处用手机内存做缓存
                cacheDir = new File(context.getCacheDir(),
                        context.getPackageName() + File.separator + "cache");
            }

            if (cacheDir.exists()) {
                deleteRecursive(cacheDir);
            }
        } catch (Exception e) {
            // Failures are only printed, so clearing the cache never throws to the caller.
            e.printStackTrace();
        }


    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has contents.
     * listFiles returns null for a plain file, which ends the recursion. Delete results are
     * ignored, so entries that cannot be deleted stay in place.
     */
    static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    public static File getDiskCacheDir(Context context) {
        File cacheDir = null;
        {

            if (Environment.MEDIA_MOUNTED.equals((Environment
                    .getExternalStorageState()))) {
                cacheDir = new File(Environment.getExternalStorageDirectory(),
                        context.getPackageName() + File.separator + "cache");
            }

            // Same rule as clearCache: the external folder is kept only if it exists or can be
            // created. Otherwise an internal path is returned without being created.
            if (cacheDir == null
                    || (!cacheDir.exists() && !cacheDir.mkdirs())) {
                // 此处用手机内存做缓存
                cacheDir = new File(context.getCacheDir(),
                        context.getPackageName() + File.separator + "cache");
            }


            return cacheDir;
        }
    }

    /**
     * Returns application cache directory. Cache directory will be created on SD card <i>("/Android/data/[app_package_name]/cache")</i> if card is mounted
     * and app has appropriate permission. Else - Android defines cache directory on device's file system.
     *
     * @param context Application context
     * @return Cache {@link File directory}
     */
    public static File getCacheDir(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Returns application cache directory. Cache directory will be created on SD card <i>("/Android/data/[app_package_name]/cache")</i> (if card is mounted
     * and app has appropriate permission) or on device's file system depending incoming parameters.
     *
     * @param context                Application context
     * @param preferExternal         Whether prefer external location for cache
     * @return Cache {@link File directory}
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        // The storage state is read inside a try, so a NullPointerException from the platform
        // counts as not mounted.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        }
        // External cache is tried only when requested and when storage is mounted.
        // getExternalCacheDir returns null if it cannot make the folder, which lets the internal
        // cache take over.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Last resort when the context has no cache directory: a fixed path under the package's
        // data folder. It is logged as a warning and not created here.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            LogUtil.w(CacheDirUtil.class, "Can't define system cache directory! ' " + cacheDirPath + " ' will be used.");
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static File getDbDir() {

        Context mContext = DalviVoApp.getMyApplication();
        String dir = "db";
        // Debug builds use a folder named debug_db instead of db.
        if (DalviVoApp.DALVIVO_DEBUG) {
            dir = "debug_" + dir;
        }

        // External storage is chosen when it is mounted or built in (not removable). Only the path
        // is built; no folder is created.
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return new File(Environment.getExternalStorageDirectory(),
                    mContext.getPackageName() + File.separator + dir);
        } else {
            return new File(mContext.getCacheDir(), mContext.getPackageName()
                    + File.separator + dir);
        }
    }

    /**
     * Returns the application's cache directory on external storage (SD card),
     * "/Android/data/[app_package_name]/cache".
     *
     * @param context The application context
     * @return the external cache directory, or null if it can't be created
     */
    public static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        // Setup runs only for a new folder. A failed mkdirs returns null so callers can fall back,
        // and a .nomedia file is added to keep media scanners out.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                LogUtil.w(CacheDirUtil.class, "Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                LogUtil.i(CacheDirUtil.class, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }


    public static File getImageCacheDir(Context context) {
        File cacheDir = getCacheDir(context);
        File imagesCacheDir = new File(cacheDir, IMAGE_CACHE_DIR_NAME);
        // If the images subfolder cannot be made, the plain cache directory is returned instead.
        if (imagesCacheDir.exists() || imagesCacheDir.mkdir()) {
            cacheDir = imagesCacheDir;
        }
        return cacheDir;
    }
    /**
     * @return 获得 用于状态记录的目录
     */
    public static File getLogDir() {
        File file = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(
                    Environment.getExternalStorageState())) {
                file = new File(Environment.getExternalStorageDirectory(),
                        DalviVoApp.getMyApplication().getPackageName() + File.separator
                        + "log");
            }

            // The fallback under the data directory is returned without being created. The method
            // returns null only if an exception is thrown before any path is assigned.
            if (file == null || (!file.exists() && !file.mkdirs())) {
                file = new File(Environment.getDataDirectory(),
                        DalviVoApp.getMyApplication().getPackageName() + File.separator
                        + "log");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File getCustomDir(Context context, String name) {

        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), name);
        }
        // Falls back to the context's internal cache when storage is not mounted or the named
        // folder cannot be created. The name is taken relative to the storage root.
        return (file == null || (!file.exists() && !file.mkdirs())) ? context.getCacheDir() : file;
    }

    public static File getAppDir(Context context) {

        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        }
        // Same fallback as getCustomDir, with the package name as the folder.
        return (file == null || (!file.exists() && !file.mkdirs())) ? context.getCacheDir() : file;
    }


}
