/*
 * Lays out a month grid for picking dates. onLayout converts the month model's start span, end
 * span and complete extra ranges into day indices, then builds a new CalendarDay for each of the
 * 31 cells. Each model is styled by where its day falls in those spans and handed to the cell, and
 * the cells are placed row by row with a divider after each row. Days outside the start span get
 * type 1; days inside it can carry end-span styling, the con_rent text or a month count for whole
 * 30-day gaps.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;

import calendar.CalendarDay;
import calendar.IntSpan;
import calendar.Span;

import common.StringUtils;

import dateutil.DateParser;
import dateutil.DateRangeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含选定日期的月份项目
 */
public class PickMonthView extends BaseMonthView {

    public PickMonthView(Context context) {
        this(context, null);
    }

    public PickMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PickMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean change, int l, int t, int r, int b) {
        if (getModel() == null) {
            return;
        }
        // Every pass lays the dividers out again from the first one.
        dividerLayouter.cursor = 0;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Starts the first row at column firstDayOffset, so offset 3 with 150px cells puts day 1
        // at left 450.
        for(int i =0;i<firstDayOffset;i ++){
            left += cellWidth;
        }
        // 1. 转换为Model坐标系
        right = left + cellWidth;
        bottom = top + cellHeight;
        IntSpan start = null;
        IntSpan end = null;
        List<IntSpan> intSpans = new ArrayList<>();
        // Each span becomes a range of day indices within this month; the end span and each extra
        // range are used only once complete.
        start = DateRangeUtils.toIntSpan(getModel().getDate(), this.model.getStart());
        if (model.getEnd().isComplete()) {
            end = DateRangeUtils.toIntSpan(getModel().getDate(), this.model.getEnd());
        }
        if (model.getRanges().size() > 0) {
            for (int i = 0; i < model.getRanges().size(); i++) {
                Span span = (Span) model.getRanges().get(i);
                if (span.isComplete()) {
                    intSpans.add(DateRangeUtils.toIntSpan(getModel().getDate(), span));
                }
            }

        }
        //格式化2019-01-XX
        String timeFormat = DateParser.format(this.model.getDate().getTime(), "yyyy-MM") + "-";
        String yyyyMMdd;

        // count is the 1-based grid slot of the current cell, so count % 7 == 0 marks the last
        // column of a row: with offset 3, day index 3 has count 7 and ends the first row.
        int count = firstDayOffset + 1;
        boolean nextLine = false;
        boolean previousNextLine = false;
        // 2. 放置天Model
        for (int i = 0; i < dayViews.length; ++i) {
            if (i < 9) {
                yyyyMMdd = timeFormat + "0" + (i + 1) + "";
            } else {
                yyyyMMdd = timeFormat + (i + 1) + "";
            }
            nextLine = false;
            if (count % 7 == 0) {
                nextLine = true;
            }

            CalendarDay model;
            if (i < daysInMonth) {
                boolean isToday = i == todayIndex;
                String todayText = isToday ? "今天" : "";
                // Row code 6 goes to a day in the last column or right after a row break, others
                // get 0; since previousNextLine starts false, the first day gets 6 only when it
                // sits in the last column.
                model = CalendarDay.obtain(0, i, todayText).
                        setRow((!previousNextLine && !nextLine) ? 0 : 6).//每行首尾两天的日期使用强调颜色
                                        setColumn(isToday ? 6 : 0).//今天的描述文字使用强调颜色
                                        setState(0);

                if (start.isInRange(i)) {
                    // desc is set only for a positive gap that is an exact multiple of 30, so 60
                    // gives "2个月" and 45 gives nothing; a parse or gap failure is printed and
                    // leaves it empty.
                    String desc = "";
                    if (this.model.getEnd().getStart() != null) {
                        try {
                            int gap = DateUtil.getGapCount(this.model.getEnd().getStart(), DateParser.parse(yyyyMMdd, "yyyy-MM-dd"));
                            if (gap > 0) {
                                if (gap % 30 == 0) {
                                    desc = (gap / 30) + "个月";
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Outside the end span with no complete ranges, a month count sets state 12,
                    // which DayView draws with the gap tip background; with ranges, only text and
                    // column change, and a day inside any range becomes type 13 with the con_rent
                    // text, replacing the month count.
                    if (end == null || !end.isInRange(i)) {
                        if (StringUtils.isEmptyList(intSpans) || intSpans.size() <= 0) {
                            if (!StringUtils.isEmptyString(desc)) {
                                model.setState(12);
                                model.setColumn(12);
                                model.setText(desc);
                            }
                        } else {
                            if (!StringUtils.isEmptyString(desc)) {
                                model.setColumn(12);
                                model.setText(desc);
                            }
                            for (int k = 0; k < intSpans.size(); k++) {
                                IntSpan intSpan = intSpans.get(k);
                                if (intSpan.isInRange(i)) {
                                    model.setType(13);
                                    model.setColumn(13);
                                    model.setText(ResourceUtils.getString(R.string.con_rent));
                                }
                            }
                        }


                    } else {
                        // When the end span starts and ends on the same index, this check wins and
                        // the day gets no end style.
                        if (i == end.getStart()) {
                            if (this.model.isMultiple()) {
                                model.setType(4).//多选开始
                                        setTag(this.model.getLabel().getStart());//开始样式
                            } else {
                                model.setType(3).//单选开始
                                        setTag(this.model.getLabel().getStart());//开始样式
                            }


                        } else if (i == end.getEnd()) {
                            model.setType(5).//结束
                                    setTag(this.model.getLabel().getEnd());//结束样式
                        } else {

                            // Days strictly inside the end span get the range type and row; those
                            // that are also inside an extra range show the con_rent text.
                            model.setType(2);
                            model.setRow(2);
                            for (int k = 0; k < intSpans.size(); k++) {
                                IntSpan intSpan = intSpans.get(k);
                                if (intSpan.isInRange(i)) {
                                    model.setText(ResourceUtils.getString(R.string.con_rent));
                                }
                            }
                        }
                    }
                } else {
                    model.setType(1).//不可选
                            setRow(1).//日期文字颜色
                            setColumn(1);//描述文字颜色
                }
                dayViews[i].setOnClickListener(dayClickHandler);
            } else {
                // Indices past the month's last day get an empty type 1 model and no click
                // handler, but they are still laid out and still advance rows.
                model = CalendarDay.obtain(1, -1, "");
                dayViews[i].setOnClickListener(null);
            }
            dayViews[i].setModel(model);
            dayViews[i].layout(left, top, right, bottom);
            count += 1;
            if (nextLine) {
                // A row break lays the next divider just below this row and starts the next row at
                // the divider's bottom edge.
                top = dividerLayouter.layoutDivider(top + cellHeight);
                bottom = top + cellHeight;
                left = 0;
                right = left + cellWidth;
            } else {
                left += cellWidth;
                right += cellWidth;
            }
            previousNextLine = nextLine;
        }
        // One more divider goes under the last row; once all dividers are used, this call places
        // nothing.
        dividerLayouter.layoutDivider(top + cellHeight);
    }
}
