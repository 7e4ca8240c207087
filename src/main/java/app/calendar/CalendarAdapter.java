/*
 * Drives a scrolling date picker: holds one Date per adapter position, binds each to a month view
 * with the shared pick, selected, rented and label ranges and prices, and turns day taps into
 * single or range selections. Taps arrive through onDayClick, which applies the selection rules,
 * updates selectedRange and reports to the CalendarListener. Almost every setter ends in refresh,
 * which in display mode 0 without a fixed range rebuilds the date list from the pick start and
 * then redraws every item. Limits on the first tap and on range length show a toast and block the
 * tap.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.ConRentBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month.BaseMonthView;

import calendar.CalendarListener;
import calendar.CalendarModel;
import calendar.DayClickListener;
import calendar.Span;

import calendarutil.DateParser;
import calendarutil.DateRangeUtils;
import factory.MonthViewFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<MonthViewHolder> implements DayClickListener {
    public final String tag = CalendarAdapter.class.getSimpleName();

    /**
     * One entry per adapter position; getItemCount and onBindViewHolder read it directly.
     */
    public final List<Date> dates = new ArrayList<>();

    public final Span<Date> pickRange = new Span<>();/*用户可选范围*/
    public final Span<Date> selectedRange = new Span<>();/*已选中范围*/

    public final Span<Date> disabledRange = new Span<>();

    public List<Span<Date>> rentRanges = new ArrayList<>();/*已租期间*/

    public final Span<String> labelRange = new Span<>();/*标签*/

    public DefaultGapCalculator gapCalculator;

    public final HashMap<String, PriceBean> priceMap = new HashMap<>();
    public int displayMode = 0;
    /**
     * The default Integer.MAX_VALUE means the first-date limit in checkFirstDateLimit effectively
     * never triggers until a smaller value is set.
     */
    public int maxFirstDays = Integer.MAX_VALUE;
    public int minRangeDays = 0;
    public int maxRangeDays = 180;
    /**
     * When positive, fixes the span length used by setDatesFromStart and setPickRangeFromStart and
     * stops refresh from rebuilding the dates.
     */
    public int fixedRangeDays = 0;
    public boolean isSingleSelect = false;
    public boolean isContinuousMode = false; 
    /**
     * The first tap of a range awaiting its second tap; null when no range is in progress.
     */
    public Date pendingStart = null; 
    public void setMinRangeDays(int minRangeDays) {
        this.minRangeDays = minRangeDays;
    }

    
    /**
     * onDayClick returns early while this is null, so taps do nothing until a listener is set.
     */
    public CalendarListener listener;

    public final MonthViewFactory monthViewFactory = MonthViewFactory.getInstance();

    public void setDisplayMode(int days) {
        this.displayMode = days;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    
    public void setContinuousMode(boolean enabled) {
        this.isContinuousMode = enabled;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPriceMap(HashMap<String, PriceBean> priceMap) {
        // Entries are copied into the adapter's own map; passing null just empties it.
        this.priceMap.clear();
        if (priceMap != null) {
            this.priceMap.putAll(priceMap);
        }
        refresh();
    }

    public void setRangeFromStrings(String start, String end, String pattern,
                                    boolean clearQueue, boolean notifyDataChange) {
        Date[] dates = new Date[2];

        // If parsing fails, the trace is printed and the unparsed ends stay null, yet they are
        // still handed to setDatesBetween.
        try {
            DateFormat format = new SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE);
            dates[0] = format.parse(start);
            dates[1] = format.parse(end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setDatesBetween(dates[0], dates[1], clearQueue, notifyDataChange);
    }

    public void setDatesBetween(Date start, Date end,
                                boolean clearQueue, boolean notifyDataChange) {

        List<Date> dateList = DateRangeUtils.getDatesBetween(start, end);

        setDateList(dateList, clearQueue, notifyDataChange);

    }

    
    public void setDatesFromStart(Date start, boolean clearQueue, boolean notifyDataChange) {
        // Span length is fixedRangeDays if positive, else maxRangeDays; for example, fixed 30
        // gives an end 30 days after start, and the defaults give 180.
        int count = maxRangeDays;
        
        if (fixedRangeDays > 0) {
            count = fixedRangeDays;
        }
        Date end = DateUtil.addDays(start, count);
        List<Date> dateList = DateRangeUtils.getDatesBetween(start, end);
        setDateList(dateList, clearQueue, notifyDataChange);

    }

    public void setDateList(List<Date> dateList,
                            boolean clearQueue, boolean notifyDataChange) {

        // With clearQueue false, the new dates are appended to the existing ones instead of
        // replacing them.
        if (clearQueue) {
            dates.clear();
        }

        if (dateList != null && dateList.size() > 0) {
            dates.addAll(dateList);
        }

        // refresh passes false here, since true would call refresh again.
        if (notifyDataChange) {
            refresh();
        }
    }

    public void setSingleSelect(boolean isSingle) {
        isSingleSelect = isSingle;
    }

    public void setPickRangeFromStrings(String start, String end) {

        // Each end is parsed separately, so one bad string only nulls that end.
        try {
            Date startDate = DateParser.parse(start, "yyyy-MM-dd");
            pickRange.setStart(startDate);
        } catch (Exception e) {
            pickRange.setStart(null);
        }

        try {
            Date endDate = DateParser.parse(end, "yyyy-MM-dd");
            pickRange.setEnd(endDate);
        } catch (Exception e) {
            pickRange.setEnd(null);
        }

        refresh();
    }

    
    public void setPickRangeFromStart(Date start) {
        int count = maxRangeDays;
        
        if (fixedRangeDays > 0) {
            count = fixedRangeDays;
        }
        Date end = DateUtil.addDays(start, count);
        setPickRange(start, end);
    }

    public void setPickRange(Date start, Date end) {
        pickRange.setStart(start);
        pickRange.setEnd(end);

        refresh();
    }

    public Date getDateAt(int pos) {
        // Out-of-range positions yield an epoch Date rather than throwing.
        if (pos < 0 || pos >= dates.size()) {
            return new Date(0);
        }

        return dates.get(pos);
    }

    @Override
    public void onDayClick(Date date) {

        if (listener == null) {
            return;
        }

        if (date == null) {
            return;
        }

        // 单选模式
        if (isSingleSelect) {
            // Single-select keeps pendingStart in step and selects a one-day range whose start
            // equals its end.
            pendingStart = date; 
            setSelectedRange(date,date);
            listener.onDateSelected(date);
            return;
        }

        // 连续模式：起始日期固定，只选择结束日期
        if (isContinuousMode && selectedRange.getStart() != null) {
            Date fixedStart = selectedRange.getStart();

            // A gap of zero or less from the fixed start, per DateUtil.getGapCount, ignores the
            // tap.
            if (DateUtil.getGapCount(fixedStart, date) <= 0) {
                return;
            }

            // A refusal from canSelect only leads to the min/max length check; if that passes, the
            // range is still selected.
            if (!listener.canSelect(fixedStart, date)) {
                if (checkRangeLimit(fixedStart, date)) {
                    return;
                }
            }
            setSelectedRange(fixedStart, date);
            listener.onRangeSelected(fixedStart, date);
            return;
        }

        // 已选中区间时重新开始选择
        if (DateUtil.getGapCount(selectedRange.getStart(), selectedRange.getEnd()) > 0) {

            // With a completed multi-day range on screen, a tap past the first-date limit clears
            // the whole selection and reports null; otherwise the old start is dropped and the tap
            // begins anew below.
            if (checkFirstDateLimit(date)) {
                clearPendingStart();
                setSelectedRangeFromStrings("", "");
                listener.onDateSelected(null);
                return;
            }

            clearPendingStart();
        }

        if (pendingStart == null) {
            if (checkFirstDateLimit(date)) {
                return;
            }

            pendingStart = date;
            setSelectedRange(date, date);
            listener.onDateSelected(date);
            return;
        }

        // A tap on or before the pending start restarts the range from the tapped day instead of
        // forming a backwards range.
        if (pendingStart.getTime() >= date.getTime()) {
            if (checkFirstDateLimit(date)) {
                return;
            }

            pendingStart = date;
            setSelectedRange(date, date);
            listener.onDateSelected(date);
            return;
        }

        if (!listener.canSelect(pendingStart, date)) {
            if (checkRangeLimit(pendingStart, date)) {
                return;
            }
        }

        // A second tap after the start completes the range; clearing pendingStart lets the next
        // tap start over.
        setSelectedRange(pendingStart, date);
        listener.onRangeSelected(pendingStart, date);
        new StringBuilder().append("onDayInMonthClick:").append(pendingStart.getTime()).append(",").append(date.getTime());
        clearPendingStart();
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public boolean checkFirstDateLimit(Date newBegin) {
        // Counts days from the pick start to the proposed start; for example, maxFirstDays 7
        // blocks a gap of 7 but allows 6.
        int gap = DateUtil.getGapCount(pickRange.getStart(), newBegin);

        if (gap >= maxFirstDays) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.max_first, maxFirstDays));
            return true;
        }

        return false;
    }

    
    /**
     * Returns true, after a toast, when the range is blocked; the gap comes from getGapCount, so a
     * set calculator applies. For example, minRangeDays 2 blocks a gap of 1, and maxRangeDays 180
     * blocks a gap of 181.
     */
    public boolean checkRangeLimit(Date begin, Date end) {

        int minDays = getGapCount(begin, end);
        if (minDays < minRangeDays) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.mini_second, minRangeDays));
            return true;
        }

        int maxDays = getGapCount(begin, end);
        if (maxDays > maxRangeDays) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.max_second, maxRangeDays));
            return true;
        }

        return false;
    }

    
    public void setMaxFirstDays(int days) {
        maxFirstDays = days;
    }

    public void setMaxRangeDays(int days) {
        maxRangeDays = days;
    }

    
    public void setFixedRangeDays(int days) {
        fixedRangeDays = days;
    }

    public void setDisabledRange(Date startTime, Date endTime) {
        disabledRange.setStart(startTime);
        disabledRange.setEnd(endTime);
        refresh();
    }

    /**
     * Replaces the existing list with the given ranges.
     */
    public void setRentRanges(List<ConRentBean> datas) {
        // datas must be non-null; the list is cleared first, so inserting at index i appends in
        // source order.
        Span<Date> itemDisabledRange = null;
        rentRanges.clear();
        for (int i = 0; i < datas.size(); i++) {
            ConRentBean data = datas.get(i);
            itemDisabledRange = new Span<>();
            itemDisabledRange.setStart(data.getStartTime());
            itemDisabledRange.setEnd(data.getEndTime());
            rentRanges.add(i, itemDisabledRange);
        }
        refresh();
    }

    public int indexOfDate(Date currentStart) {
        // Needs at least two dates, otherwise it returns -1. Out-of-bounds times clamp to the
        // first or last index; otherwise it returns the lower index of the first pair bracketing
        // the time, so with dates a, b, c a time equal to b returns 0.
        if (dates.size() > 1) {
            if (currentStart.getTime() <= dates.get(0).getTime()) {
                return 0;
            }
            if (currentStart.getTime() >= dates.get(dates.size() - 1).getTime()) {
                return dates.size() - 1;
            }
            for (int i = 0; i < dates.size() - 1; i++) {
                if (currentStart.getTime() >= dates.get(i).getTime() &&
                        currentStart.getTime() <= dates.get(i + 1).getTime()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final int getGapCount(Date startDate, Date endDate) {
        
        // A calculator set through setGapCalculator overrides DateUtil, but only when both dates
        // are non-null.
        if (gapCalculator != null && startDate != null && endDate != null) {
            return gapCalculator.calculateGap(startDate, endDate);
        }
        
        return DateUtil.getGapCount(startDate, endDate);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    
    public interface GapCalculator {
        
        /**
         * Returns the day count between two dates as used by the range-length checks.
         */
        int calculateGap(Date startDate, Date endDate);
    }

    
    /**
     * Returns 0 for every pair of dates.
     */
    public static class DefaultGapCalculator implements GapCalculator {
        @Override
        public int calculateGap(Date startDate, Date endDate) {
            
            return 0;
        }
    }

    
    public void setGapCalculator(CalendarAdapter.DefaultGapCalculator calculator) {
        this.gapCalculator = calculator;
    }

    /**
     * Unlike the other range setters, this does not call refresh; the new label shows on the next
     * bind.
     */
    public void setLabelRange(String start, String end) {
        labelRange.setStart(start);
        labelRange.setEnd(end);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {

        // Only in display mode 0 with no fixed length does refresh rebuild the date window: its
        // end is maxRangeDays past the selection start, or past the pick start when nothing is
        // selected.
        if (displayMode == 0 && fixedRangeDays <= 0) {
            int maxRangeDays1 = maxRangeDays;
            Date currentStart = selectedRange.getStart();

            Date currentEnd;
            if (currentStart != null) {
                currentEnd = DateUtil.addDays(currentStart, maxRangeDays1);
            } else {
                currentEnd = DateUtil.addDays(pickRange.getStart(), maxRangeDays1);
            }

            // pickRange end is overwritten here, so an end given to setPickRange does not survive
            // in this mode.
            pickRange.setEnd(currentEnd);
            // Passing false for notify stops setDateList from calling refresh again.
            setDatesBetween(pickRange.getStart(), currentEnd, true, false);
        }
        
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Each bind fills a model from the shared ranges, prices and label plus this position's
        // date; setMultiple receives isSingleSelect.
        CalendarModel model = CalendarModel.obtainWithRanges(pickRange, selectedRange, rentRanges)
                .setDate(dates.get(position))
                .setMultiple(isSingleSelect)
                .setCount(displayMode)
                .setPrices(priceMap)
                .setLabel(labelRange);

        BaseMonthView baseMonthView = holder.getView();

        baseMonthView.setModel(model);

    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The month view type comes from displayMode; the adapter registers itself so day taps
        // reach onDayClick.
        BaseMonthView view = monthViewFactory.createMonthView(displayMode, parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        view.setOnDayInMonthClickListener(this);

        return new MonthViewHolder<>(view);
    }

    public void clearPendingStart() {
        pendingStart = null;
    }

    public void setSelectedRangeFromStrings(String start, String end) {
        // If either parse throws, both ends are cleared and the view refreshes.
        try {
            Date startDate = DateParser.parse(start, "yyyy-MM-dd");
            Date endDate = DateParser.parse(end, "yyyy-MM-dd");

            setSelectedRange(startDate, endDate);

        } catch (Exception ignore) {
            selectedRange.setStart(null);
            selectedRange.setEnd(null);
            refresh();
        }

    }

    /**
     * Sets both ends and refreshes, which in display mode 0 also moves the pick window to follow
     * the new start.
     */
    public void setSelectedRange(Date startDate, Date endDate) {
        selectedRange.setStart(startDate);
        selectedRange.setEnd(endDate);
        refresh();
    }
}
