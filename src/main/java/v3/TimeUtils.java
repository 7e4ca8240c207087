package v3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time helpers of the aggregate-rent picker and the reminder time selector, on the texts of
 * timeutil.TimeUtils: slots "HH:mm", day labels "MM月dd日", day keys "MM-dd", dates "yyyy-MM-dd".
 */
public class TimeUtils extends timeutil.TimeUtils {

    /** A timestamp, as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(Date date) {
        return date == null ? "" : formatTime(date.getTime());
    }

    /** The slots "HH:mm" left today, from the first one at or after now. */
    public static ArrayList<String> getAvailableTimes() {
        ArrayList<String> times = new ArrayList<>();
        int start = parseTimeValue(getStartTime(0));
        for (int minutes = start; minutes < 24 * 60; minutes += SLOT_MINUTES) {
            times.add(String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60));
        }
        return times;
    }

    /** The labels "MM月dd日" of count days from the given day. */
    public static ArrayList<String> getDateList(Date from, int count) {
        ArrayList<String> labels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        for (int i = 0; i < count; i++) {
            labels.add(format(calendar.getTimeInMillis(), "MM月dd日"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /** The labels "MM月dd日 周X" of count days from today. */
    public static ArrayList<String> getDayList(int count) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = dayAfterToday(i);
            days.add(format(day.getTimeInMillis(), "MM月dd日") + " " + WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return days;
    }

    /** The hour and the minute ("HH", "mm") of the first slot at or after now plus minutes. */
    public static List<String> getHourAndMinute(int minutes) {
        String slot = getStartTime(minutes);
        List<String> parts = new ArrayList<>();
        parts.add(slot.substring(0, 2));
        parts.add(slot.substring(3, 5));
        return parts;
    }

    /** A day key "MM-dd" as the date "yyyy-MM-dd" of its next occurrence (this year, or next year when it has passed). */
    public static String toFullDate(String dayKey) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        long millis = parse(year + "-" + dayKey, "yyyy-MM-dd");
        if (millis < 0) {
            return format(today.getTimeInMillis(), "yyyy-MM-dd");
        }
        if (millis < dayAfterToday(0).getTimeInMillis() - 24L * 3600 * 1000) {
            return (year + 1) + "-" + dayKey;
        }
        return year + "-" + dayKey;
    }

    /** "yyyy-MM-dd HH:mm:ss" as milliseconds; -1 when it does not parse. */
    public static long toTimestamp(String dateTime) {
        return parseTimeMillis(dateTime);
    }

    /** A slot as the text shown, "HH:mm"; "" without a time. */
    public static String toTimeText(String slot) {
        int minutes = parseTimeValue(slot);
        if (minutes < 0) {
            return "";
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }
}
