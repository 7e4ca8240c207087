/*
 * Pooled cell for one day in a calendar grid, carrying its type, zero-based day, grid position,
 * state, text, tag and an optional value. Instances come from obtain or obtainWithValue, which
 * reuse a recycled object from the static pool when there is one, and they go back through
 * recycle. The setters return the same object so they can be chained.
 */
package calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 天
 */
public class CalendarDay<T> {
    public int type, day, row, column;
    public int state;
    public String text;
    public T value;
    public String tag;
    public final static List<CalendarDay> pool = new ArrayList<>();

    public static CalendarDay obtain(int type, int day, String text) {
        // obtain sets row, column and state all to the type argument, and leaves value and tag as
        // the reused object last had them.
        CalendarDay calendarDay = pool.size() == 0 ? new CalendarDay() : pool.remove(0);
        calendarDay.type = type;
        calendarDay.day = day;
        calendarDay.row = type;
        calendarDay.column = type;
        calendarDay.state = type;
        calendarDay.text = text;
        return calendarDay;
    }

    public static <T> CalendarDay<T> obtainWithValue(int type, int day, String text, T value) {
        CalendarDay<T> calendarDay = pool.size() == 0 ? new CalendarDay<T>() : (CalendarDay<T>) pool.remove(0);
        calendarDay.type = type;
        calendarDay.day = day;
        calendarDay.row = type;
        calendarDay.column = type;
        calendarDay.state = type;
        calendarDay.text = text;
        calendarDay.value = value;
        return calendarDay;
    }

    public int getState() {
        return state;
    }

    public CalendarDay<T> setState(int state) {
        this.state = state;
        return this;
    }

    public CalendarDay<T> setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text != null ? text : "";
    }

    public int getColumn() {
        return column;
    }

    public CalendarDay<T> setColumn(int column) {
        this.column = column;
        return this;
    }

    public T getValue() {
        return value;
    }

    public int getDay() {
        return day;
    }

    public CalendarDay<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag != null ? tag : "";
    }

    public void recycle() {
        // The contains check keeps an object from entering the pool twice, which would let two
        // obtain calls return the same instance.
        if (!pool.contains(this)) {
            type = 0;
            // Day -1 falls outside 0..31, so formatDay on a recycled object returns an empty
            // string.
            day = -1;
            row = 0;
            column = 0;
            state = 0;
            text = "";
            pool.add(this);
        }
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public CalendarDay<T> setType(int type) {
        this.type = type;
        return this;
    }

    public CalendarDay<T> setDay(int day) {
        this.day = day;
        return this;
    }

    public String formatDay() {
        // Days are stored zero-based: day 0 prints as "1" and day 30 prints as "31".
        return day >= 0 && day <= 31 ? String.valueOf(day + 1) : "";
    }

    public int getRow() {
        return row;
    }

    public CalendarDay<T> setRow(int row) {
        this.row = row;
        return this;
    }
}
