/*
 * Renders one day of the month as a day number and a description line, both read from a
 * CalendarDay. setModel fills both texts and picks their colours from the model's row and column
 * codes. setBackgroundStatus then applies the type code and, after it, the state code; each can
 * override the colours, the description text, the background and the enabled flag. The month view
 * gives each cell a freshly obtained model on every layout pass, so setModel first resets the
 * background and enabled flag to keep earlier styling from lingering.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import calendar.CalendarDay;

public final class DayView extends BaseDayView {

    /**
     * Both come from the layout inflated in initView, which each constructor calls; setModel
     * dereferences them, so it must not run before initView.
     */
    public TextView descView;
    public TextView dayView;

    public DayView(Context context) {
        super(context);
        initView(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public void setModel(CalendarDay model) {
        super.setModel(model);
        // Starts from a white, enabled cell, because the switches in setBackgroundStatus only
        // touch the cases they match and would otherwise leave the previous model's look in place.
        setBackgroundColor(Color.WHITE);
        setEnabled(true);
        dayView.setText(model.formatDay());
        // The row code picks the day number's colour and the column code picks the description's
        // colour; setBackgroundStatus runs last so its type and state cases can override both.
        setDayTextColor(dayView, model.getRow());
        descView.setText(model.getText());
        setDescTextColor(descView, model.getColumn(),model);
        setBackgroundStatus(model);

    }

    private void setBackgroundStatus(CalendarDay model) {
        // Type switch: 0, 2 and 6 only set a background colour and enable the view, 1 also forces
        // the invalid day colour whatever the row said and disables the view, 3 to 5 switch both
        // texts to the select colour, show the model's tag instead of its text and use a shaped
        // drawable, and 13 recolours both texts; other codes change nothing here.
        switch (model.getType()) {
            case 0:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_normal_color));
                setEnabled(true);
                break;
            case 1:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_invalid_color));
                setDayTextColor(dayView, model.getType());
                setEnabled(false);
                break;
            case 2:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(true);
                break;
            case 3: //单选开始
                // Cases 3 to 5 keep the enabled flag that setModel set, since setEnabled is not
                // called for them.
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setText(model.getTag());
                setBackgroundResource(R.drawable.calendar_shape_day_range_left);
                break;
            case 4: //多选开始
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setText(model.getTag());
                setBackgroundResource(R.drawable.calendar_shape_day_range_middle);
                break;
            case 5: //结束
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_select_color));
                descView.setText(model.getTag());
                setBackgroundResource(R.drawable.calendar_shape_day_range_right);
                break;
            case 6:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(true);
                break;
            case 13:
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color));
                setEnabled(true);
                break;
            default:
        }

        // The state switch runs after the type switch, so its background and enabled flag win: a
        // type 2 day with state 11 keeps the range colour but ends up disabled, and state 12 swaps
        // any type background for the gap tip drawable and re-enables the view.
        switch (model.getState()) {
            case 9: //显示价格区间的左端
                setBackgroundResource(R.drawable.calendar_shape_day_range_left_show_price);
                setEnabled(false);
                break;
            case 10: //显示价格区间的右端
                setBackgroundResource(R.drawable.calendar_shape_day_range_right_show_price);
                setEnabled(false);
                break;
            case 11: //显示价格区间的中间
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_background_range_color));
                setEnabled(false);
                break;
            case 12:
                setBackgroundResource(R.drawable.calendar_shape_month_gap_tip);
                setEnabled(true);
                break;
            default:
        }

    }


    public final void initView(Context context) {
        // Inflates the item layout with this view as parent and attaches it, so the child ids can
        // be found right after.
        ViewUtil.getView(R.layout.calendar_day_item, this, true);
        setBackgroundColor(Color.WHITE);
        descView = (TextView) findViewById(R.id.calendar_day_item_desc);
        dayView = (TextView) findViewById(R.id.calendar_day_item_day);
    }

    /**
     * Maps a colour code to a text colour; 7 and 8 share the range colour with 2, and codes with
     * no case, such as 9 to 12, leave the current colour untouched.
     */
    public final void setDayTextColor(TextView textView, int type) {
        switch (type) {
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
            case 13:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color));
                break;
            default:
                break;
        }
    }  //设置日期字体颜色

    /**
     * Same mapping as setDayTextColor except that 7 and 8 get separate day and month colours, 13
     * gets the range colour and 12 also looks at the model's state.
     */
    public final void setDescTextColor(TextView textView, int type,CalendarDay model) {
        switch (type) {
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

                // Column 12 with state 12 gets the month colour; column 12 with any other state,
                // as PickMonthView leaves it when range spans exist, gets the day colour.
                if (model.getState() == 12) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_month_color));
                }else{
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_day_color));

                }
                break;
            case 13:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_range_color));
                break;
            default:
                break;
        }
    }  //设置描述字体颜色

}
