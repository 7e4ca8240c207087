package app.client.core.module.home.view.picker.wheel;

import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.libs.WheelView;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.wheel.RangeWheelAdapter;
import wheel.OnItemSelectedListener;

/**
 * Drives the year, month, day, hour and minute wheels of the time picker. The wheels the type
 * does not use are hidden; the day wheel follows the length of the chosen month. getTime() gives
 * the shown time in dateFormat's form.
 */
public class WheelTime {

    public static final int DEFAULT_START_YEAR = 1990;
    public static final int DEFAULT_END_YEAR = 2100;

    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public View view;
    public TimePickerView.Type type;
    public WheelView wv_year;
    public WheelView wv_month;
    public WheelView wv_day;
    public WheelView wv_hours;
    public WheelView wv_mins;
    public int startYear = DEFAULT_START_YEAR;
    public int endYear = DEFAULT_END_YEAR;

    /**
     * The wheels are looked up from the picker's root, so view may be their container or a view
     * beside them.
     */
    public WheelTime(View view, TimePickerView.Type type) {
        this.view = view;
        this.type = type;
        View root = view.getRootView();
        wv_year = (WheelView) root.findViewById(R.id.year);
        wv_month = (WheelView) root.findViewById(R.id.month);
        wv_day = (WheelView) root.findViewById(R.id.day);
        wv_hours = (WheelView) root.findViewById(R.id.hour);
        wv_mins = (WheelView) root.findViewById(R.id.min);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * month is 0-based, as in Calendar. Values past a wheel's end (for example hour 25) are
     * carried into the next unit by Calendar first.
     */
    public void setPicker(int year, int month, int day, int hours, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hours, minute);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        wv_year.setAdapter(new RangeWheelAdapter(startYear, endYear));
        wv_year.setLabel(view.getContext().getString(R.string.pickerview_year));
        wv_year.setCurrentItem(year - startYear);
        wv_month.setAdapter(new RangeWheelAdapter(1, 12));
        wv_month.setLabel(view.getContext().getString(R.string.pickerview_month));
        wv_month.setCurrentItem(month);
        wv_day.setAdapter(new RangeWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wv_day.setCurrentItem(day - 1);
        wv_hours.setAdapter(new RangeWheelAdapter(0, 23));
        wv_hours.setLabel(view.getContext().getString(R.string.pickerview_hours));
        wv_hours.setCurrentItem(hours);
        wv_mins.setAdapter(new RangeWheelAdapter(0, 59));
        wv_mins.setLabel(view.getContext().getString(R.string.pickerview_minutes));
        wv_mins.setCurrentItem(minute);

        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wv_year.setOnItemSelectedListener(monthChanged);
        wv_month.setOnItemSelectedListener(monthChanged);

        boolean showDate = type != TimePickerView.Type.HOURS_MINS;
        boolean showYear = showDate && type != TimePickerView.Type.MONTH_DAY_HOUR_MIN;
        boolean showDay = showDate && type != TimePickerView.Type.YEAR_MONTH;
        boolean showTime = type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN;
        wv_year.setVisibility(showYear ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(showDate ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(showDay ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wv_mins.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the day wheel as long as the chosen month, moving the day back when the month is
     * shorter.
     */
    public void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wv_day.getCurrentItem(), maxDay - 1);
        wv_day.setAdapter(new RangeWheelAdapter(1, maxDay));
        wv_day.setCurrentItem(day);
    }

    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_mins.setCyclic(cyclic);
    }

    /**
     * The shown time as "yyyy-MM-dd HH:mm", for example "2024-03-05 16:30".
     */
    public String getTime() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d",
                startYear + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1,
                wv_day.getCurrentItem() + 1,
                wv_hours.getCurrentItem(),
                wv_mins.getCurrentItem());
    }
}
