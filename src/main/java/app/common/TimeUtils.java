package app.common;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. Timestamps come from the server either in seconds (10 digits) or in milliseconds
 * (13 digits); the to* methods bring them to one unit.
 */
public class TimeUtils {

  private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

  /** A timestamp in seconds or milliseconds, as milliseconds. */
  public static long toMillis(long time) {
    if (time > 0 && time < 100000000000L) {
      return time * 1000;
    }
    return time;
  }

  /** A timestamp in seconds or milliseconds, as seconds. */
  public static long toSeconds(long time) {
    if (time >= 100000000000L) {
      return time / 1000;
    }
    return time;
  }

  /** A timestamp string in seconds or milliseconds, as a milliseconds string; null when it is not a number. */
  public static String toMillisString(String time) {
    if (time == null || time.trim().length() == 0) {
      return null;
    }
    try {
      return String.valueOf(toMillis(Long.parseLong(time.trim())));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** A timestamp string in seconds or milliseconds, as a seconds string; null when it is not a number. */
  public static String toSecondsString(String time) {
    if (time == null || time.trim().length() == 0) {
      return null;
    }
    try {
      return String.valueOf(toSeconds(Long.parseLong(time.trim())));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The pick-up/return time handed on to the next screen, in milliseconds. */
  public static String convertTime(String time) {
    return toMillisString(time);
  }

  /** A timestamp string in seconds or milliseconds, as a milliseconds string. */
  public static String toDateTime(String time) {
    return toMillisString(time);
  }

  /** A timestamp string (seconds or milliseconds) formatted with the pattern. */
  public static String formatDate(String time, String pattern) {
    return formatWithPatternString(time, pattern);
  }

  public static String formatDateWithPattern(Date date, String pattern) {
    if (date == null) {
      return "";
    }
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }

  public static String formatWithPattern(Long time, String pattern) {
    if (time == null) {
      return "";
    }
    return formatDateWithPattern(new Date(toMillis(time)), pattern);
  }

  public static String formatWithPatternString(String time, String pattern) {
    String millis = toMillisString(time);
    if (millis == null) {
      return "";
    }
    return formatDateWithPattern(new Date(Long.parseLong(millis)), pattern);
  }

  public static Date parseWithPattern(String text, String pattern) {
    if (text == null) {
      return null;
    }
    try {
      return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  /** The weekday of the timestamp, e.g. "周一"; "" when it is not a number. */
  public static String formatWeekdayFromMillis(String time) {
    String millis = toMillisString(time);
    if (millis == null) {
      return "";
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(Long.parseLong(millis));
    return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
  }

  public static String formatMonthOfYear(long time) {
    return formatWithPattern(time, "MM");
  }

  public static String formatDayOfMonth(long time) {
    return formatWithPattern(time, "dd");
  }

  public static String formatHourMinuteSeconds(long time) {
    return formatWithPattern(time, "HH:mm:ss");
  }

  public static String formatMonthDay(long time) {
    return formatWithPattern(time, "MM-dd");
  }

  public static String formatNowLogStamp() {
    return formatDateWithPattern(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
  }

  /** Milliseconds since the start of that day. */
  public static long getTimeOfDay(long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(toMillis(time));
    return ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
        + calendar.get(Calendar.SECOND)) * 1000L + calendar.get(Calendar.MILLISECOND);
  }

  /** Whether the timestamp falls on today. */
  public static boolean isSameDay(long time) {
    Calendar then = Calendar.getInstance();
    then.setTimeInMillis(toMillis(time));
    Calendar now = Calendar.getInstance();
    return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
  }

  /** A duration in seconds as whole minutes, rounded up (61 s gives 2). */
  public static long toMinutesRoundUp(long seconds) {
    return (seconds + 59) / 60;
  }

  /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
  public static String formatClockDuration(int seconds) {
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

  public static String formatClockDuration(Integer seconds) {
    return formatClockDuration(seconds == null ? 0 : seconds.intValue());
  }

  /** Minutes as "X天X小时X分钟", leaving out the parts that are zero. */
  public static String formatMinutes(int minutes) {
    if (minutes < 0) {
      minutes = 0;
    }
    int days = minutes / (24 * 60);
    int hours = minutes % (24 * 60) / 60;
    int mins = minutes % 60;
    StringBuilder sb = new StringBuilder();
    if (days > 0) {
      sb.append(days).append("天");
    }
    if (hours > 0) {
      sb.append(hours).append("小时");
    }
    if (mins > 0 || sb.length() == 0) {
      sb.append(mins).append("分钟");
    }
    return sb.toString();
  }

  /** Shows the order's duration (in minutes) on the view. */
  public static void showOrderDuration(int minutes, TextView textView) {
    if (textView != null) {
      textView.setText(formatMinutes(minutes));
    }
  }

  public static void setDurationText(int minutes, TextView textView) {
    showOrderDuration(minutes, textView);
  }
}
