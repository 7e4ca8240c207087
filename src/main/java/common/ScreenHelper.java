package common;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen of a page awake while it is shown (the camera pages).
 */
public class ScreenHelper {

    public static void keepScreenOn(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
