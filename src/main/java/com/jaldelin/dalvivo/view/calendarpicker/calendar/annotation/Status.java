/*
 * Source-only int constants from 0 to 13 used as calendar status values; IntDef lets lint flag int
 * arguments outside this set.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({Status.NORMAL,
        Status.INVALID,
        Status.RANGE,
        Status.BOUND_L,
        Status.BOUND_M,
        Status.BOUND_R,
        Status.STRESS,
        Status.RANGE_DAY,
        Status.RANGE_MONTH,
        Status.SHOW_PRICE_LEFT,
        Status.SHOW_PRICE_RIGHT,
        Status.SHOW_PRICE_RANGE,
        Status.RENT_MOUNT_TIP,
        Status.RENT_RANGE,
})
public @interface Status {
    // Values run consecutively from 0, so a new constant should take the next free number and also
    // be added to the IntDef list above.
    int NORMAL = 0;
    int INVALID = 1;
    int RANGE = 2;
    int BOUND_L = 3;
    int BOUND_M = 4;
    int BOUND_R = 5;
    int STRESS = 6;
    int RANGE_DAY = 7;
    int RANGE_MONTH = 8;
    int SHOW_PRICE_LEFT = 9;
    int SHOW_PRICE_RIGHT = 10;
    int SHOW_PRICE_RANGE = 11;
    int RENT_MOUNT_TIP=12;
    int RENT_RANGE=13;
}
