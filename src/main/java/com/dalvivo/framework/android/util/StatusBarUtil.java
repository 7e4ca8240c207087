/*
 * Changes an activity window's status bar: its color, with an optional black overlay, translucent
 * or transparent layouts, and light or dark icons. setColor and setTransparentLayout both clear
 * FLAG_TRANSLUCENT_STATUS and add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because a window needs that
 * flag before setStatusBarColor takes effect. The image-header variants let content draw under the
 * status bar and push a chosen view down by the bar height. offsetView marks that view with a tag
 * so the shift happens only once.
 */
package com.dalvivo.framework.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 状态栏：颜色、透明、文字（图标）深浅
 */
public class StatusBarUtil {
    /** 默认的状态栏半透明度 */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    /**
     * Tag key that marks a view whose top margin has already been increased, so repeated calls do
     * not push it down again.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /** 亮色模式：状态栏文字、图标为深色（6.0 起） */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR adds the light-status-bar flag and keeps the other system UI flags as they are.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 暗色模式：状态栏文字、图标为白色 */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // AND with the inverted flag removes only the light-status-bar flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 状态栏文字、图标为白色，同 setDarkMode */
    public static void statusBarDarkMode(Activity activity) {
        setDarkMode(activity);
    }

    /** 状态栏设为该颜色，不透明 */
    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** 状态栏设为该颜色，带默认的半透明 */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 状态栏设为该颜色，再叠一层 alpha（0-255，0 为不叠）的黑色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /** 有抽屉布局的页面：状态栏设为该颜色 */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        setColorForDrawerLayout(activity, drawerLayout, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color, int alpha) {
        setColor(activity, color, alpha);
        if (drawerLayout != null) {
            // The drawer paints its own status bar background, so it is given the same blended
            // color as the window.
            drawerLayout.setStatusBarBackgroundColor(calculateStatusColor(color, alpha));
        }
    }

    /**
     * 页面顶部是图片时：内容延伸到状态栏下，状态栏半透明，needOffsetView 下移一个状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        setTransparentLayout(activity);
        // The overlay is pure black at the given alpha, where 0 means fully transparent.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        offsetView(activity, needOffsetView);
    }

    /** 同 setTranslucentForImageView，状态栏全透明 */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** 内容延伸到状态栏下，状态栏全透明 */
    public static void setStatusBarFullTransparent(Activity activity) {
        setTransparentLayout(activity);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** 内容延伸到状态栏下，状态栏全透明，并隐藏导航栏 */
    public static void setStatusBarFullTransparentNoNavigationBar(Activity activity) {
        setStatusBarFullTransparent(activity);
        View decor = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the navigation bar briefly, and it hides again
        // afterward.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform dimen "status_bar_height", and returns 0 if the resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static void setTransparentLayout(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady while bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** view 的上边距加一个状态栏高度，只加一次 */
    private static void offsetView(Activity activity, View needOffsetView) {
        if (needOffsetView == null) {
            return;
        }
        Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
        if (haveSetOffset instanceof Boolean && (Boolean) haveSetOffset) {
            return;
        }
        ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
        // Views without margin params are left as they are and untagged, so a later call will try
        // again.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            layoutParams.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(layoutParams);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /** color 上叠 alpha 的黑色 */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. Example: white with alpha 112 gives
        // 255 × 0.561 ≈ 143, so the result is 0xFF8F8F8F.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        // The input's alpha channel is dropped and the result is always opaque. With alpha 0 the
        // color is returned above unchanged, including its own alpha.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
