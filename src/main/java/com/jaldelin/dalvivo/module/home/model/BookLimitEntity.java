/*
 * Holds one integer and two boolean results as a response bean, with getters and setters only.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BookLimitEntity extends BaseRespBean {


    /**
     * isCanBooked : 0
     * carTypeLimit : true
     * parkingLimit : true
     */

    private int isCanBooked;
    private boolean carTypeLimit;
    private boolean parkingLimit;

    /**
     * The int is read through getIsCanBooked, while the two booleans use isCarTypeLimit and
     * isParkingLimit. Callers test the int against numbers and the booleans directly; unset values
     * read 0 and false.
     */
    public int getIsCanBooked() {
        return isCanBooked;
    }

    public boolean isCarTypeLimit() {
        return carTypeLimit;
    }

    public boolean isParkingLimit() {
        return parkingLimit;
    }

    public void setCarTypeLimit(boolean carTypeLimit) {
        this.carTypeLimit = carTypeLimit;
    }

    public void setIsCanBooked(int isCanBooked) {
        this.isCanBooked = isCanBooked;
    }

    public void setParkingLimit(boolean parkingLimit) {
        this.parkingLimit = parkingLimit;
    }
}
