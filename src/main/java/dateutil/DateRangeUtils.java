package dateutil;

import java.util.Calendar;
import java.util.Date;

import calendar.IntSpan;
import calendar.Span;

/**
 * Day arithmetic of a calendar month view (weeks start on Sunday).
 */
public class DateRangeUtils {

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The date with its day of month replaced. */
    public static Date withDayOfMonth(Date date, int day) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /** How many cells precede the 1st of the month in a week row starting on Sunday (0-6). */
    public static int getFirstDayOffset(Date month) {
        Calendar calendar = calendarOf(month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public static int getDaysInMonth(Date month) {
        return calendarOf(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today's index in the month (day of month - 1); -1 when the month is not this month. */
    public static int getTodayIndex(Date month) {
        Calendar calendar = calendarOf(month);
        Calendar today = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                || calendar.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            return -1;
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * The part of a date span that falls in the month, as day indexes of the month (day of month - 1,
     * both inclusive). A span that misses the month gives a range that holds no day (start after end).
     */
    public static IntSpan toIntSpan(Date month, Span<?> span) {
        IntSpan result = new IntSpan();
        if (span == null) {
            return result;
        }
        result.setPosition(span.getPosition());
        result.setLevel(span.getLevel());
        int days = getDaysInMonth(month);
        result.setStart(dayIn(month, (Date) span.getStart(), 0, days));
        result.setEnd(dayIn(month, (Date) span.getEnd(), -1, days - 1));
        return result;
    }

    /** The date's day index in the month; before the month, ifBefore; after it, ifAfter. */
    private static int dayIn(Date month, Date date, int ifBefore, int ifAfter) {
        if (date == null) {
            return -1;
        }
        Calendar m = calendarOf(month);
        Calendar d = calendarOf(date);
        int monthKey = m.get(Calendar.YEAR) * 12 + m.get(Calendar.MONTH);
        int dateKey = d.get(Calendar.YEAR) * 12 + d.get(Calendar.MONTH);
        if (dateKey < monthKey) {
            return ifBefore;
        }
        if (dateKey > monthKey) {
            return ifAfter;
        }
        return d.get(Calendar.DAY_OF_MONTH) - 1;
    }
}
