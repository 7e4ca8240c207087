/*
 * Draws one calendar day cell: a day number and a description line over a background. bind()
 * stores the CalendarDay, sets both texts, and colors them from the day type and the description
 * type. It then applies a background from the status, and after that from the mark status. Later
 * steps override earlier ones. The selected statuses recolor both texts and swap in the selection
 * text, and mark statuses replace the background and enabled state that the status chose.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import app.main.core.view.picker.calendar.model.CalendarDay;

public final class DayView extends RelativeLayout {

    public TextView dayText;
    public TextView descText;
    /**
     * The last bound day. bind() calls reset() on it before storing a new one.
     */
    public CalendarDay day;

    public DayView(Context context) {
        super(context);
        init(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewUtil.getView(R.layout.calendar_day_item, this, true);
        // The cell stays white until bind() applies a status background. Unlisted statuses keep
        // whatever background is already set.
        setBackgroundColor(Color.WHITE);

        descText = (TextView) findViewById(R.id.calendar_day_item_desc);
        dayText = (TextView) findViewById(R.id.calendar_day_item_day);
    }

    public void bind(CalendarDay day) {
        // The previously bound day is reset before the new one is stored. On the first bind there
        // is nothing to reset.
        if (getDay() != null) {
            getDay().reset();
        }
        this.day = day;

        dayText.setText(day.getDayText());
        // Text colors are set before the background step because statuses 1, 3, 4 and 5 recolor
        // the texts again.
        setTextColorForType(dayText, day.getDayType());

        descText.setText(day.getDescText());
        setTextColorForStatus(descText, day.getDescType(),day);

        setBackgroundStatus(day);
    }

    public CalendarDay getDay() {
        return day;
    }

    /**
     * Maps a day type to the day-number color. Types 2, 7 and 8 share the range color, and 3 to 5
     * share the select color. Values outside 0–8 leave the current color.
     */
    private void setTextColorForType(TextView textView, int dayType) {
        switch (dayType) {
            case 0:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_normal_color));
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_invalid_color));
                break;
            case 2:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_range_color));
                break;

            case 3:
            case 4:
            case 5:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                break;
            case 6:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_stress_color));
                break;
            case 7:
            case 8:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_range_color));
                break;
        }
    }

    /**
     * Matches the type mapping for 0 to 6. Values 7 and 8 get their own day and month colors, and
     * 12 chooses between them by mark status.
     */
    private void setTextColorForStatus(TextView textView, int dayStatus, CalendarDay calendarDay) {
        switch (dayStatus) {
            case 0:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_normal_color));
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_invalid_color));
                break;
            case 2:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_range_color));
                break;

            case 3:
            case 4:
            case 5:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                break;
            case 6:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_stress_color));
                break;
            case 7:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_day_color));
                break;
            case 8:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_month_color));
                break;
            case 12:
                // A mark status of 12 gives the month color; any other mark status gives the day
                // color. For example, a description type of 12 with a mark status of 9 uses the
                // day color.
                if (calendarDay.getMarkStatus() == 12) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_month_color));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_day_color));
                }
                break;
        }
    }

    private void setBackgroundStatus(CalendarDay calendarDay) {
        switch (calendarDay.getStatus()) {
            case 0:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_normal_color));
                setEnabled(true);
                break;
            case 1:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_invalid_color));
                // Reuses the type mapping with value 1, so the day number takes the invalid color,
                // and the cell is disabled.
                setTextColorForType(dayText, calendarDay.getStatus());

                setEnabled(false);
                break;
            case 2:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(true);
                break;
            case 3:
                // Statuses 3, 4 and 5 draw the left, middle and right pieces of a selected range.
                // They recolor both texts and replace the description with the selection text.
                // They leave the enabled flag unchanged.
                dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setText(calendarDay.getSelectText());
                setBackgroundResource(R.drawable.calendar_shape_day_range_left);
                break;
            case 4:
                dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setText(calendarDay.getSelectText());
                setBackgroundResource(R.drawable.calendar_shape_day_range_middle);
                break;
            case 5:
                dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descText.setText(calendarDay.getSelectText());
                setBackgroundResource(R.drawable.calendar_shape_day_range_right);
                break;
            case 6:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(true);
                break;
        }
        // Runs after the status switch, so a mark status of 9 to 12 replaces the background and
        // the enabled state. For example, status 0 enables the cell, but mark status 11 then
        // disables it on the range color. Other mark values leave the status result in place.
        switch (calendarDay.getMarkStatus()) {
            case 9:
                setBackgroundResource(R.drawable.calendar_shape_day_range_left_show_price);
                setEnabled(false);
                break;
            case 10:
                setBackgroundResource(R.drawable.calendar_shape_day_range_right_show_price);
                setEnabled(false);
                break;
            case 11:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(false);
                break;
            case 12:
                setBackgroundResource(R.drawable.calendar_shape_month_gap_tip);
                setEnabled(true);
                break;
        }
    }
}
