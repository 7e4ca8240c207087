package app.core.main.widget.calendar.picker.model;

import java.util.Date;

/**
 * Told the date of a tapped day of the month.
 */
public interface DayInMonthClickListener {
    void onDayInMonthClick(Date date);
}
