package app.main.core.view.picker.calendar.adapter;

import java.util.Date;

/**
 * The month list adapter of the calendar picker under the name CalendarView uses: it is
 * app.calendar.CalendarAdapter; getDay is its getDateAt.
 */
public class CalendarAdapter extends app.calendar.CalendarAdapter {

    public Date getDay(int position) {
        return getDateAt(position);
    }
}
