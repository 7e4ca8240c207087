/*
 * Holds a car count and two int flags, full and isCanBooked, for a daily rental order check. Their
 * meaning is given here only by the sample values in the class comment, and each reads 0 when
 * unset.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DailyRentOrderJustBean extends BaseRespBean {

    /**
     * carCount : 2
     * full : 1
     * isCanBooked : 0
     */

    private int carCount;
    private int full;
    private int isCanBooked;

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public int getFull() {
        return full;
    }

    public void setFull(int full) {
        this.full = full;
    }

    public int getIsCanBooked() {
        return isCanBooked;
    }

    public void setIsCanBooked(int isCanBooked) {
        this.isCanBooked = isCanBooked;
    }
}
