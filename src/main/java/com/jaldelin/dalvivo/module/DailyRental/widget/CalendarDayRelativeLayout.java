package com.jaldelin.dalvivo.module.DailyRental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jaldelin.dalvivo.R;

/**
 * Row background for a calendar day; the only styling hook shown is the Saturday drawable, applied
 * whatever flag is passed.
 */
public class CalendarDayRelativeLayout extends RelativeLayout {

    public CalendarDayRelativeLayout(Context context) {
        this(context, null);
    }

    // Always applies the Saturday background; the flag is not used.
    public void setSaturdayBackground(boolean isSaturday){
            this.setBackground(getResources().getDrawable(R.drawable.appoint_calendar_sat_bg));
    }

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
