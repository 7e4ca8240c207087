/*
 * Source-only int constants naming three calendar modes; IntDef lets lint flag int arguments
 * outside these values.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({Model.PICK_CALENDAR, Model.PRICE_CALENDAR, Model.TRAVEL_CALENDAR})
public @interface Model {
    int PICK_CALENDAR = 0;
    int PRICE_CALENDAR = 1;
    int TRAVEL_CALENDAR = 2;
}
