/*
 * Stores six independent String values with plain accessors; nothing converts, validates or
 * defaults them.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingFee extends BaseRespBean {

    /**
     * Amount, price, state and time are all kept as text, not numbers, so any arithmetic or
     * comparison requires the caller to parse them. Each getter returns null when its value was
     * never set.
     */
    private String parkingFeeAmount;
    private String parkingFeePrice;
    private String parkingFeeState;
    private String parkingFeeTime;
    private String parkingFeeTitle;
    private String parkingFeeUrl;

    public String getParkingFeeAmount() {
        return parkingFeeAmount;
    }

    public String getParkingFeePrice() {
        return parkingFeePrice;
    }

    public String getParkingFeeState() {
        return parkingFeeState;
    }

    public String getParkingFeeTime() {
        return parkingFeeTime;
    }

    public String getParkingFeeTitle() {
        return parkingFeeTitle;
    }

    /**
     * Returns the link as stored, with no check that it is non-empty or well formed.
     */
    public String getParkingFeeUrl() {
        return parkingFeeUrl;
    }

    public void setParkingFeeAmount(String parkingFeeAmount) {
        this.parkingFeeAmount = parkingFeeAmount;
    }

    public void setParkingFeePrice(String parkingFeePrice) {
        this.parkingFeePrice = parkingFeePrice;
    }

    public void setParkingFeeState(String parkingFeeState) {
        this.parkingFeeState = parkingFeeState;
    }

    public void setParkingFeeTime(String parkingFeeTime) {
        this.parkingFeeTime = parkingFeeTime;
    }

    public void setParkingFeeTitle(String parkingFeeTitle) {
        this.parkingFeeTitle = parkingFeeTitle;
    }

    public void setParkingFeeUrl(String parkingFeeUrl) {
        this.parkingFeeUrl = parkingFeeUrl;
    }
}
