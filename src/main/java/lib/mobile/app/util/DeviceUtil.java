package lib.mobile.app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen facts the navigation layout depends on.
 */
public class DeviceUtil {

    /** True for tall screens (18:9 and longer). */
    public static boolean isTallScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && (float) longSide / shortSide >= 1.9f;
    }
}
