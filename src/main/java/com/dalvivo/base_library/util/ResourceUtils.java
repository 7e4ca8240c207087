/*
 * Static wrappers that read colors, dimensions, drawables and strings from the resources of the
 * application returned by MyApplication.getMyApplication(), so callers need no Context. That
 * application object must already exist when these methods are called.
 */
package com.dalvivo.base_library.util;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.dalvivo.base_library.MyApplication;

/**
 * 描述	      资源获取工具类
 */

public class ResourceUtils {
    private static Application getApplicationContext() {
        return MyApplication.getMyApplication();
    }

    public static int getColor(int resId) {
        return getApplicationContext().getResources().getColor(resId);
    }

    public static Drawable getCompoundDrawables(int resId, int left, int top,
                                                int right, int bottom) {
        Drawable drawable = getApplicationContext().getResources().getDrawable(resId);
        // A compound drawable on a TextView is drawn only within bounds set beforehand, hence
        // setBounds here.
        drawable.setBounds(left, top, right, bottom);
        return drawable;
    }

    public static float getDimension(int resId) {
        return getApplicationContext().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getApplicationContext().getResources().getDrawable(resId);
    }

    public static String getString(int resId) {
        return getApplicationContext().getResources().getString(resId);
    }

    /**
     * Any exception, such as a missing resource id or format arguments that do not fit the string,
     * is swallowed and "" is returned.
     */
    public static String getString(int resId, Object... formatArgs) {
        String msg = "";
        try {
            msg = getApplicationContext().getResources().getString(resId, formatArgs);
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 获取Drawable并设置其边界
     */
    public static Drawable getCompoundDrawables(int resId, int right, int bottom) {
        // With the origin at 0,0, right and bottom act as width and height. For example, (id, 48,
        // 48) gives a 48 by 48 box.
        return getCompoundDrawables(resId, 0, 0, right, bottom);
    }
}
