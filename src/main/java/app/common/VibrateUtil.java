package app.common;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

import com.dalvivo.framework.android.util.AppManager;

public class VibrateUtil {

    public static final long DEFAULT_DURATION = 1000;

    public static void vibrate2(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * @param pattern An array of longs of times for which to turn the vibrator
     * on or off.
     * @param repeat  Whether to repeat from index 1 of the pattern.
     */
    public static void vibratePattern(Activity activity, long[] pattern, boolean repeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(pattern, repeat ? 1 : -1);
    }


    /**
     * Vibrates the current activity for DEFAULT_DURATION (1000 ms). There must be a current
     * activity.
     */
    public static void vibrateDefault() {
        Activity activity = AppManager.getAppManager().currentActivity();
        VibrateUtil.vibrate2(activity, VibrateUtil.DEFAULT_DURATION);
    }

}
