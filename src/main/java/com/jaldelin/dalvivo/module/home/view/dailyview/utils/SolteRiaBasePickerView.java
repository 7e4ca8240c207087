package com.jaldelin.dalvivo.module.home.view.dailyview.utils;

import android.content.Context;

import com.jaldelin.dalvivo.module.home.view.dailyview.timepicker.BasePickerView;

/**
 * Base of the whole-rent option picker; it is the common BasePickerView.
 */
public class SolteRiaBasePickerView extends BasePickerView {

    public SolteRiaBasePickerView(Context context) {
        super(context);
    }
}
