/*
 * Single-method callback handed the Date of a day that was clicked.
 */
package calendar;

import java.util.Date;

public interface DayClickListener {
    void onDayClick(Date date);
}
