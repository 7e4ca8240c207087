package app.core.main.widget.calendar.picker.model;

/**
 * Day indexes of one month (0 is the 1st) from start to end, both included; empty when end is
 * before start.
 */
public class DateRange {

    public final int start;
    public final int end;

    public DateRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean contains(int index) {
        return index >= start && index <= end;
    }
}
