package app.core.main.widget.calendar.picker.model;

import java.util.Date;

/**
 * A span of dates from a start to an end (either may be null, not chosen yet); a disabled one is
 * not shown.
 */
public class RangeSelection {

    public Date startValue;
    public Date endValue;
    public boolean enabled;

    public RangeSelection(Date startValue, Date endValue, boolean enabled) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.enabled = enabled;
    }

    public Date getStartValue() {
        return startValue;
    }

    public Date getEndValue() {
        return endValue;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
