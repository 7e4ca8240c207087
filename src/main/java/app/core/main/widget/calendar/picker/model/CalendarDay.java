package app.core.main.widget.calendar.picker.model;

/**
 * A day cell of the month grid, built step by step by the month view. It is the picker's day cell
 * (app.main.core.view.picker.calendar.model.CalendarDay), which the day view shows: the type
 * colour is the day text's style, the status colour the description's style, the day style the
 * cell's state, the background its mark, and the label the text shown while selected.
 */
public class CalendarDay extends app.main.core.view.picker.calendar.model.CalendarDay {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_BLANK = 1;

    public int type;
    /**
     * Days from the first of the month, so 0 is the 1st; -1 for a blank cell.
     */
    public int dayOffset;

    /**
     * A day cell (type 0) shows its day of the month; a blank cell (type 1) shows nothing.
     */
    public static CalendarDay create(int type, int dayOffset, String descText) {
        CalendarDay day = new CalendarDay();
        day.type = type;
        day.dayOffset = dayOffset;
        day.setDayText(type == TYPE_DAY ? String.valueOf(dayOffset + 1) : "");
        day.setDescText(descText);
        return day;
    }

    public int getDayOffset() {
        return dayOffset;
    }

    public CalendarDay setTextColorForType(int dayType) {
        setDayType(dayType);
        return this;
    }

    public CalendarDay setTextColorForStatus(int descType) {
        setDescType(descType);
        return this;
    }

    public CalendarDay setDayStyle(int status) {
        setStatus(status);
        return this;
    }

    public CalendarDay setBackground(int markStatus) {
        setMarkStatus(markStatus);
        return this;
    }

    public CalendarDay setLabel(String label) {
        setSelectText(label);
        return this;
    }
}
