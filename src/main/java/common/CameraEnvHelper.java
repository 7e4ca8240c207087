package common;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets up the window of a camera screen before its camera is opened.
 */
public class CameraEnvHelper {

    /** Keeps the screen on while the camera screen is shown, so it does not dim mid-shot. */
    public static void prepare(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
