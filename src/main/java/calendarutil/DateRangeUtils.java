package calendarutil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The days of a date range, for the calendar list.
 */
public class DateRangeUtils {

    /** One date per day from start to end, both included (at start's time of day); empty when end is before start. */
    public static List<Date> getDatesBetween(Date start, Date end) {
        List<Date> dates = new ArrayList<>();
        if (start == null || end == null) {
            return dates;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        Calendar last = Calendar.getInstance();
        last.setTime(end);
        while (day.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (day.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) <= last.get(Calendar.DAY_OF_YEAR))) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
