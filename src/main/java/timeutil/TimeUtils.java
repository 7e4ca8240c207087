package timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Time helpers of the rent-time pickers. The pickers work with these texts: a time slot "HH:mm",
 * a day label "MM月dd日", a short day key "MM-dd" and a date "yyyy-MM-dd"; timestamps are
 * milliseconds.
 */
public class TimeUtils {

    protected static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Length of one picker slot, in minutes. */
    protected static final int SLOT_MINUTES = 30;

    protected static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    protected static Calendar dayAfterToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /** Parses with the first pattern that fits; -1 when none does. */
    protected static long parse(String text, String... patterns) {
        if (text == null) {
            return -1;
        }
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    // slots

    /** A time slot ("HH:mm", "HH:mm:ss", or with the units 时/点 and 分) as minutes of the day; -1 when it has no time. */
    public static int parseTimeValue(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split("[^0-9]+");
        List<Integer> numbers = new ArrayList<>();
        for (String part : parts) {
            if (part.length() > 0) {
                numbers.add(Integer.parseInt(part));
            }
        }
        if (numbers.isEmpty()) {
            return -1;
        }
        int hour = numbers.get(0);
        int minute = numbers.size() > 1 ? numbers.get(1) : 0;
        return hour * 60 + minute;
    }

    /** The slots in time order, each once. */
    public static ArrayList<String> sortTimes(List<String> times) {
        ArrayList<String> result = new ArrayList<>(new LinkedHashSet<>(times));
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(parseTimeValue(a), parseTimeValue(b));
            }
        });
        return result;
    }

    public static ArrayList<String> buildTimeList(List<String> times) {
        return sortTimes(times);
    }

    /**
     * The first slot at or after now plus the lead minutes, "HH:mm"; "24:00" when that time is past
     * today's last slot, so no slot of today is at or after it.
     */
    public static String getStartTime(int leadMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, leadMinutes);
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int slot = (minutes + SLOT_MINUTES - 1) / SLOT_MINUTES * SLOT_MINUTES;
        return String.format(Locale.getDefault(), "%02d:%02d", slot / 60, slot % 60);
    }

    /** The present clock time, "HH:mm": the last day of the booking window ends at it. */
    public static String getEndTime() {
        return format(System.currentTimeMillis(), "HH:mm");
    }

    /** The last millisecond of today. */
    public static long getDayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // days

    /** The labels of count days from today: "今天", "明天", then "MM月dd日". */
    public static ArrayList<String> getDateTitles(int count) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                titles.add("今天");
            } else if (i == 1) {
                titles.add("明天");
            } else {
                titles.add(format(dayAfterToday(i).getTimeInMillis(), "MM月dd日"));
            }
        }
        return titles;
    }

    /** The dates of count days from today, "yyyy-MM-dd". */
    public static ArrayList<String> getDates(int count) {
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dates.add(format(dayAfterToday(i).getTimeInMillis(), "yyyy-MM-dd"));
        }
        return dates;
    }

    /** The day labels "MM月dd日" of the coming month (31 days from today). */
    public static List<String> getDateList() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            labels.add(format(dayAfterToday(i).getTimeInMillis(), "MM月dd日"));
        }
        return labels;
    }

    /** The dates of today and tomorrow, "yyyy-MM-dd". */
    public static List<String> getDayList() {
        return getDates(2);
    }

    /**
     * The date "yyyy-MM-dd" of a picked day ("MM-dd", "MM月dd日", "今天" or "明天") among count days
     * from today; today's date when it is none of them.
     */
    public static String getDateString(String day, int count) {
        String key = day == null ? "" : day.trim().replace("月", "-").replace("日", "");
        for (int i = 0; i < Math.max(count, 1); i++) {
            long millis = dayAfterToday(i).getTimeInMillis();
            if (key.equals(format(millis, "MM-dd")) || (i == 0 && "今天".equals(key)) || (i == 1 && "明天".equals(key))) {
                return format(millis, "yyyy-MM-dd");
            }
        }
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    // formatting and parsing

    /** A timestamp (seconds or milliseconds), as "yyyy-MM-dd". */
    public static String formatDate(long time) {
        return format(app.common.TimeUtils.toMillis(time), "yyyy-MM-dd");
    }

    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** A timestamp in seconds, as its clock time "HH:mm". */
    public static String formatDateTime(int seconds) {
        return format(seconds * 1000L, "HH:mm");
    }

    /** A timestamp in seconds, as its date "yyyy-MM-dd" (compare with {@link #getDayList()}). */
    public static String formatDay(int seconds) {
        return format(seconds * 1000L, "yyyy-MM-dd");
    }

    /** A count of hours, as "HH". */
    public static String formatHour(String hours) {
        int value;
        try {
            value = Integer.parseInt(hours == null ? "0" : hours.trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public static String formatTime(long millis) {
        return format(millis, "HH:mm");
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** The time of day of the timestamp, as the reminder stores it ("HH:mm", as a picked hour's "HH:00"). */
    public static String toTimeDesc(long millis) {
        return format(millis, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" (or with seconds) as milliseconds; -1 when it does not parse. */
    public static long parseTimeMillis(String dateTime) {
        return parse(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    public static long parseDateTimeMillis(String dateTime) {
        return parseTimeMillis(dateTime);
    }
}
