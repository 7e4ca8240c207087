package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A battery filled to the share of the current power in the power the car started with.
 */
public class BatteryView extends BatterySimpleView {

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The fill is currentPower out of originPower; an origin of 0 or less shows empty. */
    public void setPower(int currentPower, int originPower) {
        setPower(originPower > 0 ? currentPower * 100 / originPower : 0);
    }
}
