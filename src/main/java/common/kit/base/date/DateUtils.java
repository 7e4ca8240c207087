/*
 * Static helpers that convert between millisecond timestamps and the date, time and month-day
 * strings, all in China locale. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads. The formatters and the Calendar use the device's default time zone.
 */
package common.kit.base.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期的格式化与解析：日期 yyyy-MM-dd，时间 yyyy-MM-dd HH:mm，近几日 MM月dd日
 */
public class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String MONTH_DAY_PATTERN = "MM月dd日";
    /** getRecentDates 返回的天数 */
    public static final int RECENT_DAYS = 7;

    /** 毫秒时间戳写成 yyyy-MM-dd */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒时间戳写成 yyyy-MM-dd HH:mm */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm 解析成毫秒时间戳，不能解析时为 0 */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first. Parsing reads from the start of the string, so
            // text after a complete time is ignored, and a string that does not begin in
            // yyyy-MM-dd HH:mm form gives 0.
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** date（yyyy-MM-dd，空时为今天）之后 days 天的日期，yyyy-MM-dd */
    public static String getDateAfterDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            try {
                // A date that cannot be parsed is logged, and counting starts from the current
                // moment instead.
                calendar.setTime(format.parse(date.trim()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar carries across month and year ends, and a negative days value counts backward.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /** 从今天起 RECENT_DAYS 天的日期，MM月dd日；第 0 个是今天，第 1 个是明天 */
    public static List<String> getRecentDates() {
        SimpleDateFormat format = new SimpleDateFormat(MONTH_DAY_PATTERN, Locale.CHINA);
        List<String> dates = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < RECENT_DAYS; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
