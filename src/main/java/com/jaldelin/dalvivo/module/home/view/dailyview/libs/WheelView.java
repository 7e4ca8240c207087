package com.jaldelin.dalvivo.module.home.view.dailyview.libs;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

/**
 * The wheel used by the daily-rent pickers; it is the app's MyWheelView under the name their
 * layouts use.
 */
public class WheelView extends MyWheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
