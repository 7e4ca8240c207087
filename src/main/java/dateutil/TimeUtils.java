package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time texts of the daily-rent place-order screen: dates "yyyy-MM-dd", times
 * "yyyy-MM-dd HH:mm", day labels "MM月dd日", day keys "MM-dd".
 */
public class TimeUtils {

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm" as milliseconds; 0 when it does not parse. */
    public static long parseDateTimeMillis(String dateTime) {
        Date date = parseDateWithFormat(dateTime, "yyyy-MM-dd HH:mm");
        return date == null ? 0 : date.getTime();
    }

    /** The text parsed with the pattern; null when it does not parse. */
    public static Date parseDateWithFormat(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The day labels "MM月dd日" of the coming month (31 days from today). */
    public static List<String> getDateLabels() {
        List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 31; i++) {
            labels.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /** The day key "MM-dd" (of this year) moved by days, as "yyyy-MM-dd"; "" when it does not parse. */
    public static String plusDays(String dayKey, int days) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Date date = parseDateWithFormat(year + "-" + dayKey, "yyyy-MM-dd");
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }
}
