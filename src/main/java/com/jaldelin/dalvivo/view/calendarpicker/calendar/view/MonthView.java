/*
 * Draws one calendar month as a grid of seven columns, using 31 day cells and six divider lines
 * that are created once as children and re-bound for each month set. setCalendar stores the month,
 * derives the blank-cell count, the day count and today's index, then requests layout. onMeasure
 * turns those counts into a row count, a total height and a cell size. onLayout uses the cell size
 * to style and place each cell, and hands each finished row to RowLayouter to place a divider
 * beneath it. Taps on day cells become dates passed to the registered DayInMonthClickListener.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;

import common.StringUtils;
import app.core.main.widget.calendar.picker.model.CalendarDay;
import app.core.main.widget.calendar.picker.model.DateRange;
import app.core.main.widget.calendar.picker.model.DayInMonthClickListener;
import app.core.main.widget.calendar.picker.model.MonthCalendar;
import app.core.main.widget.calendar.picker.util.CalendarUtils;
import app.core.main.widget.calendar.picker.util.DateFormatter;
import app.core.main.widget.price.format.AmountUtils;

import java.util.Date;
import java.util.HashMap;

public class MonthView extends ViewGroup {

    /**
     * One cell per possible day of a month; cells past the month's length are still bound and laid
     * out, but with an empty day and no click listener.
     */
    public final DayView[] dayViews = new DayView[31];
    public final View[] dividerViews = new View[6]; // 最多6行

    public final RowLayouter rowLayouter;
    public final int dividerHeight;
    public MonthCalendar calendar;
    public int dayCount = 0;
    public int startOffset = 0;
    public int todayIndex = -1; // 记录今天的位置，用于标记标签
    public DayInMonthClickListener dayInMonthClickListener;
    /**
     * Written by onMeasure and read by onLayout, so positions match the current calendar only
     * after a measure pass has run for it.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;
    /**
     * Turns a tapped cell into a date: the month's date plus the day offset read from the cell's
     * bound CalendarDay. Taps on other views, or with no listener registered, are ignored, and any
     * exception during the conversion is printed and dropped.
     */
    public final OnClickListener dayClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!(view instanceof DayView)) {
                return;
            }
            if (dayInMonthClickListener == null) {
                return;
            }
            try {
                final CalendarDay day = (CalendarDay) ((DayView) view).getDay();
                // addDays is given a new Date built from the month's time, not the calendar's own
                // Date object.
                final Date date = CalendarUtils.addDays(new Date(getCalendar().getDate().getTime()), day.getDayOffset());
                dayInMonthClickListener.onDayInMonthClick(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * All 31 day cells are added before the six dividers, so the child set is fixed here and later
     * months only re-bind these same views.
     */
    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_month_background_color));
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i] = new DayView(context);
            addView(dayViews[i]);
        }
        dividerHeight = (int) getResources().getDimension(R.dimen.calendar_month_divide_line_height);
        for (int i = 0; i < dividerViews.length; i++) {
            final View view = new View(getContext());
            view.setBackgroundResource(R.color.calendar_month_divide_line_color);
            addView(view);
            dividerViews[i] = view;
        }
        // The row layouter reads each divider's measured width and height when it lays it out, after
        // onMeasure has sized the dividers.
        rowLayouter = new RowLayouter(dividerViews);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getCalendar() == null) {
            return;
        }
        // Start x of the first day is one cell width per blank cell before the 1st, which dayCount
        // holds; a month whose 1st falls in the fourth column has dayCount 3 and starts at 3 *
        // cellWidth.
        int left = 0;
        for (int i = 0; i < dayCount; i++) {
            left += cellWidth;
        }
        int top = 0;
        int bottom = cellHeight + top;
        // Index ranges within this month: the visible days, and the selected days; the selection
        // range stays null when range selection is off, and the later contains check tests for
        // that.
        final DateRange visibleRangePosition = CalendarUtils.getRange(getCalendar().getDate(), this.calendar.getStartDate());
        final DateRange rangeSelectionDatesPosition;
        if (this.calendar.getRangeSelection().isEnabled()) {
            rangeSelectionDatesPosition = CalendarUtils.getRange(getCalendar().getDate(), this.calendar.getRangeSelection());
        } else {
            rangeSelectionDatesPosition = null;
        }

        // Prefix for the price-map key; each cell appends its two-digit day to form a yyyy-MM-dd
        // string.
        String headStr = DateFormatter.format(this.calendar.getDate().getTime(), "yyyy-MM") + "-";
        HashMap<String, PriceBean> pricesBean = this.calendar.getPrices();
        // 上一个格子是否为行尾
        boolean previousRowEnd = false;
        for (int i = 0, k = dayCount; i < dayViews.length; i++, k++) {
            String dateStr;
            // Days are zero-padded: i = 8 gives day 09, i = 9 gives day 10.
            if (i < 9) {
                dateStr = headStr + "0" + (i + 1);
            } else {
                dateStr = headStr + (i + 1);
            }
            CalendarDay day;
            // k counts grid positions including blank cells, so a row ends when k + 1 is a
            // multiple of 7; with 3 blank cells, i = 3 gives k = 6 and closes the first row.
            final boolean rowEndLayout = (k + 1) % 7 == 0;
            // True when the previous cell closed a row, meaning this cell sits in the first
            // column.
            final boolean rowStartLayout = previousRowEnd;
            // startOffset holds the month's day count here, so only real days take this branch.
            if (i < startOffset) {
                final boolean isToday = i == todayIndex;
                String titleDesc = "";
                if (this.calendar.isPriceMode()) {
                    day = CalendarDay.create(0, i, titleDesc);
                } else {
                    if (isToday) {
                        titleDesc = "今天";
                    }
                    // Cells in the first or last column get day style 6, and today's cell gets
                    // status colour 6.
                    day = CalendarDay.create(0, i, titleDesc)
                            .setDayStyle(rowEndLayout || rowStartLayout ? 6 : 0)
                            .setTextColorForStatus(isToday ? 6 : 0)
                            .setBackground(0);
                }
                // Only visible days get selection, price or month-count styling; the others get
                // type, style and status 1 at the else branch but keep the click listener.
                if (visibleRangePosition.contains(i)) {

                    String monthDesc = "";
                    // 与起始日期相隔整月时显示月数
                    if (this.calendar.getRangeSelection().getStartValue() != null) {
                        try {
                            int dayCount = DateUtil.getGapCount(this.calendar.getRangeSelection().getStartValue(), DateFormatter.parse(dateStr, "yyyy-MM-dd"));
                            if (dayCount > 0 && dayCount % 30 == 0) {
                                monthDesc = (dayCount / 30) + "个月";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 所选日期区间
                    if (rangeSelectionDatesPosition != null && rangeSelectionDatesPosition.contains(i)) {
                        // Backgrounds 9, 10 and 11 mark the start, the end and an inner day; start
                        // is tested first, so a one-day range gets the start background.
                        if (this.calendar.isPriceMode()) {
                            if (i == rangeSelectionDatesPosition.getStart()) {
                                day.setBackground(9);
                            } else if (i == rangeSelectionDatesPosition.getEnd()) {
                                day.setBackground(10);
                            } else {
                                day.setBackground(11);
                            }
                            day.setTextColorForType(2)
                                    .setTextColorForStatus(2)
                                    .setDayStyle(2);
                            // A price appears only when the map holds this date; an amount not
                            // already formatted is wrapped with the money string. Kind 2 or 3
                            // gives style 7, kind 1 gives style 8, and any other kind keeps style
                            // 2 without price text.
                            if (pricesBean.containsKey(dateStr)) {
                                final PriceBean priceBean = pricesBean.get(dateStr);
                                if (priceBean != null) {
                                    String price = priceBean.getRentAmount();
                                    String kind = priceBean.getKind();
                                    if (!AmountUtils.isFormatted(price)) {
                                        price = ResourceUtils.getString(R.string.money, price);
                                    }
                                    if (kind.equals("2") || kind.equals("3")) {
                                        day.setTextColorForType(7)
                                                .setTextColorForStatus(7)
                                                .setDayStyle(7)
                                                .setDescText(price);
                                    } else if (kind.equals("1")) {
                                        day.setTextColorForType(8)
                                                .setTextColorForStatus(8)
                                                .setDayStyle(8)
                                                .setDescText(price);
                                    }
                                }
                            }
                        } else {
                            // 颜色
                            if (i == rangeSelectionDatesPosition.getStart()) {
                                // The start cell gets colour 4 once the start is marked selected
                                // and 3 otherwise, and carries the start label either way; inside
                                // the selection only inner days show the month count.
                                if (calendar.isStartSelected()) {
                                    day.setTextColorForType(4).setLabel(this.calendar.getLabels().getStart());
                                } else {
                                    day.setTextColorForType(3).setLabel(this.calendar.getLabels().getStart());
                                }
                            } else if (i == rangeSelectionDatesPosition.getEnd()) {
                                day.setTextColorForType(5).setLabel(this.calendar.getLabels().getEnd());
                            } else {
                                day.setTextColorForType(2);
                                day.setDayStyle(2);
                                if (!StringUtils.isEmpty(monthDesc)) {
                                    day.setTextColorForStatus(12);
                                    day.setDescText(monthDesc);
                                }
                            }
                        }
                    } else {
                        // 所选区间之外也显示月数
                        if (!StringUtils.isEmpty(monthDesc)) {
                            // Outside the selection, a whole-month day also gets background 12.
                            day.setBackground(12);
                            day.setTextColorForStatus(12);
                            day.setDescText(monthDesc);
                        }
                    }
                } else {
                    day.setTextColorForType(1).setDayStyle(1).setTextColorForStatus(1);
                }

                // The listener is set on every bind because cells are reused across months.
                dayViews[i].setOnClickListener(dayClickListener);
            } else {
                // Days past the month's end get type 1 with -1 and lose their click listener; they
                // are still placed in the grid.
                day = CalendarDay.create(1, -1, "");
                dayViews[i].setOnClickListener(null);
            }
            dayViews[i].bind(day);
            dayViews[i].layout(left, top, left + cellWidth, bottom);

            // After a row's last cell, the next row starts one cell height lower, below the
            // divider RowLayouter places there, whose bottom becomes the new top; other cells step
            // right by one cell width.
            if (rowEndLayout) {
                top = top + cellHeight;
                top = rowLayouter.layoutRow(top);
                bottom = top + cellHeight;

                left = 0;
            } else {
                left += cellWidth;
            }
            previousRowEnd = rowEndLayout;
        }
        // Places one more divider under the last row; once all six dividers are used, RowLayouter
        // places nothing.
        rowLayouter.layoutRow(top + cellHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getCalendar() == null) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // The first cell is measured with the parent's specs only to learn its natural height,
        // which becomes every cell's height.
        dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
        // 计算需要的周数
        int durationJudge = dayCount + startOffset;
        // Rows are blank cells plus days rounded up to whole weeks: 3 blanks plus 31 days makes
        // 34, which is 4 weeks and 6 cells, so 5 rows.
        int numOfWeeks = durationJudge / 7 + (durationJudge % 7 != 0 ? 1 : 0);
        int height = 0;
        // Each row takes one cell height plus one divider height.
        height += dayViews[0].getMeasuredHeight() * numOfWeeks;
        height += numOfWeeks * dividerHeight;
        setMeasuredDimension(width, height);
        // Integer division, so up to 6 pixels of width can stay unused at the right edge.
        cellWidth = width / 7;
        cellHeight = dayViews[0].getMeasuredHeight();
        final int spacSize = MeasureSpec.EXACTLY;

        int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, spacSize);
        int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, spacSize);
        // Every cell, used or not, is measured to exactly one cell, and each divider to the
        // parent's width and exactly dividerHeight, which RowLayouter reads back as measured
        // sizes.
        for (DayView dayView : dayViews) {
            dayView.measure(widthSpec, heightSpec);
        }
        for (View view : dividerViews) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dividerHeight, spacSize));
        }
    }

    /**
     * 设置日历日期的点击监听
     */
    public void setOnDayInMonthClickListener(DayInMonthClickListener dayInMonthClickListener) {
        this.dayInMonthClickListener = dayInMonthClickListener;
    }

    public void setCalendar(@NonNull MonthCalendar monthCalendar) {
        if (getCalendar() != null) {
            getCalendar().clear();
        }
        this.calendar = monthCalendar;
        // Day count, start offset and today's index are all derived from the new month's date
        // before relayout. onLayout and onMeasure both read them.
        // Layout reads dayCount as the blank cells before the 1st and startOffset as the number
        // of days.
        this.dayCount = CalendarUtils.getStartOffset(monthCalendar.getDate());
        this.startOffset = CalendarUtils.getDaysInMonth(monthCalendar.getDate());
        this.todayIndex = CalendarUtils.getTodayIndex(monthCalendar.getDate());
        // Android then runs onMeasure and onLayout, which rebind every cell to the new month.
        requestLayout();
    }

    public MonthCalendar getCalendar() {
        return calendar;
    }

    /**
     * 逐行布置分割线
     */
    public static class RowLayouter {

        /**
         * Size of the divider placed most recently; written only by layoutRow.
         */
        public int width;
        public int height;

        public int nextRow = 0;
        public View[] rows;

        public RowLayouter(@NonNull View[] rows) {
            this.rows = rows;
        }

        /**
         * Places the next unused divider with its top at the given y and its measured width, and
         * returns its bottom so the caller continues below it. Each call advances nextRow by one;
         * once all dividers are placed, the call returns top unchanged.
         */
        public int layoutRow(int top) {

            if (nextRow >= rows.length) {
                return top;
            }
            width = rows[nextRow].getMeasuredWidth();
            height = rows[nextRow].getMeasuredHeight();
            int bottom = top + height;
            rows[nextRow].layout(0, top, width, bottom);
            nextRow++;

            return bottom;
        }
    }
}
