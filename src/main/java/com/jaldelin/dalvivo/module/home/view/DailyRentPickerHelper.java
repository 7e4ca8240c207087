/*
 * Static holder class that cannot be subclassed, with one entry point taking a RentTimeCallback.
 */
package com.jaldelin.dalvivo.module.home.view;

public final class DailyRentPickerHelper {

    public static void bindRentState(RentTimeCallback callback) {

    }
}
