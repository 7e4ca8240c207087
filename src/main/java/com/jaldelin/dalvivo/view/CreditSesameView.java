package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older fuel gauge: the same rings as CreditSesameViewNew, set from the remaining-fuel rates
 * (fractions of a full tank) instead of grid counts. The outer ring is the rate at the start, the
 * inner ring the current rate.
 */
public class CreditSesameView extends CreditSesameViewNew {

    public CreditSesameView(Context context) {
        super(context);
    }

    public CreditSesameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditSesameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRates(double currRate, double originRate) {
        outProgress = (int) (originRate * 100);
        inProgress = (int) (currRate * 100);
        // The inner paint is rebuilt because its colour depends on the new pair of values.
        initInnerPaint();
        requestLayout();
        postInvalidate();
    }
}
