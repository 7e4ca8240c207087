package adutil;

import android.os.Looper;

/**
 * Checks whether work has to switch to the main thread: on when the caller is on another thread.
 */
public class SwitchChecker {

    public static boolean isOn() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
