/*
 * Renders one day of a price calendar: a day number, a price-style description and an optional
 * corner image picked from a PriceBean carried as the model's value. setModel stores the model in
 * its own field, which getModel returns. It then colours the day text from the row code and the
 * description from the column code, where code 2 is the only highlighted case for either, and
 * finally shows or hides the image.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.PriceBean;

import calendar.CalendarDay;

/**
 * 带badge标
 */
public final class TravelDayView extends BaseDayView {

    public TextView descView;
    public TextView dayView;
    public ImageView rightImage;
    /**
     * Kept apart from the inherited model field; getModel is overridden to return this one.
     */
    public CalendarDay model2;

    public TravelDayView(Context context) {
        super(context);
        initView(context);
    }

    public TravelDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public CalendarDay getModel() {
        return model2;
    }

    @Override
    public void setModel(CalendarDay model) {
        // Any value that is not a PriceBean, null included, counts as no price, which keeps the
        // image hidden.
        Object value = model.getValue();
        PriceBean price;
        if (value instanceof PriceBean) {
            price = (PriceBean) value;
        } else {
            price = null;
        }
        model2 = model;
        dayView.setText(model.formatDay());
        setDescTextColor(dayView, model.getRow());
        descView.setText(model.getText());
        setPriceTextColor(descView, model.getColumn());
        // The background is reset to white on every call so the cell shows nothing from its
        // previous model.
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        updateRightImage(model.getColumn(), price);
    }

    public final void initView(Context context) {
        ViewUtil.getView(R.layout.calendar_travel_day_item, this, true);
        setBackgroundColor(Color.WHITE);
        descView = (TextView) findViewById(R.id.calendar_day_item_desc);
        dayView = (TextView) findViewById(R.id.calendar_day_item_day);
        rightImage = (ImageView) findViewById(R.id.calendar_day_right_img);

    }

    public final void updateRightImage(int type, PriceBean price) {
        // Hidden first, so it shows only for a column 2 day whose price has deduct type "1" or
        // "2", each with its own drawable; every other combination leaves it hidden.
        ViewUtil.setVisibility(rightImage, false);
        if (type == 2) {
            if (price != null) {
                if ("1".equals(price.getDeductType())) {
                    ViewUtil.setVisibility(rightImage, true);
                    rightImage.setImageResource(R.drawable.travel_only_tree);
                } else if ("2".equals(price.getDeductType())) {
                    ViewUtil.setVisibility(rightImage, true);
                    rightImage.setImageResource(R.drawable.travel_all);
                }
            }
        }

    }

    /**
     * setModel passes the day number view here with the row code; 2 gets the range colour, any
     * other code the invalid colour.
     */
    public final void setDescTextColor(TextView descView, int type) {
        switch (type) {
            case 2:
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_range_color));
                break;
            default:
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_invalid_color));

                break;
        }

    }

    public final void setPriceTextColor(TextView descView, int type) {
        switch (type) {
            case 2:
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.nFF3000));
                break;
            default:
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_invalid_color));

        }
    }
}
