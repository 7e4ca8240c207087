package com.jaldelin.dalvivo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the message list and the waiting-for-car screen.
 */
public class TimeUtil {

    /** A timestamp in seconds, as "yyyy-MM-dd HH:mm"; "" when it is not a number. */
    public static String formatTime(String seconds) {
        if (seconds == null || seconds.trim().length() == 0) {
            return "";
        }
        try {
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A remaining time in seconds, as "mm:ss" ("HH:mm:ss" from one hour on). */
    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }
}
