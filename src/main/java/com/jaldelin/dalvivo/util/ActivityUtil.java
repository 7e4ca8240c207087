package com.jaldelin.dalvivo.util;

import android.app.Activity;

/**
 * Small helpers for activities.
 */
public class ActivityUtil {

    /**
     * Holds the calling thread for the given time before the caller goes on, unless the activity is
     * already finishing (then it returns at once).
     */
    public static void runDelayed(Activity activity, long delayMillis) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
