/*
 * Holds the state of one calendar: a reference date, an allowed limit span, the chosen start and
 * end spans, extra date ranges, a label span, day-count bounds, a count, a price map keyed by
 * string and a multiple-selection flag. Models come from the static pool through the obtain
 * methods, each of which sets only the spans it takes, and return there through recycle. Most
 * setters return the model for chaining; setRanges, setMaxDays and setMinDays do not.
 */
package calendar;

import com.jaldelin.dalvivo.module.solteria.model.PriceBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 日历模型
 */
public class CalendarModel {
    public final static int DAYS_PER_WEEK = 7;
    public final static int WEEKS_PER_MONTH = 6;
    public final static int MAX_DAYS = 31;
    public final static String TODAY_LABEL = "今天";

    // 日期
    public Date date;

    public Span<Date> limit;

    // 设置的开始结束时间
    public Span<Date> start, end;
    public List<Span<Date>> ranges = new ArrayList<>();

    // 标注的文字
    public Span<String> label;

    /**
     * By default there is no bound: minDays is 0 and maxDays is Integer.MAX_VALUE.
     */
    public int minDays = 0;
    public int maxDays = Integer.MAX_VALUE;
    public int count;
    public HashMap<String, PriceBean> prices = new HashMap<>();
    public boolean multiple = false;

    public final static List<CalendarModel> pool = new ArrayList<>();

    public static CalendarModel obtain(Span<Date> start, Span<Date> end) {
        // Fields not passed in here keep whatever the reused model last held; after recycle, that
        // means limit and ranges are null.
        CalendarModel calendarModel = pool.size() == 0 ? new CalendarModel() : pool.remove(0);
        calendarModel.start = start;
        calendarModel.end = end;
        return calendarModel;
    }

    public static CalendarModel obtainWithLimit(Span<Date> start, Span<Date> end, Span<Date> limit) {
        CalendarModel calendarModel = pool.size() == 0 ? new CalendarModel() : pool.remove(0);
        calendarModel.start = start;
        calendarModel.end = end;
        calendarModel.limit = limit;
        return calendarModel;
    }

    public static CalendarModel obtainWithRanges(Span<Date> start, Span<Date> end, List<Span<Date>> ranges) {
        CalendarModel calendarModel = pool.size() == 0 ? new CalendarModel() : pool.remove(0);
        calendarModel.start = start;
        calendarModel.end = end;
        calendarModel.setRanges(ranges);
        return calendarModel;
    }

    public Span<Date> getLimit() {
        return limit;
    }

    public CalendarModel setLimit(Span<Date> limit) {
        this.limit = limit;
        return this;
    }

    public CalendarModel setDate(Date date) {
        this.date = date;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public List<Span<Date>> getRanges() {
        // When ranges is null, a fresh empty list is returned on each call, so items added to it
        // are not kept in the model.
        return ranges != null ? ranges : new ArrayList<Span<Date>>();
    }

    public int getMaxDays() {
        return maxDays;
    }

    public int getMinDays() {
        return minDays;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the model's own map, not a copy.
     */
    public HashMap<String, PriceBean> getPrices() {
        return prices;
    }

    public void recycle() {
        // The contains check stops a model from being pooled twice. Only the spans, date and label
        // are cleared; prices, count, day bounds and the multiple flag carry over to the next
        // obtain.
        if (!pool.contains(this)) {
            date = null;
            start = null;
            end = null;
            limit = null;
            ranges = null;
            label = null;
            pool.add(this);
        }
    }

    public Span<Date> getEnd() {
        return end;
    }

    public CalendarModel setEnd(Span<Date> end) {
        this.end = end;
        return this;
    }

    public Span<String> getLabel() {
        return label;
    }

    public CalendarModel setLabel(Span<String> label) {
        this.label = label;
        return this;
    }

    public void setRanges(List<Span<Date>> ranges) {
        this.ranges = ranges;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setMinDays(int minDays) {
        this.minDays = minDays;
    }

    public CalendarModel setCount(int count) {
        this.count = count;
        return this;
    }

    public CalendarModel setPrices(HashMap<String, PriceBean> prices) {
        // Entries are copied into the model's own map after clearing it, so later changes to the
        // caller's map do not reach the model, and passing null empties it.
        this.prices.clear();
        if (prices != null) {
            this.prices.putAll(prices);
        }
        return this;
    }

    public CalendarModel setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public Span<Date> getStart() {
        return start;
    }

    public CalendarModel setStart(Span<Date> start) {
        this.start = start;
        return this;
    }
}
