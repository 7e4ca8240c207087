package app.core.main.widget.calendar.picker.util;

import app.core.main.widget.calendar.picker.model.DateRange;
import app.core.main.widget.calendar.picker.model.RangeSelection;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic for the month grid; weeks start on Sunday.
 */
public class CalendarUtils {

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * First day of the month of the date, at midnight.
     */
    public static Calendar monthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static int getDaysInMonth(Date date) {
        return monthStart(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Empty cells before the 1st in its week row: 0 when the month starts on a Sunday.
     */
    public static int getStartOffset(Date date) {
        return monthStart(date).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Index of today in the month of the date (0 is the 1st), or -1 when today is in another
     * month.
     */
    public static int getTodayIndex(Date date) {
        Calendar month = monthStart(date);
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) != month.get(Calendar.YEAR) || today.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return -1;
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Day indexes of the month of the date that fall in the range; a missing end means the range
     * is its start day alone, a missing start an empty range.
     */
    public static DateRange getRange(Date date, RangeSelection range) {
        if (range == null || range.getStartValue() == null) {
            return new DateRange(0, -1);
        }
        Date end = range.getEndValue() == null ? range.getStartValue() : range.getEndValue();
        Calendar month = monthStart(date);
        long first = month.getTimeInMillis();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int start = dayIndex(first, range.getStartValue());
        int last = dayIndex(first, end);
        if (last < 0 || start >= days) {
            return new DateRange(0, -1);
        }
        return new DateRange(Math.max(start, 0), Math.min(last, days - 1));
    }

    /**
     * Whole days from the first of the month to the date's day (negative before the month).
     */
    public static int dayIndex(long monthStartMillis, Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((day.getTimeInMillis() - monthStartMillis) / (24d * 60 * 60 * 1000));
    }
}
