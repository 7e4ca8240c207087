/*
 * Static logging helpers that share one tag, all switched off by a compile-time flag.
 */
package com.jaldelin.dalvivo.view.banner.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "banner_log";
    /**
     * While this is false every method below does nothing; when true, all five levels write at
     * error priority rather than their own.
     */
    private static final boolean DEBUG = false;

    public static void v(String content) {
        if (DEBUG) Log.e(TAG, content);
    }

    public static void d(String content) {
        if (DEBUG) Log.e(TAG, content);
    }

    public static void i(String content) {
        if (DEBUG) Log.e(TAG, content);
    }

    public static void w(String content) {
        if (DEBUG) Log.e(TAG, content);
    }

    public static void e(String content) {
        if (DEBUG) Log.e(TAG, content);
    }
}
