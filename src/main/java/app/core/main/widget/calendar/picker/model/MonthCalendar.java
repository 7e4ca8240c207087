package app.core.main.widget.calendar.picker.model;

import com.jaldelin.dalvivo.module.solteria.model.PriceBean;

import java.util.Date;
import java.util.HashMap;

/**
 * What one month of the range calendar shows: the month (any date in it), the dates that can be
 * picked, the chosen range with its start and end labels, and, in price mode, the day prices keyed
 * "yyyy-MM-dd".
 */
public class MonthCalendar {

    /**
     * Texts shown on the first and the last day of the chosen range.
     */
    public static class Labels {
        public final String start;
        public final String end;

        public Labels(String start, String end) {
            this.start = start;
            this.end = end;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }

    public Date date;
    /**
     * The dates that can be picked.
     */
    public RangeSelection startDate;
    public RangeSelection rangeSelection;
    public HashMap<String, PriceBean> prices;
    public boolean priceMode;
    /**
     * Whether the range start (not the end) is the side being chosen.
     */
    public boolean startSelected;
    public Labels labels;

    public MonthCalendar(Date date, RangeSelection startDate, RangeSelection rangeSelection,
                         HashMap<String, PriceBean> prices, boolean priceMode, boolean startSelected, Labels labels) {
        this.date = date;
        this.startDate = startDate;
        this.rangeSelection = rangeSelection;
        this.prices = prices == null ? new HashMap<String, PriceBean>() : prices;
        this.priceMode = priceMode;
        this.startSelected = startSelected;
        this.labels = labels;
    }

    public Date getDate() {
        return date;
    }

    public RangeSelection getStartDate() {
        return startDate;
    }

    public RangeSelection getRangeSelection() {
        return rangeSelection;
    }

    public HashMap<String, PriceBean> getPrices() {
        return prices;
    }

    public boolean isPriceMode() {
        return priceMode;
    }

    public boolean isStartSelected() {
        return startSelected;
    }

    public Labels getLabels() {
        return labels;
    }

    /**
     * Lets go of the prices once the month is no longer shown; the map itself may be shared with
     * other months, so it is not emptied.
     */
    public void clear() {
        prices = new HashMap<>();
    }
}
