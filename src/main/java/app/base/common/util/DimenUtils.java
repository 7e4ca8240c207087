/*
 * Reads the system display metrics for screen size and converts dp to whole pixels; dp2px and
 * dip2px both just call dpToPx.
 */
package app.base.common.util;

import android.content.res.Resources;

/**
 * The screen size in pixels, and dp to pixels.
 */
public class DimenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Adds 0.5 before the int cast so positive values round to nearest, for example 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
