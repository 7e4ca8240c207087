package com.jaldelin.dalvivo.util;

import java.util.Locale;

/**
 * Texts of the running order's time.
 */
public class TimeFormatUtil {

    /** A duration in seconds, as "HH:mm:ss". */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
