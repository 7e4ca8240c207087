/*
 * Date arithmetic and formatting in the default time zone. The day and hour gaps and the countdown
 * strings are built from the HOUR and DAY constants in milliseconds. String inputs are turned into
 * millis by toMillis, which maps empty or non-numeric text to 0. The formatting and parsing
 * helpers build a fresh SimpleDateFormat on each call. A null date yields an empty string from the
 * formatters and null from the parsers.
 */
package com.dalvivo.framework.android.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期：相差的天数、小时数，格式化与解析
 */
public class DateUtil {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** 加上若干天 */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls over month and year ends, so one day added to the last day of a month
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** 两个日期相差的自然天数（按日历日，不看时刻），end 在前为负；缺一个日期时为 0 */
    public static int getGapCount(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0;
        }
        // Both dates are cut to midnight before subtracting. Rounding absorbs days that are 23 or
        // 25 hours long across a daylight-saving change. Example: 23:00 one day to 01:00 the next
        // gives 1.
        return (int) Math.round((startOfDay(endDate) - startOfDay(startDate)) / (double) DAY);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long toMillis(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return 0;
        }
        try {
            return Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 相差的整小时数，不足一小时的部分舍去 */
    public static int getGapCountInHour(long startMillis, long endMillis) {
        // Integer division truncates toward zero: 90 minutes gives 1, and minus 90 minutes gives
        // -1.
        return (int) ((endMillis - startMillis) / HOUR);
    }

    public static int getGapCountInHour(String startMillis, String endMillis) {
        return getGapCountInHour(toMillis(startMillis), toMillis(endMillis));
    }

    public static int getGapCountInHour(Date start, Date end) {
        return getGapCountInHour(start.getTime(), end.getTime());
    }

    /**
     * 按时刻算的相差天数（名为 ByHour，数的却是天）：开始了的一天，不足 24 小时也算一整天。
     * 调用方都按天用它：整租日期弹窗拆成“N个月N天”，整租确认页的租期。
     */
    public static int getGapCountByHour(long startMillis, long endMillis) {
        // Example: 25 hours gives ceil(1.04) = 2, exactly 48 hours gives 2, and minus 25 hours
        // gives ceil(-1.04) = -1.
        return (int) Math.ceil((endMillis - startMillis) / (double) DAY);
    }

    public static int getGapCountByHour(String startMillis, String endMillis) {
        return getGapCountByHour(toMillis(startMillis), toMillis(endMillis));
    }

    public static int getGapCountByHour(Date start, Date end) {
        return getGapCountByHour(start.getTime(), end.getTime());
    }

    /** 相差的天数，带小数：36 小时为 1.5 */
    public static float getGapCountFloat(String startMillis, String endMillis) {
        // An unparseable string counts as 0 millis, so the gap is then measured from the epoch.
        return (toMillis(endMillis) - toMillis(startMillis)) / (float) DAY;
    }

    /** 倒计时：一小时以上 HH:mm:ss，否则 mm:ss */
    public static String remainingTimeStr(long millis) {
        // Negative input is clamped to 0 and shows as "00:00". Example: 3,725,000 ms is 3725 s,
        // which is 1 h 2 min 5 s and shows as "01:02:05".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /** 倒计时：X分X秒 */
    public static String remainingTimeStrms(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Example: 125,000 ms gives "2分5秒".
        return (seconds / 60) + "分" + (seconds % 60) + "秒";
    }

    /** 时长：秒数写成 XhYmin，不足一小时为 Ymin */
    public static String getTime(long seconds) {
        // Leftover seconds are dropped: 5400 gives "1h30min", and anything under 60 gives "0min".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "h" + minutes + "min";
        }
        return minutes + "min";
    }

    /** M月d日 HH:mm */
    public static String formatDateCN(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
    }

    /** 今天/明天/后天 HH:mm，其余 M月d日 HH:mm */
    public static String formatDateToPhraseCN(Date date) {
        if (date == null) {
            return "";
        }
        // The gap counts calendar days from now, so past dates give a negative gap and fall to the
        // full format.
        int gap = getGapCount(new Date(), date);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        switch (gap) {
            case 0:
                return "今天 " + time;
            case 1:
                return "明天 " + time;
            case 2:
                return "后天 " + time;
            default:
                return formatDateCN(date);
        }
    }

    /** yyyyMMdd 形式的数字串，日期为空时为 "" */
    public static String formatDate1(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
    }

    /** M月d日 */
    public static String MonthDay(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
    }

    public static String MonthDay(long millis) {
        return MonthDay(new Date(millis));
    }

    public static boolean isSameDay(long millis1, long millis2, TimeZone timeZone) {
        Calendar c1 = Calendar.getInstance(timeZone);
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance(timeZone);
        c2.setTimeInMillis(millis2);
        // Compares year and day of year, both read in the given zone, because the same instant can
        // fall on different days in different zones.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** 按 pattern 解析，不能解析时为 null */
    public static Date strToDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing. Only ParseException is caught, so an invalid pattern's
            // exception reaches the caller.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 按 pattern 解析，不能解析时为 null */
    public static Calendar strToCalendar(String date, String pattern) {
        Date parsed = strToDate(date, pattern);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /** 可选的最早时间：当前时刻 */
    public static long getMiniDate() {
        return System.currentTimeMillis();
    }

    /** 该年该月（1-12）1 日是星期几：周日…周六 */
    public static String getWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and other fields, so only the set year, month and
        // day count. The month is shifted by one because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
