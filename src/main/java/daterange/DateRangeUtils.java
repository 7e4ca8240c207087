package daterange;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks of a picked date against a rent period already booked.
 */
public class DateRangeUtils {

    /** True when the time lies in the period, both ends included. */
    public static boolean isWithinRange(Date start, Date end, Date time) {
        if (start == null || end == null || time == null) {
            return false;
        }
        return !time.before(start) && !time.after(end);
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** A time inside the period, moved to the period's start. */
    public static Date clampToRangeStart(Date start, Date end, Date time) {
        return isWithinRange(start, end, time) ? start : time;
    }

    /** A time inside the period, moved to the period's end. */
    public static Date clampToRangeEnd(Date start, Date end, Date time) {
        return isWithinRange(start, end, time) ? end : time;
    }
}
