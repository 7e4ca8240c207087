package util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Time helpers of the daily-rent time picker and the rent-time dialog, on the texts of
 * timeutil.TimeUtils: slots "HH:mm", day labels "MM月dd日", day keys "MM-dd", dates "yyyy-MM-dd".
 */
public class TimeUtils extends timeutil.TimeUtils {

    /** The labels "MM月dd日" of count days from today. */
    public static ArrayList<String> getDateList(int count) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            labels.add(format(dayAfterToday(i).getTimeInMillis(), "MM月dd日"));
        }
        return labels;
    }

    /** The day keys "MM-dd" of count days from today. */
    public static ArrayList<String> getShortDateList(int count) {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            keys.add(format(dayAfterToday(i).getTimeInMillis(), "MM-dd"));
        }
        return keys;
    }

    /** The dates "yyyy-MM-dd" of count days from today. */
    public static ArrayList<String> getDayKeys(int count) {
        return getDates(count);
    }

    /** The labels "MM月dd日 周X" of count days from today. */
    public static ArrayList<String> getDayOptions(int count) {
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = dayAfterToday(i);
            options.add(format(day.getTimeInMillis(), "MM月dd日") + " " + WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return options;
    }

    /** Today's and tomorrow's labels "MM月dd日". */
    public static List<String> getTodayAndTomorrow() {
        return getDateList(2);
    }

    public static String getToday() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** The date part of "yyyy-MM-dd[ ...]" as the number yyyyMMdd; 0 when it has none. */
    public static int toDayValue(String date) {
        if (date == null || date.trim().length() < 10) {
            return 0;
        }
        try {
            return Integer.parseInt(date.trim().substring(0, 10).replace("-", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The weekday "周X" of a date "yyyy-MM-dd"; "" when it does not parse. */
    public static String getWeekdayName(String date) {
        long millis = parse(date, "yyyy-MM-dd");
        if (millis < 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd HH:mm:ss" (or without seconds, or a bare date) as milliseconds; -1 when it does not parse. */
    public static long parseDateMillis(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    /** A timestamp in milliseconds (as text), as the day label "MM月dd日"; "" when it is not a number. */
    public static String formatTimestampLabel(String millis) {
        try {
            return format(Long.parseLong(millis.trim()), "MM月dd日");
        } catch (Exception e) {
            return "";
        }
    }

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    /** The present clock time, "HH:mm". */
    public static String getNowTime() {
        return format(System.currentTimeMillis(), "HH:mm");
    }

    /** The first slot "HH:mm" a car can be taken at, leadMinutes from now. */
    public static String formatLeadTime(int leadMinutes) {
        return getStartTime(leadMinutes);
    }

    /** The start times offered for "use now": the first slot from now. */
    public static List<String> getLeadTimes() {
        List<String> times = new ArrayList<>();
        times.add(getStartTime(0));
        return times;
    }

    /** A slot "HH:mm" of today, as the start time sent with the order ("yyyy-MM-dd HH:mm:00"); "" without a slot. */
    public static String formatSendTime(String slot) {
        int minutes = parseTimeValue(slot);
        if (minutes < 0) {
            return "";
        }
        return String.format(java.util.Locale.getDefault(), "%s %02d:%02d:00", getToday(), minutes / 60, minutes % 60);
    }
}
