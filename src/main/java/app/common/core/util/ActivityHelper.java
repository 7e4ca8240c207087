package app.common.core.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings of the liveness screens.
 */
public class ActivityHelper {

    /** Turns the screen to full brightness while the activity is shown (the face is lit by it). */
    public static void setBrightness(Activity activity) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(params);
    }
}
