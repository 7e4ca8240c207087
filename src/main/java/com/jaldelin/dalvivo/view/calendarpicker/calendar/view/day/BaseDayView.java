/*
 * Base for one day cell of the calendar grid: a RelativeLayout that keeps the CalendarDay it
 * shows, from which subclasses build their content in setModel.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import calendar.CalendarDay;

public abstract class BaseDayView extends RelativeLayout {

    public CalendarDay model;

    public BaseDayView(Context context) {
        super(context);
    }

    public BaseDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseDayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @return 当前天的数据模型
     */
    public CalendarDay getModel() {
        return model;
    }

    /**
     * 该天的数据模型，配置自身状态
     *
     * @param model 天数据模型
     */
    public void setModel(CalendarDay model) {
        // The previous model is recycled before it is replaced; on the first call the field is
        // still null and nothing is recycled.
        if (getModel() != null) {
            getModel().recycle();
        }
        this.model = model;
    }

}
