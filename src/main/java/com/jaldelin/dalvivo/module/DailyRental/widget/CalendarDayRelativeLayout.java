package com.jaldelin.dalvivo.module.DailyRental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jaldelin.dalvivo.R;

/**
 * Row background for a calendar day; the only styling hook shown is the Saturday drawable, applied
 * when the flag is true and cleared when it is false.
 */
public class CalendarDayRelativeLayout extends RelativeLayout {

    public CalendarDayRelativeLayout(Context context) {
        this(context, null);
    }

    public void setSaturdayBackground(boolean isSaturday){
            this.setBackground(isSaturday ? getResources().getDrawable(R.drawable.appoint_calendar_sat_bg) : null);
    }

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
