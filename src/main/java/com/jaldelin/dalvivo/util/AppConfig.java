package com.jaldelin.dalvivo.util;

import android.os.Environment;

/**
 * Where the app keeps its downloaded files: on external storage when it is mounted at start,
 * otherwise in internal storage.
 */
public class AppConfig {

    public enum StorageMode {
        EXTERNAL,
        INTERNAL
    }

    public static StorageMode storageMode = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            ? StorageMode.EXTERNAL : StorageMode.INTERNAL;
}
