/*
 * Base for a month grid of day cells. setModel takes a CalendarModel, derives the first-weekday
 * offset, the day count and today's index from its date, and rebuilds 31 day cells next to the
 * divider lines. onMeasure sizes the grid to seven equal columns and as many rows as the month
 * needs, each row followed by a divider's height. It records the cell size, which subclasses use
 * in onLayout together with DividerLayouter. Clicks on DayView cells become a Date in the month
 * and go to the listener set through setOnDayInMonthClickListener.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.BaseDayView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.DayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import calendar.CalendarDay;
import calendar.CalendarModel;
import calendar.DayClickListener;

import factory.MonthViewFactory;

import dateutil.DateRangeUtils;

import java.util.Date;

public abstract class BaseMonthView extends ViewGroup {

    public DividerLayouter dividerLayouter;

    /**
     * Places divider views one after another down the grid; a subclass's onLayout resets cursor
     * and calls layoutDivider once per row boundary.
     */
    public static class DividerLayouter {

        /**
         * Index of the next divider to lay out; the month view's onLayout sets it back to 0.
         */
        public int cursor = 0;
        public View[] dividers;

        /**
         * layoutDivider lays each divider out at its own measured size.
         */
        public DividerLayouter(@NonNull View[] dividers) {
            this.dividers = dividers;
        }

        /**
         * 从top开始layout分隔线
         *
         * @param top 分隔线的顶部坐标
         * @return 上述底部坐标
         */
        public int layoutDivider(int top) {
            // Once every divider is used, further calls place nothing and return top unchanged, so
            // later rows follow with no gap.
            if (cursor >= dividers.length) {
                return top;
            }
            // Width comes from the divider's measured width, which onMeasure takes from the
            // parent's width spec; top 300 with height 2 lays it from 300 to 302 and returns 302
            // as the next row's top.
            final int bottom = top + dividers[cursor].getMeasuredHeight();
            dividers[cursor].layout(0, top, dividers[cursor].getMeasuredWidth(), bottom);
            cursor += 1;
            return bottom;
        }
    }

    public CalendarModel model;

    public final BaseDayView[] dayViews = new BaseDayView[31];
    public final View[] dividerLines = new View[6];

    public int dividerHeight;

    public int todayIndex = -1;
    public int firstDayOffset = 0;
    public int daysInMonth = 0;
    public int cellWidth = 0;
    public int cellHeight = 0;

    public DayClickListener dayClickListener;

    /**
     * 每一天被点击以后的事件
     */
    public final OnClickListener dayClickHandler = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only DayView cells reach onDayClick; other cells, such as TravelDayView, and a
            // missing listener return early, yet each exit path still calls the tracking helper.
            if (!(v instanceof DayView)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return; //只有DayView才触发onDayClick event
            }
            if (dayClickListener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return; //无监听器，无需计算直接返回
            }
            try {
                BaseDayView item = (BaseDayView) v;
                CalendarDay model = item.getModel();
                // Copies the month model's date and replaces its day of month with the clicked
                // cell's day, so the model's own Date is not changed; any exception is printed and
                // the click is only tracked.
                Date date = DateRangeUtils.withDayOfMonth(new Date(BaseMonthView.this.model.getDate().getTime()), model.getDay());
                dayClickListener.onDayClick(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public BaseMonthView(Context context) {
        this(context, null);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_month_background_color));
        dividerHeight = (int) getResources().getDimension(R.dimen.calendar_month_divide_line_height);

        // 初始化分隔线
        for (int i = 0; i < dividerLines.length; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.color.calendar_month_divide_line_color);
            addView(view);
            dividerLines[i] = view;
        }
        dividerLayouter = new DividerLayouter(dividerLines);
    }

    public BaseMonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @return 返回当前月的数据模型
     */
    public CalendarModel getModel() {
        return model;
    }

    public void setModel(@NonNull CalendarModel model) {
        if (getModel() != null) {
            getModel().recycle();
        }

        // 清理所有孩子，重新计算布局
        removeAllViews();
        // removeAllViews also detached the dividers, so they are re-added before the new day
        // cells.
        for (View divider : dividerLines) {
            if (divider != null) {
                addView(divider);
            }
        }
        this.model = model;
        // onMeasure and onLayout read these three values, so they are set before requestLayout;
        // the factory then picks the cell class from the model's count.
        this.firstDayOffset = DateRangeUtils.getFirstDayOffset(model.getDate());
        this.daysInMonth = DateRangeUtils.getDaysInMonth(model.getDate());
        this.todayIndex = DateRangeUtils.getTodayIndex(model.getDate());
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i] = MonthViewFactory.getInstance().createDayView(this.model.getCount(),getContext());
            addView(dayViews[i]);
        }
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getModel() == null) {
            return;
        }

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The first cell is measured with the parent's specs only to learn the natural cell height
        // used for every row.
        dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
        // Rows needed, rounded up: offset 3 and 31 days give 34 / 7 = 4 full rows plus one for the
        // remainder 6, so 5 rows.
        final int lineCount = (firstDayOffset + daysInMonth) / 7 + ((firstDayOffset + daysInMonth) % 7 != 0 ? 1 : 0);

        int totalHeight = 0;

        totalHeight += dayViews[0].getMeasuredHeight() * lineCount;
        totalHeight += lineCount * dividerHeight;

        setMeasuredDimension(widthSize, totalHeight);

        // Integer division, so up to six pixels of width stay unused: a width of 1080 gives cells
        // of 154 and 2 spare pixels.
        cellWidth = widthSize / 7;
        cellHeight = dayViews[0].getMeasuredHeight();

        final int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        final int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (BaseDayView view : dayViews) {
            view.measure(cellWidthSpec, cellHeightSpec);
        }

        for (View divider : dividerLines) {
            divider.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
        }
    }

    public void setOnDayInMonthClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }
}
