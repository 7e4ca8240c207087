package lib.mobile.app.util;

import android.app.ActivityManager;

/**
 * Whether the app is out of sight.
 */
public class AppStateUtil {

    /** True when none of the app's screens is in the foreground. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
