/*
 * Reads the default display's pixel width and height into static fields when getInstance first
 * builds an instance. Later calls reuse that instance, so the values stay as they were first read.
 */
package app.common2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕相关辅助类
 */
public class ScreenMetrics {
    public static ScreenMetrics instance;
    public Context context;
    public static int screenWidth;
    public static int screenHeight;

    public ScreenMetrics(Context context) {
        this.context = context;
        // 获取窗口管理器
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place. Every constructor call overwrites the static fields,
        // including a direct new ScreenMetrics.
        d.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ScreenMetrics getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenMetrics(context);
        }
        return instance;
    }

    public int getScreenWidth() {

        return screenWidth;
    }
}
