/*
 * Abstract LinearLayout base for calendar views; it adds no state or behaviour and passes each of
 * the four standard View constructors straight through to LinearLayout.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class BaseCalendarView extends LinearLayout {

    public BaseCalendarView(Context context) {
        super(context);
    }

    public BaseCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form relies on a LinearLayout constructor that exists only from API level
     * 21.
     */
    public BaseCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
