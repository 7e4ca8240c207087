package app.core.common.util;

import java.util.Calendar;

import app.common.TimeUtils;

/**
 * Time texts of the car-type screen's pick-up and return times (timestamps in seconds or
 * milliseconds, as text).
 */
public class TimeFormatUtil {

    public static String formatDate(String time, String pattern) {
        return TimeUtils.formatWithPatternString(time, pattern);
    }

    /** "今天" or "明天" for those days, else the weekday ("周一"); "" when it is not a timestamp. */
    public static String getDateTip(String time) {
        String millis = TimeUtils.toMillisString(time);
        if (millis == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(millis));
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_MONTH, 1);
        if (sameDay(day, today)) {
            return "明天";
        }
        return TimeUtils.formatWeekdayFromMillis(millis);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
