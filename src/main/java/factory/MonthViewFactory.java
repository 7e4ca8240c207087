package factory;

import android.content.Context;

import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.BaseDayView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.DayView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.TravelDayView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month.BaseMonthView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month.PickMonthView;

/**
 * Makes the calendar's month and day views. The display mode is the model's day count: with a
 * count (a travel card's days) the days are drawn with their badge, otherwise plainly.
 */
public class MonthViewFactory {

    private static final MonthViewFactory INSTANCE = new MonthViewFactory();

    public static MonthViewFactory getInstance() {
        return INSTANCE;
    }

    public BaseMonthView createMonthView(int displayMode, Context context) {
        return new PickMonthView(context);
    }

    public BaseDayView createDayView(int displayMode, Context context) {
        return displayMode > 0 ? new TravelDayView(context) : new DayView(context);
    }
}
