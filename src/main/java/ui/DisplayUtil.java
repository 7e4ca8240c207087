/*
 * Holds screen measurements in static fields and builds image paths with a size suffix.
 * initScreenMetrics fills the fields from the context's DisplayMetrics, turning the dp margin
 * constants into pixels and subtracting them from the display size to get the content area. Other
 * code reads these fields directly, so they stay 0 until that call runs.
 */
package ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕相关的工具类
 */
public class DisplayUtil {
    /**
     * 手机显示屏的宽度
     */
    public static int displayWidth;
    /**
     * 手机显示屏的高度
     */
    public static int displayHeight;

    public static int iconSizePx;

    public static float density;

    public static float ratio = 0.15f;
    public static float contentWidth;
    public static float contentHeight;
    // 边距设置
    public static final int MARGIN_LEFT = 30;
    public static final int MARGIN_TOP = 30;
    public static final int MARGIN_BOTTOM = 50;
    public static final int MARGIN_RIGHT = 40;
    public static float marginLeftPx;
    public static float marginTopPx;
    public static float marginBottomPx;
    public static float marginRightPx;
    public static int reservedInt;
    public static float reservedFloatT;
    public static float reservedFloatU;
    public static float reservedFloatV;
    // dpi = density * 160
    public static float densityDpi;

    /**
     * 在图片后面加字符串 ,如_s _m _b
     */
    public static String appendSuffixToImagePath(String path, String appendStr) {
        // A null suffix returns the path unchanged; a path with no '/' or no .jpg, .png, .gif or
        // .bmp ending returns null.
        if (path == null) {
            return null;
        }
        if (appendStr == null) {
            return path;
        }
        //加字符串
        if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".gif") || path.endsWith(".bmp")) {
            // Keeps the dot and the extension, four characters, so they can be put back after the
            // suffix.
            String pStr = path.substring(path.length() - 4, path.length());
            int pos = path.lastIndexOf(".");
            int begin = path.lastIndexOf("/");
            if (begin != -1) {
                begin = begin + 1;
                String str = path.substring(begin, pos);
                // Removes one existing _m, _b or _s so suffixes replace each other; for example
                // "a/pic_s.jpg" with "_m" gives "a/pic_m.jpg", and "a/pic.png" with "_b" gives
                // "a/pic_b.png".
                if (str.endsWith("_m") || str.endsWith("_b") || str.endsWith("_s")) {
                    str = str.substring(0, str.length() - 2);
                    path = path.substring(0, begin) + str + appendStr + pStr;
                } else {
                    path = path.substring(0, begin) + str + appendStr + pStr;
                }

                return path;
            }
        }
        return null;
    }

    // 根据屏幕参数计算各尺寸
    public static void initScreenMetrics(Context mContext) {
        // Recomputes only while one of these cached values is 0, so after the first full run later
        // calls change nothing.
        if (contentWidth == 0 || contentHeight == 0 || displayWidth == 0 || displayHeight == 0 || density == 0) {
            DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
            density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
            iconSizePx = (int) (35 * density);
            displayWidth = metric.widthPixels;  // 屏幕宽度（像素）
            displayHeight = metric.heightPixels;  // 屏幕高度（像素）
            screenWidth = displayWidth;
            screenHeight = displayHeight;
            densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
            marginLeftPx = MARGIN_LEFT * density;
            marginTopPx = MARGIN_TOP * density;
            marginBottomPx = MARGIN_BOTTOM * density;
            marginRightPx = MARGIN_RIGHT * density;
            // Example at density 2.0 on 1080x1920: left and right margins are 60 and 80 px, so
            // contentWidth is 940; top and bottom are 60 and 100 px, so contentHeight is 1760.
            contentWidth = displayWidth - marginLeftPx - marginRightPx;
            contentHeight = displayHeight - marginBottomPx - marginTopPx;
        }
    }

    public static int screenWidth;
    public static int screenHeight;
}
