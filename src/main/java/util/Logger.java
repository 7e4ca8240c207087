package util;

import android.util.Log;

/**
 * Info log lines under a caller's tag.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
