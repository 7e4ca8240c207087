package adutil;

import android.util.Log;

/**
 * Log lines of the ad module.
 */
public class Logger {

    public static final String TAG = "dalvivo_ad";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
